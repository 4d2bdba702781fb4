package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value of flow, DeviceDTO lists mapped to DeviceDomain, to this collector,
 * suspending until flow completes.
 */
internal suspend inline fun FlowCollector<ApiState<*>>.collectActiveSessions(
    flow: Flow<ApiState<*>>
) {
    // Pass the caller's FlowCollector as the constructor param
    flow.collect(SessionsMappingCollector(this))
}
