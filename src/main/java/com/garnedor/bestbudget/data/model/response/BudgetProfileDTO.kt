package com.garnedor.bestbudget.data.model.response

import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetProfile

/**
 * The answer of user/fetchsamegroupusers: a budget's owner and the users of the owner's group,
 * hasAccess telling whether the budget is shared with each.
 */
data class BudgetProfileDTO(
    val ownerId: String?,
    val ownerName: String?,
    val ownerEmail: String?,
    val members: List<MemberDTO>?,
) {
    data class MemberDTO(val name: String?, val email: String?, val memberId: String, val hasAccess: Boolean)
}

fun BudgetProfileDTO.toBudgetProfile() = BudgetProfile(
    ownerId.orEmpty(), ownerName.orEmpty(), ownerEmail.orEmpty(),
    members.orEmpty().map { BudgetMember(it.name.orEmpty(), it.email.orEmpty(), it.memberId, it.hasAccess) },
)
