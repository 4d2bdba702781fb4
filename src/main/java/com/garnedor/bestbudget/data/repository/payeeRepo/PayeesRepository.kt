/*
 * Declares four payee operations taking request objects or a flag; each returns a star-projected
 * Flow, so collectors receive values typed only as Any?.
 */
package com.garnedor.bestbudget.data.repository.payeeRepo

import com.garnedor.bestbudget.data.model.request.AddPayeeReq
import com.garnedor.bestbudget.data.model.request.EditPayeeReq
import com.garnedor.bestbudget.data.model.request.TransactionPayeeReq
import kotlinx.coroutines.flow.Flow

interface PayeesRepository {

    fun getTransactionPayees(req : TransactionPayeeReq) : Flow<*>

    fun updatePayee(req : EditPayeeReq) : Flow<*>

    fun createPayee(req : AddPayeeReq) : Flow<*>

    fun getPayees(refreshApi: Boolean) : Flow<*>

}
