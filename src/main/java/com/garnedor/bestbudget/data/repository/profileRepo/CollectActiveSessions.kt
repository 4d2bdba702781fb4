package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value of flow to an ActiveSessionsCollector that emits into this collector,
 * suspending until flow completes.
 */
internal suspend inline fun <T> FlowCollector<ApiState<out List<DeviceDomain>>>.collectActiveSessions(
    flow: Flow<T>
) {
    // Pass the caller's FlowCollector as the constructor param
    flow.collect(ActiveSessionsCollector(collector = this))
}
