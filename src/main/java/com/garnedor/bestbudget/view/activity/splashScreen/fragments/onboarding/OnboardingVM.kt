/*
 * Drives the onboarding paywall by turning UI and billing events into updates of one shared
 * MutableStateFlow that the screen observes. Some events set a single field directly, while others
 * start coroutines that pick an offer, subscribe the user or log out. ProcessProducts stores the
 * product catalogue and trial eligibility. ProcessPurchase forwards completed purchases, together
 * with the offer stored by the last applyTrial or subscribeToPlan, so one of those must run before
 * a purchase is processed. The screen reacts to flags such as showingBillingDialog,
 * gotoBudgetScreen and logoutUser.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation.OnBoardingUiEvent
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.presentation.OnBoardingUiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.SubscriptionExceptions
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetUserIdUserCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.SubscribeUserUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class OnboardingVM @Inject constructor(
    private val subscribeUserUseCase: SubscribeUserUseCase,
    private val setSubscriptionStatusUseCase: SetSubscriptionStatusUseCase,
    val getUserIdUseCase: GetUserIdUserCase,
    private val logoutUserUseCase: LogoutUserUseCase
) : BaseViewModel() {

    /**
     * The starting state assumes the user is eligible for a trial and defaults to a Yearly plan
     * with price 0.0 and 15 days, until ProcessProducts and PlanRadioSelection replace those
     * values.
     */
    val _uiState = MutableStateFlow(
        OnBoardingUiState(
            error = null,
            isLoading = false,
            isEligibleForTrial = true,
            launchFlow = LaunchFlow(null, null),
            showTrialLimitDialog = null,
            showingBillingDialog = false,
            defaultPlan = EssentialPlan.Yearly(price = 0.0, durationInDays = 15),
            subscriptionOfferDetails = null,
            gotoBudgetScreen = false,
            logoutUser = false,
            logoutWarning = false,
            productCatalogue = null,
            currentProductId = null
        )
    )
    /** The state the screen and its callbacks update (GettingStartedFragment, OnboardingCallback 0). */
    val _uiStateFlow get() = _uiState
    /**
     * Private alias used by the handlers below. All three names read the same MutableStateFlow, so
     * a write through any of them reaches uiStateFlow collectors.
     */
    private val uiState get() = _uiState

    /**
     * Read-only view of the state.
     */
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Four events only set a field through update. ProcessProducts runs synchronously on the
     * caller's thread, and the remaining events launch coroutines.
     */
    fun onEvent(event: OnBoardingUiEvent) {
        when (event) {
            is OnBoardingUiEvent.SubscribeToPlan -> subscribeToPlan()
            is OnBoardingUiEvent.ApplyTrial -> applyTrial()
            is OnBoardingUiEvent.PlanRadioSelection -> uiState.update { it.copy(defaultPlan = event.plan) }
            is OnBoardingUiEvent.Loading -> uiState.update { it.copy(isLoading = event.loading) }
            is OnBoardingUiEvent.ProcessProducts -> processProducts(event.productDetailsMap)
            is OnBoardingUiEvent.ProcessPurchase -> processPurchase(event.purchases)
            is OnBoardingUiEvent.LogoutWarning -> uiState.update { it.copy(logoutWarning = event.isShowing) }
            is OnBoardingUiEvent.ShowTrialLimit -> uiState.update { it.copy(showTrialLimitDialog = event.isShowing) }
            OnBoardingUiEvent.Logout -> logout()
        }
    }


    /**
     * Sets loading, then stores the offer from launchFlow.productDetails whose offerToken equals
     * launchFlow.offerToken and raises showingBillingDialog. The stored offer is what
     * processPurchase later sends with the purchase.
     */
    private fun applyTrial() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                    // The lookup runs inside update, so the token and the product details come
                    // from the same snapshot that is written back. If launchFlow has no product
                    // details or no matching token, the stored offer is null.
                    uiState.update {
                        // Takes the launched product's offer whose token the user chose; null when
                        // no product details have been set yet.
                        val trialSubscriptionOffer =
                            it
                                .launchFlow
                                .productDetails
                                ?.subscriptionOfferDetails
                                ?.firstOrNull { offer -> offer.offerToken == it.launchFlow.offerToken }
                        it.copy(showingBillingDialog = true, subscriptionOfferDetails = trialSubscriptionOffer)
                    }

                } catch (error: Exception) {
                    // A not-eligible error falls back to the regular subscription path through
                    // SubscribeToPlan. Any other error clears loading and the dialog flag and
                    // exposes the message in error.
                    when (error) {
                        is SubscriptionExceptions.UserNotEligibleForTrial -> {
                            onEvent(OnBoardingUiEvent.SubscribeToPlan)
                        }

                        else -> {
                            uiState.update { it.copy(error = error.localizedMessage, isLoading = false, showingBillingDialog = false) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same offer lookup as applyTrial but also clears error. isLoading stays true
     * afterwards; it is reset only by the Loading event or an error path.
     */
    private fun subscribeToPlan() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.update {
                    it.copy(isLoading = true, error = null)
                }

                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        uiState.update {
                            val planSubscriptionOffer = it
                                .launchFlow
                                .productDetails
                                ?.subscriptionOfferDetails
                                ?.firstOrNull { offer -> offer.offerToken == it.launchFlow.offerToken }
                            it.copy(
                                isLoading = true,
                                showingBillingDialog = true,
                                subscriptionOfferDetails = planSubscriptionOffer,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The flag is set only if logoutUserUseCase() completes without throwing. On failure the
     * message is posted on Main and logoutUser stays false.
     */
    private fun logout() {
        viewModelScope.launch(ioDispatcher) {
            try {
                coroutineScope { logoutUserUseCase() }
                coroutineScope { uiState.update { it.copy(logoutUser = true) } }
            } catch (e: Exception) {
                viewModelScope.launch(Dispatchers.Main) { postMessage(e.message) }
            }
        }
    }

    /**
     * Eligibility is true when any product has at least one offer with a non-null offerId.
     * Example: with two products, one whose offerIds are all null and one with a single non-null
     * offerId, isEligibleForTrial becomes true and showTrialLimitDialog false. A product with null
     * subscriptionOfferDetails counts as not eligible.
     */
    private fun processProducts(productDetailsMap: Map<String, ProductDetails>) = productDetailsMap.values.run {
        // Expects a non-empty map, because first() throws NoSuchElementException on an empty
        // collection before any state is written.
        Timber.tag("MAPPER").d(this.first().toString())
        val isForTrial = map {
            it.subscriptionOfferDetails?.any { it.offerId != null }
        }.any { it == true }
        uiState.update {
            it.copy(isEligibleForTrial = isForTrial, showTrialLimitDialog = !isForTrial, productCatalogue = productDetailsMap)
        }
    }

    /**
     * Only items in the PURCHASED state are forwarded, each with the currently stored offer and
     * the user id. Every ApiState emitted by the subscribe flow is handled in turn.
     */
    private fun processPurchase(purchases: List<Purchase>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            uiState.value.productCatalogue?.values
                            subscribeUserUseCase.subscribe(
                                purchase,
                                uiStateFlow.value.subscriptionOfferDetails,
                                getUserIdUseCase()
                            ).collect { apiState ->
                                when (apiState) {
                                    is ApiState.Error -> {
                                        // On error, loading is cleared and the message is posted
                                        // on Main. return@collect ends handling of this emission
                                        // only, so gotoBudgetScreen is not set for it, while later
                                        // emissions are still collected.
                                        uiState.update { it.copy(isLoading = false) }
                                        withContext(Dispatchers.Main) { postMessage(apiState.message) }
                                        return@collect
                                    }

                                    is ApiState.Success<*> -> {
                                        // join suspends until the status has been written as
                                        // "active", so gotoBudgetScreen below is set only after
                                        // that write.
                                        CoroutineScope(ioDispatcher).launch {
                                            setSubscriptionStatusUseCase.setSubscriptionStatus("active")
                                        }.join()
                                    }
                                }
                                // Reached for every emission that is not an Error.
                                uiState.update { it.copy(gotoBudgetScreen = true) }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the loop, including one thrown by the subscribe flow, is
                    // only printed. Loading and the dialog flags are left as they were.
                    e.printStackTrace()
                }
            }
        }
    }
}
