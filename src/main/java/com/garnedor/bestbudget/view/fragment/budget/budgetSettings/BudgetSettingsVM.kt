/*
 * Holds the budget settings screen's number format, currency and date format, each seeded with a
 * default and then refreshed from stored user data by its own getter. Each getter launches a
 * coroutine that collects the DataStore flow, skipping null emissions, so it posts a new value for
 * every stored update while the flow keeps emitting. saveBudgetSettings sends the update request
 * and posts the error message on failure. On success it reloads the profile, then sets
 * settingsSaved and calls the callback.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UpdateUserDataReq
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch


@HiltViewModel
class BudgetSettingsVM @Inject constructor(private val profileRepository: ProfileRepository) :
    BaseViewModel() {

    val numberFormat: MutableLiveData<UserNumberFormat> =
        MutableLiveData(UserNumberFormat.CommaSeparation())
    val currency: MutableLiveData<UserCurrency> = MutableLiveData(UserCurrency.USD())
    val dateFormat: MutableLiveData<UserDateFormat> = MutableLiveData(UserDateFormat.DayMonthYear())
    /**
     * Copies currency's value at construction, so it starts as the USD default; nothing shown here
     * updates it when getCurrency posts.
     */
    val selectedCurrency = MutableLiveData(currency.value)
    /** Set after a save went through; BudgetSettings then clears its changed flags. */
    val settingsSaved = MutableLiveData<Unit>()

    fun getCurrency() {
        viewModelScope.launch {
            profileRepository.getUserDataFromDataStore().filterNotNull().collect { data ->
                currency.postValue(UserCurrency.fromName(data.currency ?: "US Dollar (USD)"))
            }
        }
    }

    fun getDateFormat() {
        //Date Format
        viewModelScope.launch {
            profileRepository.getUserDataFromDataStore().filterNotNull().collect { data ->
                val dateFormat = UserDateFormat.fromDisplayFormat(data.dateFormat ?: "DD/MM/YYYY")
                // The qualifier is needed because the local dateFormat shadows the property.
                this@BudgetSettingsVM.dateFormat.postValue(dateFormat)
            }
        }

    }

    fun getNumberFormat() {
        //Number Format
        viewModelScope.launch {
            profileRepository.getUserDataFromDataStore().filterNotNull().collect { data ->
                val numberFormat = when (data.numberFormat ?: "#,##,###.00") {
                    "Comma Separation" -> UserNumberFormat.CommaSeparation()
                    "Period Separation" -> UserNumberFormat.PeriodSeparation()
                    "Comma Separation Without Grouping" -> UserNumberFormat.CommaSeparationWithoutGrouping()
                    else -> UserNumberFormat.CommaSeparation()
                }
                this@BudgetSettingsVM.numberFormat.postValue(numberFormat)
            }
        }

    }

    fun saveBudgetSettings(request: UpdateUserDataReq, success: BudgetSettingsAction) {
        viewModelScope.launch {
            // flowOn moves the upstream update work onto the IO dispatcher, while collection stays
            // in viewModelScope.
            profileRepository.updateUser(request).flowOn(Dispatchers.IO).collect {
                // Any ApiState other than Error or Success is ignored.
                when (it) {
                    is ApiState.Error -> {
                        postMessage(it.message)
                    }

                    is ApiState.Success -> {
                        // Reload the profile before reporting success
                        profileRepository.setUserDetails()
                        // Runs only after setUserDetails returns, so observers react once the
                        // profile has been reloaded.
                        settingsSaved.postValue(Unit)
                        success.invoke()
                    }
                }
            }
        }

    }
}
