package com.garnedor.bestbudget.data.repository.cliqueRepository

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CliqueBudgets
import kotlinx.coroutines.flow.Flow

interface CliqueRepository {

    fun leaveGroup(groupId: String): Flow<ApiState<*>>

    fun getCliqueDetails(): Flow<ApiState<*>>

    fun getCliqueBudgetPlans(userId: String): Flow<ApiState<CliqueBudgets>>

    fun removeMemberFromClique(groupId: String, memberId: String): Flow<ApiState<*>>
}
