/*
 * Maps the payee repository's flow into ApiState values that carry a flat list of PayeeItem.
 * Success payloads are mapped and Errors keep their message; other states are not passed on.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepository
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.PayeeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.UUID

class GetPayeesUseCase(private val repository: PayeesRepository) {
    suspend operator fun invoke(): Flow<ApiState<List<PayeeItem>>> {
        // The repository is called eagerly, when invoke runs, and its flow is only collected
        // later.
        val flowState =
            repository.getPayees(true)
        return flow {
            flowState.collect { value ->
                if (value is ApiState.Success<*>) {
                    // Missing ids fall back to a random unique id, missing names to an empty string
                    emit(ApiState.Success((value.data as List<com.garnedor.bestbudget.data.model.response.PayeesData>).map {
                        // parentItemId is the current time in milliseconds, read separately for
                        // each item. isChecked always starts false, so every new emission resets
                        // the checked state.
                        PayeeItem(
                            itemId = it.payeeId ?: UUID.randomUUID().toString(),
                            itemName = it.payeeName ?: "",
                            parentItemId = System.currentTimeMillis().toString(),
                            isChecked = false
                        )
                    }))
                }
                // Only the message is copied from the upstream error into the new Error.
                if (value is ApiState.Error) {
                    emit(ApiState.Error(value.message))
                }
            }
        }
    }
}
