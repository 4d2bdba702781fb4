/*
 * Renders the screen shown after a subscription expires and drives Google Play Billing from it.
 * rememberBillingClient keeps one client while the call stays in composition, connects it, and
 * queries the essential and lite subscription products and the user's owned subscriptions. Results
 * go back to the view model through handlers bound to it. The screen collects the view model's
 * state and, in an effect keyed on four flags, launches the purchase flow, restarts at the login
 * activity or navigates to the subscription screen. Otherwise it shows a spinner while loading,
 * the plan choices once both products are known, and a logout confirmation when requested.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.confirmDialog
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.subscription.navigation.SubscriptionDestinationNavAction
import timber.log.Timber

@Composable
fun ExpiredSubscriptionScreen(
    viewModel: ExpiredPlanViewModel, navigator: SubscriptionDestinationNavAction,
) {
    // The handlers are rebuilt on every recomposition, but the client, its listener and its
    // connect effect are remembered from the first pass, so only the first set is ever called.
    val billingClient = rememberBillingClient(
        onPurchasesUpdated = ExpiredPlanEventHandler(viewModel, 0),
        onProductDetails = ExpiredPlanEventHandler(viewModel, 1),
        onLoading = ExpiredPlanEventHandler(viewModel, 2)
    )

    // Collects only while the lifecycle is at least STARTED, so changes made in the background
    // reach the screen when it returns.
    val expiredPlanState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val activity = context.findActivity()


    // Re-runs whenever one of these four flags changes, and logoutWarning is not a key. All three
    // branches are checked in the same run, so several flags set together each take effect.
    LaunchedEffect(
        expiredPlanState.showingBillingDialog,
        expiredPlanState.gotoSubscriptionScreen,
        expiredPlanState.navigateUp, expiredPlanState.logoutUser
    ) {


        if (expiredPlanState.showingBillingDialog) {
            // The flow needs both the product and an offer token, and if productDetails is null
            // this branch does nothing.
            expiredPlanState.launchFlow.productDetails?.let { product ->

                expiredPlanState.launchFlow.offerToken?.let { offerToken ->


                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(product)
                            .setOfferToken(offerToken)
                            .build()
                    )

                    // Builds a single-product flow and tags the purchase with the account id from
                    // viewModel.getUserId().
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(viewModel.getUserId())
                        .build()

                    // Loading is raised before handing off to the Play billing UI and is not
                    // cleared on this path.
                    viewModel.onEvent(ExpiredPlanUiEvent.Loading(true))

                    billingClient.launchBillingFlow(context.findActivity(), billingFlowParams)

                    // launchBillingFlow returns once the Play UI is started, not when the purchase
                    // finishes, so the reset happens while the purchase is still open.
                    viewModel.resetState()

                } ?: run {
                    // Without an offer token no flow can be built, so the request is dropped:
                    // state is reset and loading cleared.
                    Timber.d("Offer token is null. Cannot launch billing flow for ${product.productId}")
                    viewModel.resetState()
                    viewModel.onEvent(ExpiredPlanUiEvent.Loading(false))
                }

            }

        }

        if (expiredPlanState.logoutUser) {  // User is logged out
            val intent = Intent(activity, LoginActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity in the task and removes
            // the activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.finish()
            activity.startActivity(intent)
        }


        if (expiredPlanState.gotoSubscriptionScreen) {
            // With gotoSubscriptionScreen set but currentProductId null, nothing happens.
            expiredPlanState.currentProductId?.let {
                navigator(it)
            }
        }
    }

    BackHandler(enabled = false) {
        activity.finishAffinity()
    }

    // While loading, only the spinner is composed.
    if (expiredPlanState.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp),
                color = NewAppColors.progressIndicator
            )
        }
    } else {
        // Plans render only when the catalogue holds both ids queried in rememberBillingClient,
        // and if either is missing the screen stays empty.
        expiredPlanState.productCatalogue?.let { productCatalogue ->
            val essentialSubDetails = productCatalogue["bestbudget_essential"]
            val liteSubDetails = productCatalogue["bestbudget_lite"]

            if (essentialSubDetails != null && liteSubDetails != null) {
                ExpiredPlanScreenContent(
                    expiredPlanState.isEligibleForTrial,
                    essentialSubDetails,
                    liteSubDetails,
                    { selectedPlan, offerToken ->
                        viewModel.onUserPlanChoice(selectedPlan, offerToken)
                    },
                    FinishAffinityAction(activity, 0),
                    LogoutActionCallback(viewModel, 0)
                )
            }
        }
    }

    // Drawn outside the loading check, so it can overlay the spinner or the plans. No goes through
    // LogoutActionCallback.
    if (expiredPlanState.logoutWarning) {
        confirmDialog(
            icon = R.drawable.ic_warn,
            titleText = "Logout",
            descriptionText = "Are you sure you want to logout of Best Budget?",
            onConfirmAction = { viewModel.logoutCurrentUser() },
            onDismiss = LogoutActionCallback(viewModel, 1),
            confirmText = "Yes",
            dismissText = "No",
            confirmColor = NewAppColors.dialogForeground
        )
    }
}

/**
 * Creates the client once per call site, sends purchase updates to BillingPurchaseListener and
 * enables pending one-time purchases, and the returned client may not be connected yet.
 */
@Composable
fun rememberBillingClient(
    onPurchasesUpdated: ExpiredPlanEventHandler,
    onProductDetails: (List<ProductDetails>) -> Unit,
    onLoading: ExpiredPlanEventHandler,
): BillingClient {
    val context = LocalContext.current
    val billingClient = remember {
        BillingClient
            .newBuilder(context)
            .setListener(BillingPurchaseListener(onPurchasesUpdated, onLoading))
            .enablePendingPurchases(
                PendingPurchasesParams
                    .newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
    }


    // Keyed on the remembered client, so connecting is attempted once per client, and isReady
    // skips it when already connected.
    LaunchedEffect(billingClient) {
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {

                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Products are queried only after a successful setup, and on any other
                    // response code neither callback is called.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        onLoading(true)

                        val productDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("bestbudget_essential")
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("bestbudget_lite")
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                                )
                            )
                            .build()

                        billingClient.queryProductDetailsAsync(productDetailsParams) { productResult, productDetailsList ->
                            if (productResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                onProductDetails(productDetailsList)
                            }
                            // Runs after every product query, even a failed one, so a failure
                            // still ends the spinner.
                            onLoading(false)
                        }
                        // Started without waiting for the product query, so owned subscriptions
                        // can arrive before or after the products, through a new listener wrapping
                        // the same two callbacks.
                        billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                            BillingPurchaseListener(onPurchasesUpdated, onLoading)
                        )
                    }
                }
            })
        }
    }

    return billingClient
}

// Walks the context wrappers until the hosting activity is found
private fun Context.findActivity(): ComponentActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    // Reached when the chain ends in a non-wrapper context without passing a ComponentActivity.
    throw IllegalStateException("No Activity found in context chain.")
}
