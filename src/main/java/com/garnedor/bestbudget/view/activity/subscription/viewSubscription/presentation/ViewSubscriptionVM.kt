/*
 * Runs the subscription screen by keeping one immutable UI state in a StateFlow, replacing it with
 * copy on every change, and sending all input through onEvent. ProcessProducts must arrive before
 * ApplyTrial or SubscribeToPlan, because those two pick their offer from the product details it
 * stores inside launchFlow. Both set showingBillingDialog so the screen can open billing, and
 * ProcessPurchase later reads the offer they chose. LoadCurrentSubscription writes the latest
 * status into a private flow, and init combines that status with queued purchases so that
 * purchases are reconciled with the server only while the status is Expired.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.SubscriptionExceptions
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.toSubscription
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.ApplyTrialUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetUserIdUserCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.ReconcileSubscriptionUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.SubscribeUserUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util.toPlanDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt supplies the use cases through the constructor, and userIdUseCase is called for the user id
 * during ProcessPurchase.
 */
@HiltViewModel
class ViewSubscriptionVM @Inject constructor(
    private val subscriptionUseCase: GetSubscriptionUseCase,
    private val subscribeUserUseCase: SubscribeUserUseCase,
    val userIdUseCase: GetUserIdUserCase,
    private val reconcileUseCase: ReconcileSubscriptionUseCase,
    private val logoutUseCase: LogoutUserUseCase
) : BaseViewModel() {

    // ── Internal state ────────────────────────────────────────────────────────

    val _uiState = MutableStateFlow(
        SubscriptionUiState(
            isLoading = false,
            subscription = null,
            error = null,
            launchFlow = LaunchFlow(productDetails = null, offerToken = null),
            showingBillingDialog = false,
            defaultPlan = EssentialPlan.Yearly(price = 0.0, durationInDays = 15),
            subscriptionOfferDetails = null,
            productDetails = null,
            planDomain = PlanDomain(
                monthlyPlan = EssentialPlan.Monthly(price = 0.0, durationInDays = 15),
                yearlyPlan = EssentialPlan.Yearly(price = 0.0, durationInDays = 15)
            ),
            logoutUser = false,
            logoutWarning = false,
            loadSubOnResume = true,
            showPlans = true,
            productId = ""
        )
    )
    /**
     * Read-only view of _uiState that the screen collects; every handler below changes state only
     * through _uiState.update, so each change is an atomic copy of the previous snapshot.
     */
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Current subscription status, populated from the API on load.
     */
    private val subscriptionStatus =
        MutableStateFlow<SubscriptionStatus>(SubscriptionStatus.NotSubscribed)

    /** Purchases queued for reconciliation. */
    private val _reconcileRequests = MutableSharedFlow<List<Purchase>>(replay = 1)

    /**
     * With replay set to 1, the newest purchase list stays cached and is replayed to new
     * collectors, including the combine in init, so a list queued before the status loads is still
     * checked once a status arrives.
     */
    val reconcileRequestsFlow = _reconcileRequests.asSharedFlow()

    // ── Init ──────────────────────────────────────────────────────────────────

    init {
        // Both launches use viewModelScope, so the reconcile collector lives exactly as long as
        // the ViewModel and is cancelled with it.
        viewModelScope.launch {
            viewModelScope.launch {
                // combine emits only after both flows have a value, and the reconcile flow starts
                // empty, so nothing runs until the first ReconcilePurchase. After that, every
                // status change pairs with the cached list again, so the same purchases are
                // checked again whenever the status returns to Expired.
                combine(
                    subscriptionStatus,
                    reconcileRequestsFlow
                ) { status, purchases -> status to purchases }
                    .collect { (status, purchases) ->
                        if (status is SubscriptionStatus.Expired && purchases.isNotEmpty()) {
                            // Reconcile any completed-but-unsynced purchases against the server.
                            for (purchase in purchases) {
                                // Loading is switched on for each purchase; a success clears it
                                // indirectly, because LoadCurrentSubscription ends by setting
                                // isLoading to false.
                                _uiState.update { it.copy(isLoading = true) }

                                // The reconcile flow is collected to completion before the loop
                                // moves on, so purchases are reconciled one at a time. A purchase
                                // with no products sends an empty product id, because firstOrNull
                                // gives null and orEmpty turns it into an empty string.
                                reconcileUseCase(
                                    purchase.purchaseToken,
                                    purchase.products.firstOrNull().orEmpty()
                                )
                                    .collect { state ->
                                        when (state) {
                                            is ApiState.Success<*> -> onEvent(
                                                SubscriptionUiEvent.LoadCurrentSubscription
                                            )

                                            is ApiState.Error -> {
                                                // Only an error clears loading here; the success
                                                // branch leaves that to the reload it starts.
                                                _uiState.update { it.copy(isLoading = false) }
                                                // The error text goes out through postMessage from
                                                // BaseViewModel, and the subscription status is left
                                                // as it was.
                                                postMessage(state.message)
                                            }

                                        }
                                    }
                            }

                        }
                    }
            }
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    /**
     * Derives the [Plan] sub-object that should be shown in the plan selector
     * for a given subscription data transfer object.
     */
    private fun planFor(data: SubscriptionsDTO?): Plan {
        // With no server data, this returns the same yearly essential plan of 15 days that the
        // initial state uses, so the selector does not change.
        if (data == null) return EssentialPlan.Yearly(price = 0.0, durationInDays = 15) // default plan
        // The when below covers every status. Every status except Expired and NotSubscribed
        // already carries its plan, so that plan is returned unchanged.
        val sub = data.toSubscription()
        // An Expired status builds its plan from the raw data instead. Prices arrive in micros and
        // are divided by one million, so a safePriceMicros of 4_990_000 gives a price of 4.99. An
        // unrecognised productId falls back to the essential yearly plan.
        return when (val status = sub.status) {
            is SubscriptionStatus.FreeTrial -> status.plan
            is SubscriptionStatus.Active -> status.plan
            is SubscriptionStatus.Cancelled -> status.plan
            is SubscriptionStatus.GracePeriod -> status.plan
            is SubscriptionStatus.OnHold -> status.plan
            is SubscriptionStatus.Paused -> status.plan
            is SubscriptionStatus.PaymentPending -> status.plan
            is SubscriptionStatus.Expired -> {
                // Carry the price through so the pricing toggle still renders numbers
                when (data.productId) {
                    "bestbudget_essential" -> EssentialPlan.Yearly(
                        durationInDays = 14,
                        price = data.safePriceMicros / 1_000_000.0
                    )

                    "bestbudget_lite" -> LitePlan.Monthly(
                        durationInDays = 14,
                        price = data.safePriceMicros / 1_000_000.0
                    )

                    else -> EssentialPlan.Yearly(durationInDays = 14, price = data.safePriceMicros / 1_000_000.0)
                }
            }

            // A NotSubscribed status gives the same default plan as null data.
            SubscriptionStatus.NotSubscribed -> EssentialPlan.Yearly(price = 0.0, durationInDays = 15)
        }
    }


    // ── Event handler ─────────────────────────────────────────────────────────

    fun onEvent(event: SubscriptionUiEvent) {
        // Every event from the screen comes through this when. Some branches only copy state;
        // others launch coroutines that update state when they finish, so an event's effect may
        // appear after this call returns.
        when (event) {

            // ── Plan-selection changes ────────────────────────────────────────

            is SubscriptionUiEvent.PlanRadioSelection -> {
                // Only the radio selection changes here; no billing or server call is made until
                // ApplyTrial or SubscribeToPlan.
                _uiState.update { it.copy(defaultPlan = event.plan) }
            }

            // ── Auth ──────────────────────────────────────────────────────────

            SubscriptionUiEvent.Logout -> {
                // ioDispatcher comes from outside this class and is used only for logout.
                viewModelScope.launch(ioDispatcher) {
                    try {
                        // coroutineScope waits for logout to finish and passes on any exception it
                        // throws. A failure jumps to the catch block, so logoutUser stays false.
                        coroutineScope { logoutUseCase.invoke() }
                        // Sets the logout flag only after logoutUseCase returns without
                        // throwing.
                        coroutineScope { _uiState.update { it.copy(logoutUser = true) } }
                    } catch (e: Exception) {
                        // The message is posted from the Main dispatcher, not from the background
                        // dispatcher that caught the error.
                        viewModelScope.launch(Dispatchers.Main) {
                            postMessage(e.message)
                        }
                    }
                }
            }

            // ── UI state ──────────────────────────────────────────────────────

            is SubscriptionUiEvent.Loading -> {
                _uiState.update { it.copy(isLoading = event.loading) }
            }

            is SubscriptionUiEvent.LogoutWarning -> {
                // This only stores the flag the screen uses to show or hide its logout warning.
                _uiState.update { it.copy(logoutWarning = event.logoutWarning) }
            }

            is SubscriptionUiEvent.LoadProductId -> {
                // The product id is only stored here; no request is made with it.
                _uiState.update { it.copy(productId = event.productId) }
            }

            is SubscriptionUiEvent.ReconcilePurchase -> {
                // tryEmit does not suspend, so it can be called from this non-suspending handler.
                // The list is picked up by the combine in init.
                _reconcileRequests.tryEmit(event.purchases)
            }

            // ── Product details received from Billing SDK ─────────────────────

            is SubscriptionUiEvent.ProcessProducts -> {
                val productDetails = event.productDetails

                // toPlanDomain is called once for this log line and again inside the update below.
                Timber.tag("TIMBER")
                    .d("subscriptionPlan: ${productDetails.toPlanDomain().monthlyPlan}")
                // Product details are stored at the top level and also inside launchFlow, and the
                // trial, subscribe and purchase paths read only the launchFlow copy.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        productDetails = productDetails,
                        launchFlow = it.launchFlow.copy(productDetails = productDetails),
                        planDomain = productDetails.toPlanDomain() // use PlanDomain model
                    )
                }
            }

            // ── Trial ─────────────────────────────────────────────────────────

            is SubscriptionUiEvent.ApplyTrial -> {
                // Capture plan locally before entering IO block
                val planType = event.planType
                // The work moves to the IO dispatcher and writes state from there; update on a
                // MutableStateFlow works from any thread.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            _uiState.update { it.copy(isLoading = true) }
                            // If ProcessProducts has not run yet, productDetails is null. In that
                            // case offerDetails is null, and the billing dialog is still flagged
                            // with a null offer token.
                            val productDetails = _uiState.value.launchFlow.productDetails
                            val offerDetails = productDetails?.let {
                                // A new ApplyTrialUseCase is built on each call from the current
                                // product details; findTrialOffer signals an ineligible user by
                                // throwing an exception.
                                ApplyTrialUseCase(it).findTrialOffer(planType)
                            }
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    subscriptionOfferDetails = offerDetails,
                                    launchFlow = it.launchFlow.copy(offerToken = offerDetails?.offerToken),
                                    showingBillingDialog = true
                                )
                            }
                        } catch (e: Exception) {
                            // A user who is not eligible for a trial falls through to a regular
                            // subscription of the same plan type, with no error shown.
                            if (e is SubscriptionExceptions.UserNotEligibleForTrial) {
                                _uiState.update { it.copy(isLoading = false) }
                                // This calls onEvent from inside the IO coroutine; SubscribeToPlan
                                // then launches its own coroutine.
                                onEvent(SubscriptionUiEvent.SubscribeToPlan(planType))
                            } else {
                                // Any other failure stores the message as an error and keeps the
                                // billing dialog closed.
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        error = e.localizedMessage,
                                        showingBillingDialog = false
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // ── Subscribe to plan directly ────────────────────────────────────

            is SubscriptionUiEvent.SubscribeToPlan -> {
                // Capture plan locally before entering IO block
                val planType = event.planType
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        _uiState.update { it.copy(isLoading = true) }
                        val productDetails = _uiState.value.launchFlow.productDetails
                        // Maps each plan type to its auto-renew base plan id, and the when covers
                        // all four types.
                        val basePlanId = when (planType) {
                            PlanType.EssentialMonthly -> "essential-monthly-autorenew"
                            PlanType.EssentialYearly -> "essential-yearly-autorenew"
                            PlanType.LiteMonthly -> "lite-monthly-autorenew"
                            PlanType.LiteYearly -> "lite-yearly-autorenew"
                        }
                        // Requiring offerId to be null selects the base plan itself rather than
                        // any trial or promotional offer attached to it; if nothing matches,
                        // offerDetails and the token are null.
                        val offerDetails = productDetails?.subscriptionOfferDetails?.firstOrNull {
                            it.basePlanId == basePlanId && it.offerId == null
                        }
                        // error is cleared so that a failure left by an earlier trial attempt does
                        // not stay on screen.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                subscriptionOfferDetails = offerDetails,
                                error = null,
                                launchFlow = it.launchFlow.copy(offerToken = offerDetails?.offerToken),
                                showingBillingDialog = true
                            )
                        }
                    }
                }
            }

