package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding

/**
 * Single-method SAM adapter. The caseId selects which lambda shape this implements.
 */
class OnboardingCallback(val owner: Any, val caseId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each caseId casts owner, p1 and p2 to its own types, so a caseId paired with the wrong
     * arguments throws ClassCastException.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val it = p1 as com.android.billingclient.api.ProductDetails
                val billingToken = p2 as String
                val fragment = owner as com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.GettingStartedFragment
                val _vm = fragment.getViewModel()
                var _old: com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation.OnBoardingUiState
                // The compare-and-set loop retries until no other writer changed the state between
                // read and write, so launchFlow and currentProductId land together on the latest
                // state.
                do { _old = _vm._uiState.value } while (!_vm._uiState.compareAndSet(_old, _old.copy(launchFlow = com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow(it, billingToken), currentProductId = it.productId)))
                // ApplyTrial is sent only after the state holds the new launchFlow, so its handler
                // sees this product and token.
                fragment.getViewModel().onEvent(com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation.OnBoardingUiEvent.ApplyTrial)
                return kotlin.Unit
            }
            1 -> {
                val it = p1 as com.android.billingclient.api.ProductDetails
                val billingToken = p2 as String
                val viewModel = owner as com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanViewModel
                timber.log.Timber.j("Product Details")
                timber.log.Timber.b(it.toString())
                val _vm = viewModel.mutableUiState
                var _old: com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanUiState
                // Same update as case 0, applied to the ExpiredPlanViewModel state before its
                // ApplyTrial event.
                do { _old = _vm.value } while (!_vm.compareAndSet(_old, _old.copy(launchFlow = com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow(it, billingToken), currentProductId = it.productId)))
                viewModel.onEvent(com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanUiEvent.ApplyTrial)
                return kotlin.Unit
            }
            2 -> {
                val categories = p1 as com.garnedor.bestbudget.data.model.response.CategoryGroupsAllocations
                val col = p2 as Int
                (owner as com.garnedor.bestbudget.view.fragment.dashboard.allocations.GroupChartFragment).showCategories(categories, col)
                return kotlin.Unit
            }
            3 -> {
                (owner as com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisFragment)
                    .openGroup(p1 as com.garnedor.bestbudget.data.model.response.CategoryGroupReport, p2 as Int)
                return kotlin.Unit
            }
            4 -> {
                // Case 4 and the else branch return the helper's result rather than Unit.
                return kotlinx.coroutines.flow.internal.SafeCollector_commonKt.a(owner as kotlinx.coroutines.flow.internal.SafeCollector<*>, p1 as kotlin.Int, p2 as kotlin.coroutines.CoroutineContext.Element)
            }
            else -> {
                // Any caseId other than 0 to 4 lands here.
                return kotlinx.coroutines.future.FutureKt.c(owner as kotlinx.coroutines.CompletableDeferred<Any?>, p1, p2 as kotlin.Throwable?)
            }
        }
    }
}
