/*
 * Holds the state of the switch-plan screen and changes it only in response to SwitchPlanUiEvents,
 * which arrive both from the UI and from the billing listener. The expected order is
 * LoadProductId, then ProcessProducts with the product from the store, then LoadFrequency to
 * choose an offer token for the launch flow. Purchases reported afterwards are processed with that
 * token and the stored product details. Every change goes through mutableUiState.update, and
 * uiState exposes the same state read-only.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetUserIdUserCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.SubscribeUserUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util.findOfferToken
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util.toPlanDomain
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SwitchSubscriptionVM @Inject constructor(
    getSubscriptionUseCase: GetSubscriptionUseCase,
    private val subscribeUserUseCase: SubscribeUserUseCase,
    val getUserIdUseCase: GetUserIdUserCase,
) : BaseViewModel() {
    /**
     * This flow is public, so code outside the class can write to it as well; uiState below is a
     * read-only view of the same flow.
     */
    val mutableUiState = MutableStateFlow(SwitchPlanUiState())
    val uiState = mutableUiState.asStateFlow()

    fun onEvent(events: SwitchPlanUiEvents) {
        when (events) {
            is SwitchPlanUiEvents.LoadFrequency -> {
                // Reads the id set by LoadProductId; any other id, including one that was never
                // loaded, selects the lite tags.
                val productId = uiState.value.productId
                // Base plan tag depends on the selected tier and billing period
                val suffix = if (productId == "bestbudget_essential") {
                    if (events.isYearly) "essential-yearly-autorenew" else "essential-monthly-autorenew"
                } else {
                    if (events.isYearly) "lite-yearly-autorenew" else "lite-monthly-autorenew"
                }
                // Null when product details have not arrived yet; the launch flow is still rebuilt
                // with that null token.
                val matchedOfferToken = uiState.value.productDetails?.findOfferToken(suffix)
                // The launch flow takes productDetails from the state inside the update lambda,
                // not from the earlier read.
                mutableUiState.update {
                    it.copy(
                        launchFlow = LaunchFlow(it.productDetails, matchedOfferToken)
                    )
                }
            }

            is SwitchPlanUiEvents.LoadProductId -> {
                mutableUiState.update { it.copy(productId = events.productId) }
            }

            is SwitchPlanUiEvents.ProcessProducts -> {
                mutableUiState.update {
                    // The launch flow keeps its current offer token and only replaces its product
                    // details, so a token chosen before the products arrived is kept.
                    it.copy(
                        isLoading = false,
                        productDetails = events.productDetails,
                        launchFlow = it.launchFlow.copy(productDetails = events.productDetails),
                        planDomain = events.productDetails.toPlanDomain()
                    )
                }
            }

            is SwitchPlanUiEvents.Loading -> {
                mutableUiState.update { it.copy(isLoading = events.isLoading) }
            }

            is SwitchPlanUiEvents.ProcessPurchase -> {
                // The subscribe calls run on the IO dispatcher inside viewModelScope, so they stop
                // if the view model is cleared; StateFlow updates can be made from that thread.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // Purchases are handled one at a time, because collect suspends until each
                        // subscribe flow completes. Inside the update lambda the name it refers to
                        // the state, while the following lines use it for the Purchase.
                        events.purchases.forEach { it ->
                            mutableUiState.update { it.copy(isLoading = true) }
                            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                // The offer passed on is the product offer whose token equals the
                                // launch flow's token; it is null if no product details are stored
                                // or no offer matches.
                                subscribeUserUseCase.subscribe(
                                    it,
                                    uiState.value.productDetails?.subscriptionOfferDetails?.firstOrNull { offer -> offer.offerToken == uiState.value.launchFlow.offerToken },
                                    getUserIdUseCase()
                                ).collect { state ->
                                    when (state) {
                                        is ApiState.Error -> {
                                            // On an error, loading is cleared and the message is
                                            // stored, but any remaining purchases are still
                                            // processed.
                                            mutableUiState.update {
                                                it.copy(
                                                    isLoading = false,
                                                    errorMessage = state.message
                                                )
                                            }
                                        }

                                        is ApiState.Success<*> -> {
                                            // On success, loading is cleared and the product's id
                                            // is recorded; that id is null if no product details
                                            // are stored.
                                            mutableUiState.update {
                                                it.copy(
                                                    isLoading = false,
                                                    navigateUpWithProductId = it.productDetails?.productId
                                                )
                                            }
                                        }

                                    }
                                }
                            } else {
                                // A purchase in any state other than PURCHASED only clears loading
                                // and never calls the subscribe use case.
                                mutableUiState.update { it.copy(isLoading = false) }
                            }
                        }
                    }
                }
            }
        }
    }

}
