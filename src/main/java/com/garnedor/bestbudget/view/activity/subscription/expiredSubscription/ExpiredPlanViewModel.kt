/*
 * Keeps the state of the screen for picking a new plan after a subscription has expired. The state
 * is one ExpiredPlanUiState in a StateFlow, and every handler changes it through update and copy.
 * The screen's actions arrive through onEvent. Choosing a plan stores the product and offer token
 * as the launch flow, and ApplyTrial then opens the billing dialog with the matching offer. A
 * purchased result goes to the subscribe use case with that offer and the user id; on success the
 * status is stored as active before gotoSubscriptionScreen is raised. Logout runs the logout use
 * case and then sets logoutUser.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.LaunchFlow
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.SubscriptionExceptions
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetUserIdUserCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.SubscribeUserUseCase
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

@HiltViewModel
class ExpiredPlanViewModel @Inject constructor(
    private val subscribeUserUseCase: SubscribeUserUseCase,
    private val setSubscriptionStatusUseCase: SetSubscriptionStatusUseCase,
    private val getUserIdUseCase: GetUserIdUserCase,
    private val logoutUserUseCase: LogoutUserUseCase
) : BaseViewModel() {

    /**
     * All screen state is this one immutable snapshot. update applies each copy atomically,
     * retrying on conflict, so coroutines on the IO dispatcher don't overwrite each other's
     * fields.
     */
    private val _uiState = MutableStateFlow(ExpiredPlanUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Unlike uiState, this exposes the mutable flow itself, so code outside the class can write
     * the state directly.
     */
    val mutableUiState get() = _uiState

    /**
     * Read synchronously, once for each purchased item in ProcessPurchase, on the IO dispatcher.
     */
    fun getUserId(): String = getUserIdUseCase()

    fun onPurchasesUpdated(purchases: List<Purchase>) = ExpiredPlanEventHandler(this, 0).invoke(purchases)

    fun onProductDetailsLoaded(productDetailsList: List<ProductDetails>) = ExpiredPlanEventHandler(this, 1).invoke(productDetailsList)

    fun logoutCurrentUser() = LogoutActionCallback(this, 2).invoke()

    /**
     * The chosen product and the offer token of its chosen base plan go into the launch flow, then
     * ApplyTrial opens the billing flow (a plan without a trial offer is bought at its base plan).
     */
    fun onUserPlanChoice(productDetails: ProductDetails, offerToken: String) {
        // The currentProductId set here is kept on a successful purchase; only when it is still
        // null does ProcessPurchase fall back to the purchase's first product.
        _uiState.update { it.copy(launchFlow = LaunchFlow(productDetails, offerToken), currentProductId = productDetails.productId) }
        onEvent(ExpiredPlanUiEvent.ApplyTrial)
    }

    /**
     * Only hides the billing dialog; launchFlow and isLoading are left as they are, so a later
     * ApplyTrial reopens the same plan.
     */
    fun resetState()
    {
        _uiState.update {
            it.copy(showingBillingDialog = false)
        }
    }

    fun onEvent(event: ExpiredPlanUiEvent) {
        when (event) {

            is ExpiredPlanUiEvent.PlanRadioSelection -> {
                // Only records the radio choice; nothing else in this class reads selectedPlan.
                _uiState.update {
                    it.copy(selectedPlan = event.plan)
                }
            }

            is ExpiredPlanUiEvent.ApplyTrial -> {
                // The work runs on Dispatchers.IO inside viewModelScope, so it is cancelled
                // together with the view model.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {

                        try {

                            // isLoading stays true from here on; it is cleared only by a Loading
                            // event, an exception below, or an Error from the subscribe use case.
                            _uiState.update {
                                it.copy(isLoading = true)
                            }

                            _uiState.update {
                                // The offer whose token the user chose is reported with the
                                // purchase. A null productDetails leaves the offer null.
                                it.copy(showingBillingDialog = true, subscriptionOfferDetails = it.launchFlow.productDetails?.subscriptionOfferDetails?.firstOrNull { offer -> offer.offerToken == it.launchFlow.offerToken })
                            }


                        } catch (e: Exception) {
                            // UserNotEligibleForTrial falls back to SubscribeToPlan, which opens
                            // the dialog for the same launch flow. Any other exception stores its
                            // message and closes the dialog.
                            if(e is SubscriptionExceptions.UserNotEligibleForTrial) onEvent(
                                ExpiredPlanUiEvent.SubscribeToPlan
                            )
                           else _uiState.update { it.copy(error = e.localizedMessage, isLoading = false, showingBillingDialog = false) }
                        }
                    }
                }
            }

            is ExpiredPlanUiEvent.SubscribeToPlan ->
            {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {

                        // The error from an earlier attempt is cleared before the dialog is opened
                        // again.
                        _uiState.update {
                            it.copy(error = null, isLoading = true)
                        }

                        viewModelScope.launch {
                            withContext(Dispatchers.IO) {
                                // Same offer lookup as ApplyTrial. For offers with tokens A and B
                                // and a chosen token B, offer B is stored; a token that matches no
                                // offer stores null.
                                _uiState.update { it.copy(error = null, isLoading = true, showingBillingDialog = true, subscriptionOfferDetails = it.launchFlow.productDetails?.subscriptionOfferDetails?.firstOrNull { offer -> offer.offerToken == it.launchFlow.offerToken }) }
                            }
                        }
                    }
                }
            }

            is ExpiredPlanUiEvent.ProcessProducts ->
            {
                // first() throws NoSuchElementException on an empty map, so this event needs at
                // least one product.
                Log.d("MAPPER", event.productDetailsMap.values.first().toString())

                // A trial is available when any product has an offer with an offer id
                val isTrial = event.productDetailsMap.values.map { details -> details.subscriptionOfferDetails?.any { it.offerId != null } }
                    .any { it == true }
                // Example: two products whose offer ids are [null] and [null, "trial"] map to
                // false and true, so isTrial is true. A product with null offer details maps to
                // null, which counts as false.
                _uiState.update {
                    it.copy(
                        isEligibleForTrial = isTrial,
                        productCatalogue = event.productDetailsMap
                    )
                }
            }

            is ExpiredPlanUiEvent.ProcessPurchase ->
            {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            // Only purchases in the PURCHASED state are sent to the subscribe use
                            // case; pending ones are skipped and the state is not changed.
                            for (purchase in event.purchases) {
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                                    val details =
                                        _uiState.value.productCatalogue?.values

                                    // This is the offer stored by ApplyTrial or SubscribeToPlan;
                                    // it is null when no plan was chosen.
                                    val selectedProduct =
                                        uiState.value.subscriptionOfferDetails

                                    // collect suspends until the use case's flow completes, so
                                    // purchases are handled one after another.
                                    subscribeUserUseCase.subscribe(
                                        purchase,
                                        selectedProduct,
                                        getUserId()

                                    )
                                        .collect { result ->
                                            when (result) {
                                                is ApiState.Error ->
                                                {
                                                    _uiState.update {
                                                        it.copy(isLoading = false)
                                                    }
                                                    // postMessage runs on the main thread;
                                                    // showingBillingDialog is left unchanged.
                                                    withContext(Dispatchers.Main) { postMessage(result.message) }
                                                }

                                                is ApiState.Success<*> ->
                                                {
                                                    val setStatus =  CoroutineScope(ioDispatcher).launch {
                                                        setSubscriptionStatusUseCase.setSubscriptionStatus("active")
                                                    }

                                                    // Waiting for the status write means gotoSubscriptionScreen
                                                    // becomes true only after "active" has been stored.
                                                    setStatus.join()

                                                    // A restored purchase (no card chosen) names its own product.
                                                    _uiState.update {
                                                        // Example: with no plan chosen and a purchase whose
                                                        // products are ["p1"], currentProductId becomes
                                                        // "p1".
                                                        it.copy(gotoSubscriptionScreen = true, currentProductId = it.currentProductId ?: purchase.products.firstOrNull())
                                                    }
                                                }
                                            }
                                        }


                                }
                            }
                        } catch (e: Exception) {
                            // Any exception, from the loop or from collect, is only printed;
                            // isLoading and the error field are not updated.
                            e.printStackTrace()
                        }
                    }
                }
            }

            is ExpiredPlanUiEvent.Loading -> _uiState.update {
                it.copy(isLoading = event.loading)
            }

            ExpiredPlanUiEvent.Logout ->
            {
                viewModelScope.launch(ioDispatcher) {
                    try {

                        // logoutUser is set only after logoutUserUseCase returns. If it throws,
                        // the flag stays false and the message is posted on the main thread.
                        coroutineScope { logoutUserUseCase() }
                        coroutineScope {
                            _uiState.update {
                                it.copy(logoutUser = true)
                            }
                        }
                    } catch (e: Exception) {
                        // The message is posted from a new coroutine on the main thread, because
                        // this block runs on ioDispatcher.
                        viewModelScope.launch(Dispatchers.Main) { postMessage(e.message) }
                    }
                }
            }

            is ExpiredPlanUiEvent.LogoutWarning ->
            {
                // Only shows or hides the warning; the logout itself happens in the Logout event.
                _uiState.update {
                    it.copy(logoutWarning = event.isShowing)
                }
            }
        }
    }
}
