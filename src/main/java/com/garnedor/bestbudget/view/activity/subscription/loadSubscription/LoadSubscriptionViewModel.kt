/*
 * Loads the user's subscription once, when the view model is created, and exposes the result as a
 * read-only state flow. The init coroutine sets the loading flag, collects GetSubscriptionUseCase
 * on the IO dispatcher and folds each ApiState into LoadSubUiState. Both Error and Success clear
 * isLoading.
 */
package com.garnedor.bestbudget.view.activity.subscription.loadSubscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.toSubscription
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoadSubscriptionViewModel @Inject constructor(private val getSubscriptionUseCase: GetSubscriptionUseCase) :
    ViewModel() {

    /**
     * Starts with isLoading false, a null status and null membership, so the screen draws nothing
     * until init sets isLoading.
     */
    private val mutableUiState: MutableStateFlow<LoadSubUiState> =
        MutableStateFlow(LoadSubUiState("", false, null, "", null))
    val uiState: StateFlow<LoadSubUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Set before collecting, so the loader shows until the first Error or Success emission
            // arrives.
            mutableUiState.update {
                it.copy(isLoading = true)
            }
            getSubscriptionUseCase.invoke().collect {
                when (it) {

                    is ApiState.Error -> {
                        // Keeps the earlier status, productId and membership; only the message and
                        // the loading flag change.
                        mutableUiState.update { model ->
                            model.copy(
                                errorMessage = it.message,
                                isLoading = false
                            )
                        }
                    }

                    is ApiState.Success -> {
                        val subscription = it.data?.toSubscription()
                        // A null subscription makes productId the text "null" through the string
                        // template. isUserMember inverts isOrganizer, so an organizer gets false
                        // and falls through to the screen's status checks.
                        mutableUiState.update { model ->
                            model.copy(
                                subscriptionStatus = subscription?.status,
                                productId = "${subscription?.productId}",
                                isUserMember = !subscription?.isOrganizer.orFalse(),
                                isLoading = false
                            )
                        }
                    }
                }
            }
        }
    }
}
