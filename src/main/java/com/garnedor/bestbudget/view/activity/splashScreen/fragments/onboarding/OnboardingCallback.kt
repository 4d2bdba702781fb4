/*
 * Implements a two-argument function whose behaviour is picked by caseId, casting owner and both
 * arguments to the types that case expects. Cases 0 and 1 take product details and a billing token
 * and store them, with the product's id, in a view model's state flow. They then send ApplyTrial,
 * so the view model handles the trial with that state already in place. Cases 2 and 3 hand a
 * report item and an Int to a fragment method. Any other caseId returns Unit and does nothing. A
 * wrong owner or argument type throws ClassCastException.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding

/**
 * Single-method SAM adapter. The caseId selects which lambda shape this implements.
 */
class OnboardingCallback(val owner: Any, val caseId: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val it = p1 as com.android.billingclient.api.ProductDetails
                val billingToken = p2 as String
                val fragment = owner as com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.GettingStartedFragment
                val _vm = fragment.viewModel
                var _old: com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation.OnBoardingUiState
                // Reads the current state and retries compareAndSet until no other writer has
                // replaced it in between, so a concurrent update is neither lost nor overwritten
                // with stale fields.
                do { _old = _vm._uiState.value } while (!_vm._uiState.compareAndSet(_old, _old.copy(launchFlow = com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow(it, billingToken), currentProductId = it.productId)))
                // Must run after the state update above, because the ApplyTrial handler relies on
                // launchFlow and currentProductId being set.
                fragment.viewModel.onEvent(com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation.OnBoardingUiEvent.ApplyTrial)
                return kotlin.Unit
            }
            1 -> {
                val it = p1 as com.android.billingclient.api.ProductDetails
                val billingToken = p2 as String
                val viewModel = owner as com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanViewModel
                // Timber.tag applies only to the next log call on this thread, so it labels the
                // debug line that follows.
                timber.log.Timber.tag("Product Details")
                timber.log.Timber.d(it.toString())
                val _vm = viewModel.mutableUiState
                var _old: com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanUiState
                // Uses the same compare-and-set retry as case 0, but on the expired-plan view
                // model's mutable state.
                do { _old = _vm.value } while (!_vm.compareAndSet(_old, _old.copy(launchFlow = com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow(it, billingToken), currentProductId = it.productId)))
                viewModel.onEvent(com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanUiEvent.ApplyTrial)
                return kotlin.Unit
            }
            2 -> {
                val categories = p1 as com.garnedor.bestbudget.data.model.response.CategoryGroupsAllocations
                // The Int is passed to showCategories unchanged.
                val col = p2 as Int
                (owner as com.garnedor.bestbudget.view.fragment.dashboard.allocations.GroupChartFragment).showCategories(categories, col)
                return kotlin.Unit
            }
            3 -> {
                (owner as com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisFragment)
                    .openGroup(p1 as com.garnedor.bestbudget.data.model.response.CategoryGroupReport, p2 as Int)
                return kotlin.Unit
            }
            // Case 4 and the other caseIds of this R8-merged class ran kotlinx-coroutines internals
            // (SafeCollector's context check, the future completion lambda): not app code.
            else -> return kotlin.Unit
        }
    }
}
