/*
 * Runs one onboarding action picked by an integer id, using GettingStartedFragment's context,
 * billing client and view model. Id 0 returns a new BillingClient, 1 starts a query for two
 * subscription products, and 2 and 7 close the task's activities. Ids 3 to 6, and any other id,
 * send UI events to the view model.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation.OnBoardingUiEvent

// Runs one of the getting-started screen's actions, selected by id
class OnboardingAction(
	private val inv: GettingStartedFragment,
	private val id: Int
) :
	() -> Any?
{
	/**
	 * The return type varies by id: id 0 gives the BillingClient for the caller to keep, and the
	 * other ids give whatever their last call returns.
	 */
	override fun invoke(): Any? {
		return when (id) {
			// The fragment is the purchase listener, and pending purchases are enabled for
			// one-time products.
			0 -> BillingClient.newBuilder(inv.attachedContext)
				.setListener(inv)
				.enablePendingPurchases(
					PendingPurchasesParams.newBuilder()
						.enableOneTimeProducts().build()
				)
				.build()

			1 -> {
				val productDetailsParamsList = QueryProductDetailsParams.newBuilder()
					.setProductList(
						listOf(
							Product.newBuilder()
								.setProductId("bestbudget_essential")
								.setProductType(BillingClient.ProductType.SUBS)
								.build(),
							Product.newBuilder()
								.setProductId("bestbudget_lite")
								.setProductType(BillingClient.ProductType.SUBS)
								.build(),
						)
					)
					.build()
				// Loading is raised before the async query starts, and the callback hands the
				// result code and product list to onProductDetailsResponse.
				inv.viewModel.onEvent(OnBoardingUiEvent.Loading(true))
				// This uses whichever client the fragment holds in billingClient when it runs.
				inv.billingClient.queryProductDetailsAsync(productDetailsParamsList) { ir, lpd ->
					inv.onProductDetailsResponse(ir, lpd)
				}
			}

			2 -> {
				// If the fragment has no activity, nothing happens. The explicit Unit makes the
				// branch's result Unit.
				inv.activity?.finishAffinity()
				Unit
			}
			// Ids 3 and 4 send the same event.
			3 -> inv.viewModel.onEvent(OnBoardingUiEvent.ShowTrialLimit())
			4 -> inv.viewModel.onEvent(OnBoardingUiEvent.ShowTrialLimit())
			5 -> inv.viewModel.onEvent(OnBoardingUiEvent.LogoutWarning(false))
			6 -> {
				// Logout is sent before the warning is hidden. Any unmatched id, including a
				// negative one, shows the warning.
				inv.viewModel.onEvent(OnBoardingUiEvent.Logout)
				inv.viewModel.onEvent(OnBoardingUiEvent.LogoutWarning(false))
			}
			7 -> {
				inv.activity?.finishAffinity()
				Unit
			}
			else -> inv.viewModel.onEvent(OnBoardingUiEvent.LogoutWarning(true))

		}
	}
}
