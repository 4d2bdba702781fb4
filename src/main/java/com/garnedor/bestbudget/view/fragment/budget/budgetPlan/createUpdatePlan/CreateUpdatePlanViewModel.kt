/*
 * Holds the state of the create/edit budget-plan screen and sends it through BudgetRepository and
 * ProfileRepository. The screen fills in the public fields, then calls one of the action methods.
 * Each action launches in viewModelScope, collects the repository flow and reacts to ApiState:
 * Success runs the caller's onSuccess callback, and Error goes to postMessage. Any other state is
 * ignored. Creating a first budget chains into a profile update and a local device registration
 * before onSuccess runs.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class CreateUpdatePlanViewModel @Inject constructor(
    val budgetRepository: BudgetRepository,
    val profileRepository: ProfileRepository,
    val registerDeviceLocallyUseCase: RegisterDeviceLocallyUseCase
) : BaseViewModel() {

    /**
     * Read by deleteBudget and updateBudget as the target of the request; it must be set before
     * either is called.
     */
    var budgetId = ""
    var budgetName = ""
    /**
     * Passed to updateBudgetAPI on every update, not only when it changed.
     */
    var isDefaultBudget = false
    var memberCount = 0
    /**
     * The budget as it was loaded, the baseline that updateBudget compares against. When it is
     * null, every comparison is against null, so each field is sent as it stands.
     */
    var selectedBudget: Budget? = null

    /**
     * The member ids chosen on the share screen; passed to the repository as-is, including when
     * null.
     */
    var budgetMembers: List<String>? = null

    /**
     * Both formats start from the app-wide stored patterns when the view model is built, so a new
     * budget defaults to the user's preferences.
     */
    var dateFormat: UserDateFormat = UserDateFormat.fromPattern(ApplicationData.getDateFormat())
    var numberFormat: UserNumberFormat = UserNumberFormat.fromPattern(ApplicationData.getNumberFormat())

    // Map the stored currency symbol to its currency, falling back to USD
    var currency: UserCurrency = when (ApplicationData.getCurrencySymbol(false)) {
        "$" -> UserCurrency.USD()
        "\u20AC" -> UserCurrency.EUR()
        "\u00A3" -> UserCurrency.GBP()
        "\u20B9" -> UserCurrency.INR()
        "Dhs" -> UserCurrency.AED()
        "RM" -> UserCurrency.MYR()
        "S$" -> UserCurrency.SGD()
        "\u5143" -> UserCurrency.HKD()
        "\u20B1" -> UserCurrency.PHP()
        "\u20AA" -> UserCurrency.ILS()
        "Rf" -> UserCurrency.MVR()
        "\u09F3" -> UserCurrency.BDT()
        "Rs" -> UserCurrency.PKR()
        "\u0DBB\u0DD4" -> UserCurrency.LKR()
        "\u0930\u0941" -> UserCurrency.NPR()
        else -> UserCurrency.USD()
    }

    /**
     * Creates a budget from the current currency, formats and members, sending an empty list when
     * no members were chosen.
     */
    fun addBudget(androidDeviceId: String, budgetName: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            budgetRepository.createNewBudgetAPI(budgetName, currency, dateFormat, numberFormat, budgetMembers.orEmpty())
                    .flowOn(ioDispatcher)
                    .collect { state ->
                        if (state is ApiState.Success) {
                            onSuccess()
                        }
                        if (state is ApiState.Error) {
                            postMessage(state.message)
                        }
                    }
        }
    }

    /**
     * Unlike addBudget, this sends no member list. On success it hands over to
     * updateFirstTimeUser, so onSuccess only fires after the profile update also succeeds.
     */
    fun createFirstBudget(androidDeviceId: String, budgetName: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            budgetRepository.createFirstBudget(budgetName, currency, dateFormat, numberFormat)
                    .flowOn(ioDispatcher)
                    .collect { state ->
                        if (state is ApiState.Success) {
                            // Keeps a loading indicator up while the second request runs.
                            showLoading()
                            updateFirstTimeUser(onSuccess)
                        }
                        if (state is ApiState.Error) {
                            postMessage(state.message)
                        }
                    }
        }
    }

    /**
     * Collects the profile flow on the IO dispatcher, then switches to Main for the callback and
     * the error message so that they run on the main thread.
     */
    private fun updateFirstTimeUser(onSuccess: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                profileRepository.updateFirstTimeUser()
                        .collect { apiState ->
                            when (apiState) {
                                is ApiState.Success -> {
                                    // Local device registration happens only after the server
                                    // marks the user as no longer first-time, and before the
                                    // screen is told to continue.
                                    registerDeviceLocallyUseCase.invoke()
                                    withContext(Dispatchers.Main) {
                                        onSuccess()
                                    }
                                }

                                is ApiState.Error -> withContext(Dispatchers.Main) {
                                    postMessage(apiState.message)
                                }
                            }
                        }
            }
        }
    }

    /**
     * Removes the budget whose id is held in budgetId. The try also catches exceptions thrown
     * while building or collecting the flow and posts their message.
     */
    fun deleteBudget(onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                budgetRepository.deleteBudget(budgetId)
                        .flowOn(ioDispatcher)
                        .collect {
                            when (it) {
                                is ApiState.Success -> {
                                    onSuccess()
                                }

                                is ApiState.Error -> {
                                    postMessage(it.message)
                                }
                            }
                        }
            } catch (ex: Exception) {
                postMessage(ex.message)
            }
        }
    }

    fun updateBudget(androidDeviceId: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // Values unchanged from the loaded budget are sent as null
            val updatedBudgetName = if (budgetName == selectedBudget?.budgetName) null else budgetName
            // Each comparison relies on the type's equals. For example, if the loaded currency is
            // USD and the user picks EUR, EUR is sent; if USD is kept, null is sent.
            val updatedCurrency = if (currency == selectedBudget?.currency) null else currency
            val updatedDateFormat = if (dateFormat == selectedBudget?.dateFormat) null else dateFormat
            val updatedNumberFormat = if (numberFormat == selectedBudget?.numberFormat) null else numberFormat

            // The device id, isDefaultBudget and the members are always sent, whether or not they
            // changed.
            budgetRepository.updateBudgetAPI(
                budgetId, updatedBudgetName, updatedCurrency, updatedDateFormat, updatedNumberFormat, androidDeviceId, isDefaultBudget, budgetMembers
            )
                .flowOn(ioDispatcher)
                .collect { state ->
                        if (state is ApiState.Success) {
                            onSuccess()
                        }
                        if (state is ApiState.Error) {
                            postMessage(state.message)
                        }
                    }
        }
    }

}
