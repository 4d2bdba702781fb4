/*
 * Renders the screen where a subscriber switches an existing Google Play subscription to the
 * product given by productId, and runs the Play Billing steps for that switch. A BillingClient is
 * created once, connected, and asked for that product's subscription details, with results and
 * purchase updates sent to the view model through BillingListener. Once details are in the view
 * model's state, PlanSummary shows the current plan beside the target plan, and Confirm sends the
 * chosen option back to the view model. Effects keyed on uiState then act: a launchFlow holding
 * both an offer token and product details starts the billing flow that replaces purchaseToken, and
 * a non-null navigateUpWithProductId is passed to onNavigateUp.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.components.spacer
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.subscription.subscribe.SubRadio
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util.toPlanDomain
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow
import kotlinx.coroutines.flow.update

/**
 * Hosts the billing client and its effects. purchaseToken is the token of the subscription being
 * replaced, productId is the target product, and productName, renewDate and frequency only fill
 * the summary text.
 */
@Composable
fun SwitchSubscriptionScreen(
    vm: SwitchSubscriptionVM,
    productName: String,
    purchaseToken: String,
    renewDate: String,
    frequency: String,
    productId: String,
    onNavigateUp: (String) -> Unit,
    onBack: () -> Unit
) {
    // Runs in the composable body rather than in an effect, so the view model gets LoadProductId
    // with the same id on every recomposition.
    vm.onEvent(SwitchPlanUiEvents.LoadProductId(productId))
    val state = vm.uiState.collectAsStateWithLifecycle()
    val productDetails = state.value.productDetails
    // Stays null until product details reach the state, which keeps PlanSummary hidden until then.
    val planDomain = productDetails?.toPlanDomain()
    val activity = LocalContext.current
    // Walks the ContextWrapper chain up to the hosting activity.
    fun Context.findActivity(): ComponentActivity {
        var context = this
        // Returns the first ComponentActivity met while unwrapping. A context that is neither an
        // activity nor a wrapper ends the loop and reaches the throw.
        while (context is ContextWrapper) if (context is ComponentActivity) return context else context = context.baseContext
        throw IllegalStateException("No Activity found in context chain.")
    }

    val context = LocalContext.current
    // Keyed on context, so recompositions reuse one client and only a new context builds another.
    // The BillingListener given here receives purchase updates from the flow started below.
    val billingClient = remember(context) {
        BillingClient.newBuilder(context)
            .setListener(BillingListener(vm))
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
    }

    // Keyed on Unit, so the connection is ended once, when the screen leaves composition. The
    // isReady check skips clients that never connected.
    DisposableEffect(Unit) {
        onDispose {
            if (billingClient.isReady) {
                billingClient.endConnection()
            }
        }
    }
    // Restarts when the client or productId changes, and skips the connection if the client is
    // already ready. Only an OK setup result turns loading on and queries the SUBS details; any
    // other code leaves the state untouched. The details arrive in a second BillingListener
    // instance.
    LaunchedEffect(billingClient, productId) {
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        vm.onEvent(SwitchPlanUiEvents.Loading(true))
                        val query = QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                                )
                            )
                            .build()

                        billingClient.queryProductDetailsAsync(
                            query, BillingListener(vm = vm)
                        )
                    }
                }

                // Disconnection is ignored. Nothing reconnects, so a lost connection stays lost
                // until this effect runs again.
                override fun onBillingServiceDisconnected() {
                }
            })
        }

    }
    val launchFlow = state.value.launchFlow
    val navigateUpId = state.value.navigateUpWithProductId
    // Keyed on the id, so each distinct non-null value navigates once, and a recomposition with
    // the same id does not navigate again.
    LaunchedEffect(key1 = navigateUpId, block = {

        if (navigateUpId != null) {
            onNavigateUp(navigateUpId)
        }
    })

    // Needs both keys non-null. After a launch the state becomes LaunchFlow(null, offerToken),
    // with the product details cleared. The changed key reruns this block, but it stops at the
    // productDetails null check, so no second flow starts.
    LaunchedEffect(key1 = launchFlow.offerToken, key2 = launchFlow.productDetails) {

        val offerToken = launchFlow.offerToken
        if (offerToken != null) {
            val productDetails = launchFlow.productDetails
            if (productDetails != null) {
                val userId = vm.getUserIdUseCase()
                val launchFlow1 =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(offerToken)
                                    .build()
                            )
                        )
                        .setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(
                                    purchaseToken
                                )
                                .setSubscriptionReplacementMode(
                                    BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
                                )
                                .build()
                        )
                        .setObfuscatedAccountId(userId)
                        .build()

                // Loading is turned on before Play's purchase sheet appears and is not turned off
                // in this block.
                vm.onEvent(SwitchPlanUiEvents.Loading(true))
                // Resolved only at launch time; throws IllegalStateException if the context chain
                // holds no ComponentActivity.
                val currentActivity = activity.findActivity()
                billingClient.launchBillingFlow(
                    currentActivity,
                    launchFlow1
                )

                // Clear the pending launch so the billing flow is not started again; the offer token
                // stays, as the purchase is reported with the offer it bought.
                vm.mutableUiState.update {
                    it.copy(
                        launchFlow = LaunchFlow(null, offerToken)
                    )
                }
            }
        }

    }
    when {
        // While loading, the Loader takes the place of the whole screen, app bar included.
        state.value.isLoading -> {

            Loader()
        }

        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(NewAppColors.subscriptionBackground),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                BestBudgetAppBar(
                    title = "Upgrade Plan",
                    navIcon = {
                        iconButton(onClick = { onBack() })
                    }
                )
                if (planDomain != null)
                    PlanSummary(
                        productName, renewDate, frequency, productId, planDomain
                    ) {
                        // Forwards the radio state held in PlanSummary (true unless SubRadio
                        // changed it) as a LoadFrequency event.
                        vm.onEvent(SwitchPlanUiEvents.LoadFrequency(it))
                    }

            }
        }

    }

}

