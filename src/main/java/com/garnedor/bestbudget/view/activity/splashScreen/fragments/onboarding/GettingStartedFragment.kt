/*
 * Runs the onboarding subscription step: it connects to Google Play Billing when created, asks for
 * the user's existing subscriptions, and draws a Compose subscribe screen from OnboardingVM's
 * uiStateFlow. Billing answers go back to the view model as OnBoardingUiEvent messages for
 * loading, purchases and products. The composable reacts to state flags by opening the billing
 * sheet, moving to the budget screen or returning to login. The lazy billingClient is shared by
 * onCreate, the composable and the listener callbacks. A chosen plan goes from SubscribeScreen
 * through onPlanChosen into the state's launchFlow before the billing sheet can open.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.confirmDialog
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.databinding.FragmentGettingStartedBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation.OnBoardingUiEvent
import com.garnedor.bestbudget.view.activity.subscription.subscribe.SubscribeScreen
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Inflates FragmentGettingStartedBinding through the Hilt-generated base class and also acts as
 * the billing client's PurchasesUpdatedListener.
 */
@AndroidEntryPoint
class GettingStartedFragment :
    Hilt_GettingStartedFragment<FragmentGettingStartedBinding, OnboardingVM>(FragmentGettingStartedBinding::inflate),
    PurchasesUpdatedListener {

    override val viewModel by viewModels<OnboardingVM>()

    /**
     * Built on first access with requireContext(), so it must not be read before the fragment is
     * attached. setListener(this) sends purchase results to onPurchasesUpdated, and
     * enablePendingPurchases allows pending transactions to be delivered.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }


    /**
     * The callback is tied to this fragment's lifecycle and calls finishAffinity, which finishes
     * this activity and those below it that share its affinity.
     */
    override fun onBackPressed() {
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finishAffinity()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callBack)
    }


    override fun setUpViews() = with(binding) {
        Inset.applyPaddingInsets(
            13, root
        )

        composeView.setContent {

            // While this composition is active, a back press sends a Logout event to the view
            // model.
            BackHandler {
                viewModel.onEvent(OnBoardingUiEvent.Logout)
            }

            // collectAsStateWithLifecycle stops collecting below STARTED. Each new state
            // recomposes this block, so every flag below is read again on each pass.
            val uiStateFlow by viewModel.uiStateFlow.collectAsStateWithLifecycle()

            val launchFlow = uiStateFlow.launchFlow

            // The sheet opens only when offerToken and productDetails are both set, which
            // onPlanChosen does in one update. If either is null, the flag stays true and nothing
            // opens.
            if (uiStateFlow.showingBillingDialog) {
                val offerToken = launchFlow.offerToken
                val productDetails = launchFlow.productDetails
                if (offerToken != null && productDetails != null) {
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )

                    // The user id from getUserIdUseCase is attached as the account id, so the
                    // purchase can be matched to this user later.
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(viewModel.getUserIdUseCase()).build()

                    // The spinner is shown before the sheet opens. onPurchasesUpdated clears it
                    // for every code except OK; on OK it sends ProcessPurchase only if purchases
                    // arrived and does not clear it itself.
                    viewModel.onEvent(OnBoardingUiEvent.Loading(true))
                    activity?.let { billingClient.launchBillingFlow(it, billingFlowParams) }
                    // Clears the flag right after launching, so the next recomposition does not
                    // open a second billing sheet. It writes the view model's mutable flow
                    // directly.
                    viewModel._uiStateFlow.update {
                        it.copy(
                            showingBillingDialog = false,
                        )
                    }
                }
            }


            // navigate is called during composition on every pass in which gotoBudgetScreen is
            // true.
            if (uiStateFlow.gotoBudgetScreen) {
                findNavController().navigate(R.id.action_gettingStartedFragment_to_budgetMenuFragment)
            }
            // LaunchedEffect(Unit) runs its block once while logoutUser stays true in composition.
            // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already on the back stack instead
            // of stacking a new one. finish is called before startActivity on the same activity
            // reference.
            if (uiStateFlow.logoutUser) LaunchedEffect(Unit) {
                val intent = Intent(requireActivity(), LoginActivity::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity?.apply {
                    finish()
                    startActivity(intent)
                }
            }

            MaterialTheme {
                // showTrialLimitDialog is compared with == true because it can be null. The dialog
                // appears only for users who are not eligible for a trial.
                if (uiStateFlow.showTrialLimitDialog == true && !uiStateFlow.isEligibleForTrial) {
                    // OK and dismiss both send ShowTrialLimit(false) (OnboardingAction 3 and 4).
                    trialDialog(stringResource(id = R.string.more_select_one_budget), NewAppColors.alertActionColor,
                        OnboardingAction(this@GettingStartedFragment, 3), OnboardingAction(this@GettingStartedFragment, 4))
                } else {
                    // In every other case, ShowTrialLimit() with its default argument is sent on
                    // each composition pass that reaches this branch.
                    viewModel.onEvent(OnBoardingUiEvent.ShowTrialLimit())
                }

                if (uiStateFlow.logoutWarning) {

                    confirmDialog(
                        icon = R.drawable.ic_logout_24dp,
                        titleText = "Logout",
                        descriptionText = "Are you sure you want to logout of Best Budget?",
                        confirmColor = NewAppColors.destructive,
                        confirmText = "Yes",
                        dismissText = "No",
                        // Yes logs out and hides the warning (OnboardingAction 6); No only hides it (5).
                        onConfirmAction = {
                            OnboardingAction(this@GettingStartedFragment, 6)()
                        },
                        onDismiss = {
                            OnboardingAction(this@GettingStartedFragment, 5)()
                        }
                    )
                }

                Scaffold { padding ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NewAppColors.screenBackground)
                            .padding(padding),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Logs the loading flag each time this box recomposes.
                        Timber.d(uiStateFlow.isLoading.toString())
                        // While loading, the box shows only a centred 48dp spinner and leaves out
                        // SubscribeScreen entirely.
                        if (uiStateFlow.isLoading) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(modifier = Modifier.size(48.dp), color = NewAppColors.accent)
                            }
                        } else {

                            // SubscribeScreen appears only when the catalogue holds both the
                            // "bestbudget_essential" and "bestbudget_lite" keys. These keys are
                            // productIds, from onProductDetailsResponse's associateBy. If either
                            // key is missing, the area stays blank and no error is shown.
                            uiStateFlow.productCatalogue?.let { catalogue ->
                                catalogue["bestbudget_essential"]?.let { premium ->
                                    catalogue["bestbudget_lite"]?.let { free ->
                                        SubscribeScreen(
                                            isTrialEligible = uiStateFlow.isEligibleForTrial,
                                            onEssentialProductDetail = premium,
                                            onLiteProductDetail = free,
                                            // The chosen plan's offer goes to the view model, which
                                            // opens the billing flow above (OnboardingCallback 0).
                                            onCallback = { offerToken, productDetails -> onPlanChosen(productDetails, offerToken) },
                                            onBackNavigation = { OnboardingAction(this@GettingStartedFragment, 2)() },
                                            // Logout asks first (OnboardingAction's other ids show the warning).
                                            onLogout = { OnboardingAction(this@GettingStartedFragment, -1)() }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Loading(true) is sent before connecting, so the spinner shows until a billing answer clears
     * it. The lazy billingClient is first built here, after the fragment is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onEvent(OnBoardingUiEvent.Loading(true))

        // Asks only for subscription-type purchases. The answer arrives in onPurchasesResponse.
        val billingSetupFinished = {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                ::onPurchasesResponse
            )
        }

        // Connects to the billing service, reconnecting if the service drops before it is ready
        val startConnection = {
            if (!billingClient.isReady) {
                // Only an OK setup result runs the query. Any other result sends no event, so
                // Loading stays true from this path.
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            billingSetupFinished()
                        }
                    }

                    // Reconnects with the same listener object, so a later successful setup runs
                    // the query again. If the client reports ready, it queries at once.
                    override fun onBillingServiceDisconnected() {
                        if (!billingClient.isReady) {
                            billingClient.startConnection(this)
                        } else {
                            billingSetupFinished()
                        }
                    }
                })
            } else {
                billingSetupFinished()
            }
        }

        startConnection()
    }


    /**
     * Every response code except USER_CANCELED invokes OnboardingAction with id 1; USER_CANCELED
     * only clears the spinner. On OK, only purchases in PURCHASED state are acknowledged, and an
     * empty result skips that step. For example, [PURCHASED, PENDING] leads to one
     * acknowledgement. Purchases are not filtered by isAcknowledged, so ones already acknowledged
     * are sent again.
     */
    private fun onPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                OnboardingAction(this, 1)()
                purchases
                    .filter { purchase ->
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    .takeIf { it.isNotEmpty() }?.let { newPurchases ->
                        acknowledgePurchases(newPurchases)
                    }
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                OnboardingAction(this, 1)()
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                viewModel.onEvent(OnBoardingUiEvent.Loading(false))
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                OnboardingAction(this, 1)()
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                OnboardingAction(this, 1)()
            }

            else -> {
                OnboardingAction(this, 1)()
            }
        }
    }


    /**
     * Makes one acknowledge call per purchase. Each callback sends ShowTrialLimit(true) and then
     * invokes OnboardingAction with id 1, since both branches of the when do the same thing. With
     * two purchases, both steps run twice.
     */
    private fun acknowledgePurchases(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

            billingClient.acknowledgePurchase(
                params
            ) { billingResult: BillingResult ->
                viewModel.onEvent(OnBoardingUiEvent.ShowTrialLimit(true))
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        OnboardingAction(this, 1)()
                    }

                    else -> {
                        OnboardingAction(this, 1)()
                    }
                }
            }
        }
    }


    /**
     * Called by the billing client after launchBillingFlow. OK with a non-empty list hands the
     * purchases to the view model as ProcessPurchase. OK with a null or empty list sends nothing,
     * so Loading stays true. Every other code clears the spinner.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (!purchases.isNullOrEmpty()) {
                    viewModel.onEvent(OnBoardingUiEvent.ProcessPurchase(purchases))
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                viewModel.onEvent(OnBoardingUiEvent.Loading(false))
            }

            else -> {
                viewModel.onEvent(OnBoardingUiEvent.Loading(false))
            }
        }
    }

    /**
     * The catalogue query's answer (OnboardingAction 1): the products by id, then the spinner
     * goes.
     */
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        // associateBy keys each product by productId and keeps the last one if ids repeat. A
        // failed or empty answer leaves the catalogue as it was, but the spinner is still cleared
        // below.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
            viewModel.onEvent(OnBoardingUiEvent.ProcessProducts(productDetailsList.associateBy { it.productId }))
        }
        viewModel.onEvent(OnBoardingUiEvent.Loading(false))
    }

    /**
     * The plan the user picked on the subscribe screen (OnboardingCallback 0): its product and
     * offer token go into the state together, then ApplyTrial sets up the billing flow.
     */
    fun onPlanChosen(productDetails: ProductDetails, billingToken: String) {
        // launchFlow and currentProductId are set in a single update, so the composable never sees
        // a product without its token. ApplyTrial is sent only after the update.
        viewModel._uiStateFlow.update {
            it.copy(launchFlow = LaunchFlow(productDetails, billingToken), currentProductId = productDetails.productId)
        }
        viewModel.onEvent(OnBoardingUiEvent.ApplyTrial)
    }

    override fun onResume() {
        super.onResume()
        // Disposes the composition each time the fragment resumes, which also drops remembered
        // state and running effects such as the LaunchedEffect above.
        binding.composeView.disposeComposition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
