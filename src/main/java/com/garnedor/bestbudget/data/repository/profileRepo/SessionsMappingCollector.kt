/*
 * Wraps a downstream collector and converts the ApiState values that pass through it. A success's
 * data is treated as a DeviceDTO list and mapped to domain devices. Errors are re-emitted with
 * their message, and all other states are dropped.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.core.data.models.DeviceDTO
import com.garnedor.bestbudget.core.data.models.toDeviceDomain
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.extensions.orEmptyList
import kotlinx.coroutines.flow.FlowCollector

class SessionsMappingCollector(
    private val downstream: FlowCollector<ApiState<*>>
) : FlowCollector<ApiState<*>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ApiState<*>) {
        when (value) {
            is ApiState.Success<*> -> {
                // The cast only checks that the data is a List. A non-DeviceDTO element fails with
                // ClassCastException when the map lambda reaches it. Null data goes to
                // orEmptyList.
                val mapped = (value.data as List<DeviceDTO>?)
                    ?.map { dto -> dto.toDeviceDomain() }
                    .orEmptyList()

                // Only the mapped list is forwarded, so other fields of the incoming success are
                // not carried over.
                downstream.emit(ApiState.Success(mapped))
            }

            is ApiState.Error -> downstream.emit(ApiState.Error(value.message))

            // Any other state is not forwarded.
            else -> Unit
        }
    }
}
