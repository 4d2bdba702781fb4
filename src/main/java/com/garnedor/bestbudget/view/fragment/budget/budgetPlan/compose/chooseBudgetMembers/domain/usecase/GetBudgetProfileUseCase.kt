/*
 * Turns the repository's budget-profile stream into domain BudgetProfile values, setting each
 * member's access from an optional selection; errors pass through carrying only their message.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.usecase

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.toBudgetProfile
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetBudgetProfileUseCase(private val budgetRepository: BudgetRepository) {
    suspend operator fun invoke(
        budgetId: String,
        selectedMembers: List<String>?,
    ): Flow<ApiState<BudgetProfile>> {
        // Each repository emission is converted only when the returned flow is collected.
        return budgetRepository.getBudgetProfile(budgetId).map {
            when (it) {
                is ApiState.Error -> ApiState.Error(it.message)
                is ApiState.Success -> {
                    val budgetProfile = it.data.toBudgetProfile()

                    // Without a selection the members keep their access flag; otherwise only selected members get access
                    val updatedMembers = budgetProfile.members.map { member ->
                        if (selectedMembers == null) {
                            member
                        } else {
                            // An empty selection removes access from every member; with selection
                            // ["a"], member "a" gets access and "b" does not.
                            member.copy(hasAccess = selectedMembers.isNotEmpty() && selectedMembers.contains(member.memberId))
                        }
                    }
                    // copy swaps only the member list, leaving the profile's other fields as
                    // converted.
                    ApiState.Success(budgetProfile.copy(members = updatedMembers))
                }
            }
        }
    }
}