/**
 * Shows the current plan and the target plan for productId, and keeps a saveable boolean that
 * SubRadio updates. Tapping Confirm passes that boolean to onUpgrade.
 */
@Composable
fun PlanSummary(
    productName: String,
    renewDate: String,
    frequency: String,
    productId: String,
    planDomain: PlanDomain,
    onUpgrade: (Boolean) -> Unit
) {

    val corner = 12.dp
    val txtcolor = NewAppColors.secondaryText
    val primaryColor = NewAppColors.white
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Starts as true and survives configuration changes. Only SubRadio's onPlanRadioChange
        // writes it.
        val state = rememberSaveable {
            mutableStateOf(true)
        }
        30.spacer()
        EllipsizedText(
            "Your Current Plan",
            modifier = Modifier
                .padding(horizontal = 16.dp),
            fontSize = 17.sp,
            color = txtcolor,
            fontWeight = FontWeight.SemiBold,
        )
        10.spacer()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(corner))
                .background(primaryColor)
                .padding(vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            EllipsizedText(
                productName, fontSize = 20.sp, color = txtcolor, fontWeight = FontWeight.SemiBold
            )
            4.spacer()
            EllipsizedText(
                "You're currently subscribed to $frequency Plan, which will automatically renew on $renewDate.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp),
                color = txtcolor,
                textAlign = TextAlign.Center,
                fontSize = 14.sp
            )

        }
        25.spacer()
        EllipsizedText(
            "Upgrade to",
            modifier = Modifier
                .padding(horizontal = 16.dp),
            fontSize = 17.sp,
            color = txtcolor,
            fontWeight = FontWeight.SemiBold,
        )
        16.spacer()
        // productId picks the color, title and description together. "bestbudget_lite" gives the
        // Lite values, and every other id, an unknown one included, falls through to Essential.
        val color = when (productId) {
            "bestbudget_lite" -> {
                NewAppColors.liteBackground
            }

            else -> {
                NewAppColors.essentialBackground
            }
        }
        val titl = when (productId) {
            "bestbudget_lite" -> {
                "Lite"
            }

            else -> {
                "Essential"
            }
        }

        val desc = when (productId) {
            "bestbudget_lite" -> {
                "Suitable for Solo Budgeters. Can Create Unlimited Budget Plans"
            }

            else -> {
                "Best for partners, friends and families. Share Subscription with up to 5 people, create unlimited Budget plans, share budget plans or stay private"
            }
        }

        // The plan's prices and offers come from planDomain. Each radio change overwrites state,
        // so Confirm sends the last value chosen.
        SubRadio(
            true, titl, desc, planDomain, selectedColor = color, onPlanRadioChange = { state.value = it })
        46.spacer()
        // Clickable is applied after clip and background, so the tap area matches the rounded
        // shape. heightIn keeps the button at least 40dp tall.
        Box(
            modifier = Modifier
                .padding(horizontal = 35.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(NewAppColors.accentDark)
                .clickable(
                    onClick = {
                        onUpgrade(state.value)
                    }
                )
                .heightIn(min = 40.dp),
            contentAlignment = Alignment.Center
        ) {

            EllipsizedText(
                "Confirm",
                fontSize = 15.sp,
                color = primaryColor,

                )
        }

        18.spacer()
        // Static footer text that does not depend on productId or planDomain.
        EllipsizedText(
            "All subscriptions renew automatically, Cancel Any time.",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp), color = txtcolor,
        )
    }

}
