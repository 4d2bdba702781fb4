/*
 * Collects getLocalUserData through an UpdateFirstTimeUserCollector built from this FlowCollector
 * and the repository; the call suspends until that source flow completes.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.UserDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ApiState<UserDataModel>>.updateFirstTimeUserTransform(
    getLocalUserData: Flow<UserDataModel?>,
    repository: ProfileRepoImpl
) {
    getLocalUserData.collect(UpdateFirstTimeUserCollector(this, repository))
}