// ── Post-purchase processing ──────────────────────────────────────────────────

            is SubscriptionUiEvent.ProcessPurchase -> {
                // The list is captured before the coroutine starts, and the purchases are handled
                // one after another inside it.
                val purchases = event.purchases
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        for (purchase in purchases) {
                            // The plans are hidden during processing. A purchase that is not in
                            // the PURCHASED state only clears loading, so showPlans stays false
                            // after it.
                            _uiState.update { it.copy(isLoading = true, showPlans = false) }

                            // The subscription is sent to the server only for purchases in the
                            // PURCHASED state.
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                                // Grab the latest state — this is the full snapshot
                                val state = uiStateFlow.first()

                                // The lambda's state parameter shadows the snapshot above, so
                                // inside the when, state is the ApiState from subscribe.
                                subscribeUserUseCase.subscribe(
                                    purchase,
                                    state.subscriptionOfferDetails,
                                    userIdUseCase()
                                ).collect { state ->
                                    when (state) {
                                        is ApiState.Success<*> -> onEvent(
                                            SubscriptionUiEvent.LoadCurrentSubscription
                                        )

                                        is ApiState.Error -> {
                                            // On failure, the plans come back so the user can try
                                            // again.
                                            _uiState.update {
                                                it.copy(isLoading = false, showPlans = true)
                                            }
                                            // This runs inside the IO coroutine, so the block
                                            // switches to Main only to post the message.
                                            withContext(Dispatchers.Main) {
                                                postMessage(state.message)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Loading is turned off, but showPlans is left unchanged.
                                _uiState.update { it.copy(isLoading = false) }
                            }
                        }
                    }
                }
            }

            // ── Load current subscription ─────────────────────────────────────

            SubscriptionUiEvent.LoadCurrentSubscription -> {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            // Restores showPlans, which ProcessPurchase set to false, so a
                            // successful purchase ends with the plans shown again.
                            _uiState.update { it.copy(isLoading = true, showPlans = true) }

                            // The repository is reached through the use case rather than by
                            // invoking the use case.
                            subscriptionUseCase
                                .subscriptionRepository
                                .getSubscription()
                                .collect { state ->
                                    when (state) {
                                        is ApiState.Error -> _uiState.update {
                                            it.copy(isLoading = false, error = state.message)
                                        }

                                        is ApiState.Success -> {
                                            val data = state.data
                                            // Null data gives a null subscription and a
                                            // NotSubscribed status.
                                            val subscription = data?.toSubscription()

                                            // Writing this value is what feeds the combine in init
                                            // and can start reconciliation.
                                            subscriptionStatus.value = subscription?.status
                                                ?: SubscriptionStatus.NotSubscribed

                                            // Extract the Plan sub-object for the plan selector UI.
                                            val currentPlan = planFor(data)

                                            // defaultPlan is overwritten with the plan from the
                                            // server, replacing any radio selection the user made.
                                            _uiState.update {
                                                it.copy(
                                                    subscription = subscription,
                                                    defaultPlan = currentPlan,
                                                    isLoading = false,
                                                    error = null
                                                )
                                            }
                                        }
                                    }
                                }

                        } catch (e: Exception) {
                            // Only exceptions thrown during collection reach this block. An
                            // ApiState.Error is handled inside the flow and sets error without
                            // logging.
                            Log.e("SUBSCRIPTION ERROR", e.toString())
                            // The localized message is shown to the user, and loading is cleared
                            // just as in the ApiState.Error branch.
                            _uiState.update { it.copy(isLoading = false, error = e.localizedMessage) }
                        }
                    }
                }
            }
        }
    }
}
