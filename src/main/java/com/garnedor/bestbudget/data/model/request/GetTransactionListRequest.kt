/*
 * Holds serialized filters for a transaction-list request; the selected-id list is kept null
 * rather than empty, so a null size means no ids are selected.
 */
package com.garnedor.bestbudget.data.model.request

import com.garnedor.bestbudget.utils.extensions.timeZoneId
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class GetTransactionListRequest(
    @SerializedName("transactionIds")
    private var transactionsIds: ArrayList<String>? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("directionType")
    var direction: String? = null,
    @SerializedName("repeatFreqType")
    var repeatFreq: String? = null,
    @SerializedName("timeZone")
    var timeZone: String = TimeZone.getDefault().timeZoneId
) {
    fun getSelectedTxnIds() = transactionsIds

    fun getTransactionsListSize(): Int? = transactionsIds?.size

    fun addTransactionId(value: String) {
        // A null list is created holding just this value; otherwise the value is appended, so
        // adding the same id twice stores it twice.
        transactionsIds?.add(value) ?: run {
            transactionsIds = arrayListOf(value)
        }
    }

    fun removeTransactionId(value: String) {
        transactionsIds?.removeIf {
            it == value
        }
        // An emptied list goes back to null, so removing the only id makes getTransactionsListSize
        // return null rather than 0.
        transactionsIds?.let {
            if (it.isEmpty()) {
                transactionsIds = null
            }
        }
    }

    /**
     * Leaves timeZone as it was captured at construction.
     */
    fun resetFields(){
        transactionsIds = null
        status = null
        direction = null
        repeatFreq = null
    }

    companion object {
        /** removeTransactionId's test of one held id: it goes when it equals the removed value. */
        fun isSameTransactionId(transactionId: String, id: String) = id == transactionId
    }
}
