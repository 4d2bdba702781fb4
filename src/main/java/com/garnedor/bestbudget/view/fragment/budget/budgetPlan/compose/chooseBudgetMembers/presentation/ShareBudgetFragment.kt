/*
 * Seeds the view model's mutable state from the navigation arguments, starts loading, and then
 * renders a Compose screen. That screen's events are folded back into the same state with
 * copy-based updates. Navigation comes from two state flags, saveAndNavigate and navigateBack,
 * which are checked each time the content recomposes. Saving returns the ids of members with
 * access to the previous back-stack entry under the "BudgetMembers" key. That is the same key this
 * screen reads its initial selection from.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.databinding.FragmentShareBudgetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class ShareBudgetFragment :
    Hilt_ShareBudgetFragment<FragmentShareBudgetBinding, ShareBudgetVM>(FragmentShareBudgetBinding::inflate) {

    /**
     * Scoped to this fragment, so the state written in onBeforeCreate is the one the composable
     * later collects.
     */
    override val viewModel: ShareBudgetVM by viewModels()

    override fun onBeforeCreate() {
        arguments?.let {
            val id = it.getString("budgetId")
            if (id != null) {
                viewModel.mutableState.update { budgetToAddMembers ->
                    budgetToAddMembers.copy(
                        budgetId = id
                    )
                }
            }

            // Unlike budgetId, this always overwrites: a missing array sets checkedState to null.
            val selectedMemberIds = it.getStringArray("BudgetMembers")?.toList()
            viewModel.mutableState.update { state ->
                state.copy(
                    checkedState = selectedMemberIds
                )
            }
            // Bundle.getBoolean yields false when the key is missing, so a caller that omits
            // isOwner gets a screen with canEdit false.
            val isOwner = it.getBoolean("isOwner")
            viewModel.mutableState.update { state ->
                state.copy(
                    isOwnerBrowsing = isOwner
                )
            }

        }
        // Runs after the argument updates, and also when there are no arguments at all.
        viewModel.getData()
    }

    override fun onBeforeViewCreated() {
        binding.composeView.setContent {

            val state by viewModel.state.collectAsStateWithLifecycle()


            // Hand the selected members back to the previous screen before leaving
            if (state.saveAndNavigate){
                // The result must be stored before navigateUp, because once this entry is popped,
                // previousBackStackEntry no longer points at the caller.
                findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("BudgetMembers", state.saveSelection)
                findNavController().navigateUp()
            }
            if (state.navigateBack){

                findNavController().navigateUp()
            }

            MaterialTheme {
                showShareScreen(
                    loading = state.isLoading,
                    canEdit = state.isOwnerBrowsing,
                    profile = state.budgetProfile
                ) { event ->

                    viewModel.mutableState.apply {
                        when (event) {
                            // Ignored here; no state changes for this event.
                            ShareBudgetUiEvent.LoadMembers
                            -> {}

                            // Cancel and NavigateBack both only set navigateBack, so cancelling
                            // discards any toggled access changes.
                            ShareBudgetUiEvent.Cancel -> update {
                                it.copy(
                                    navigateBack = true
                                )
                            }

                            ShareBudgetUiEvent.NavigateBack -> update {
                                it.copy(
                                    navigateBack = true
                                )
                            }

                            ShareBudgetUiEvent.SaveChanges -> {
                                // Reads the current snapshot and keeps the ids of members with
                                // access in list order; for example, members A(true), B(false),
                                // C(true) save [A, C].
                                val changes = value.budgetProfile.members.filter {
                                    it.hasAccess
                                }.map {
                                    it.memberId
                                }
                                update {
                                    it.copy(
                                        saveSelection = changes,
                                        saveAndNavigate = true
                                    )
                                }
                            }

                            is ShareBudgetUiEvent.ChangeMemberStatus -> update {
                                // Only members whose id equals event.userId get the new flag; an
                                // unknown id leaves the list unchanged.
                                val members = it.budgetProfile.members.map { member ->
                                    if (member.memberId == event.userId) {
                                        member.copy(
                                            hasAccess = event.hasAccess
                                        )
                                    } else member
                                }
                                it.copy(
                                    budgetProfile = it.budgetProfile.copy(
                                        members = members
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Discards the current composition each time the fragment resumes, after the base class's
        // onResume.
        binding.composeView.disposeComposition()
    }
}
