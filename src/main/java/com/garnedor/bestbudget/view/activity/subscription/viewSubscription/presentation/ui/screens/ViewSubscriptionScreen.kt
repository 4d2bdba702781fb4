/*
 * Runs a Google Play subscription screen in Compose. A remembered BillingClient connects once,
 * then queries the product details for productId and any existing subscription purchases, and
 * passes the results to the view model through listener objects. The screen reads the view model's
 * state flow and reacts to it: an expired subscription calls loadNav, and a ready launchFlow with
 * showingBillingDialog set opens the Play purchase sheet. The logout flags show a confirm dialog
 * or restart at the login screen. A spinner covers loading, a missing subscription or an expired
 * one; otherwise SubscriptionScreen renders the state, and the client disconnects when the
 * composable leaves composition.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.DisposableEffect
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.confirmDialog
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.subscription.navigation.LoadOrExpiredNavAction
import com.garnedor.bestbudget.view.activity.subscription.navigation.SwitchSubscriptionNavAction
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ViewSubscriptionVM
import kotlinx.coroutines.flow.update

/**
 * Walks the wrapper chain through baseContext until it reaches a ComponentActivity. A context that
 * is not a ContextWrapper, or a chain with no activity in it, ends in IllegalStateException.
 * launchBillingFlow, startActivity and finish below need the activity, while LocalContext can be a
 * wrapper around it.
 */
fun Context.findComponentActivity(): ComponentActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context // Return if Activity is found
        context = context.baseContext // Move to the base context
    }
    throw IllegalStateException("No Activity found in context chain.")
}

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun ViewSubscriptionScreen(
    productId: String,
    viewModel: ViewSubscriptionVM,
    action: (() -> Any?)?,
    loadNav: LoadOrExpiredNavAction,
    switchNav: SwitchSubscriptionNavAction
) {
    val context = LocalContext.current

    // remember keeps one BillingClient across recompositions, so the connection effect and the
    // dispose effect below both key on the same instance. Purchase updates go to a
    // BillingResponseListener built on viewModel.
    val billingClient = remember {
        BillingClient.newBuilder(context)
            .setListener(BillingResponseListener(viewModel))
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts() // Enables support for one-time purchases
                    .build()
            )
            .build()
    }

    // Runs once per client instance and skips startConnection if the client is already ready. Only
    // an OK setup result turns loading on and sends both queries; any other response code leaves
    // the state untouched.
    LaunchedEffect(billingClient) {
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        viewModel.onEvent(event = SubscriptionUiEvent.Loading(true))
                        val productDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                                )
                            )
                            .build()
                        // The two queries run concurrently, and nothing orders their callbacks.
                        // Each query gets its own listener instance that wraps the same view
                        // model.
                        billingClient.queryProductDetailsAsync(
                            productDetailsParams,
                            BillingResponseListener(viewModel = viewModel)
                        )
                        billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                            BillingResponseListener(viewModel)
                        )
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    // Collection stops while the lifecycle is below STARTED, so the state read below is the last
    // value delivered while the screen was visible.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // The safe-call chain gives null when subscription or status is missing, so the comparison
    // with true fires only for an actual Expired status. The Unit key keeps loadNav from running
    // again on later recompositions while the status stays expired.
    if (uiState.value.subscription?.status?.let { it is SubscriptionStatus.Expired } == true) {
        LaunchedEffect(Unit) {
            loadNav.invoke()
        }
    }

    // This event is sent on every recomposition of this composable, not only on first entry.
    viewModel.onEvent(event = SubscriptionUiEvent.LoadProductId(productId))

    // Pairs with startConnection above. Because the client is remembered, this runs only when the
    // screen leaves composition.
    DisposableEffect(billingClient) {
        onDispose {
            billingClient.endConnection()
        }
    }

    // Restarts whenever launchFlow or showingBillingDialog changes. The sheet opens only when the
    // flag is set and launchFlow holds both product details and an offer token; if either is null,
    // nothing happens and the flag stays set.
    LaunchedEffect(uiState.value.launchFlow, uiState.value.showingBillingDialog) {
        if (uiState.value.showingBillingDialog) {
            val productDetails = uiState.value.launchFlow?.productDetails
            if (productDetails != null) {
                uiState.value.launchFlow?.offerToken?.let {
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(productDetails)
                                    // For One-time products, "setOfferToken" method shouldn't be called.
                                    // Call to set token for subscriptions.
                                    .setOfferToken(
                                        it
                                    ).build()
                            )
                        )
                        .setObfuscatedAccountId(viewModel.userIdUseCase())
                        .build()

                    // Loading turns on before the sheet opens, and the flag is cleared as soon as
                    // launchBillingFlow returns. This way the effect's restart on the flag change
                    // does not open the sheet twice. The purchase outcome arrives later through
                    // the client's listener.
                    viewModel.onEvent(event = SubscriptionUiEvent.Loading(true))
                    billingClient.launchBillingFlow(context.findComponentActivity(), billingFlowParams)
                    viewModel._uiState.update { state -> state.copy(showingBillingDialog = false) }
                }
            }
        }
    }

    // Each resume reloads the subscription while loadSubOnResume is set (from the start).
    LifecycleResumeEffect(key1 = null) {
        ResumeEffectHandler(viewModel, 1).invoke(this) as LifecyclePauseOrDisposeEffectResult
    }

    // The back press is always consumed here: a plan with access runs action, any other leaves
    // the app.
    BackHandler(onBack = BackNavigation(context, uiState, action, 0))

    // The new-task and clear-task flags together start LoginActivity in a fresh task and drop the
    // old back stack; finish then closes this activity. The Unit key runs this once while
    // logoutUser stays true.
    if (uiState.value.logoutUser) {
        val intent = Intent(context, LoginActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        LaunchedEffect(Unit) {
            context.findComponentActivity().startActivity(intent)
            context.findComponentActivity().finish()
        }
    }

    // Both dialog callbacks are ViewModelLogoutAction on the same view model and differ only in
    // the integer: 1 for confirm and 0 for dismiss.
    if (uiState.value.logoutWarning) {
        val icon = R.drawable.ic_close
        val title = "Logout"
        val message = "Are you sure you want to logout of Best Budget?"

        confirmDialog(
            icon = icon,
            titleText = title,
            descriptionText = message,
            confirmText = "Yes",
            dismissText = "No",
            confirmColor = NewAppColors.destructive,
            onConfirmAction = ViewModelLogoutAction(viewModel, 1),
            onDismiss = ViewModelLogoutAction(viewModel, 0))
    }

    // A null subscription covers the time before the queries return. An expired one keeps the
    // spinner up while the loadNav call above is in progress, so SubscriptionScreen never renders
    // an expired plan.
    if (uiState.value.isLoading || uiState.value.subscription == null || uiState.value.subscription?.status is SubscriptionStatus.Expired) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = NewAppColors.background),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp),
                color = NewAppColors.primary
            )
        }
    } else
        SubscriptionScreen(
            state = uiState.value,
            onEvent = viewModel::onEvent,
            callback = PlanSelectionHandler(2, context, Unit),
            modifier = Modifier.fillMaxSize(),
            onBack = BackNavigation(context, uiState, action, 0),
            onSwitch = remember(uiState, switchNav) {
                // The keys are the State holder itself, which stays the same object across
                // recompositions, and switchNav. The same click action instance is kept unless one
                // of those references changes.
                SubscriptionClickAction(switchNav, uiState, 2)
            }
        )
}
