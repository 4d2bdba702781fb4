/*
 * Holds the add/edit payee form state and sends it to the payee repository. The screen writes the
 * name, category and direction fields, then calls createPayee or updatePayee. Each method builds a
 * request from those fields, runs the repository flow on the IO dispatcher, collects it in the
 * view model's scope and hands the result to the given callbacks. Only Error and Success states
 * reach a callback.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddPayeeReq
import com.garnedor.bestbudget.data.model.request.EditPayeeReq
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepository
import com.garnedor.bestbudget.utils.validator.NameValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class AddEditPayeeVM @Inject constructor(val repository: PayeesRepository, val dataStoreHelper: DataStoreHelper) :
    BaseViewModel() {

    var payeeName: String? = null
    var payeeId: String? = null
    var categoryName: String? = null
    var categoryId: String? = null
    var fragmentName: String? = null

    var sourceFragment: String? = null
    /**
     * Stays "Outflow" until a direction radio button is checked, and is sent as it stands in both
     * requests.
     */
    var directionType: String = "Outflow"

    val payeeLiveData = MutableLiveData<PayeesData>()

    val nameValidator = NameValidator("Payee Name")

    val messageLiveData = MutableLiveData<String>()

    override fun onReady() {

    }

    fun createPayee(callback: (PayeesData) -> Unit, errorCallback: (String) -> Unit) {
        viewModelScope.launch {
            // The first field is null for a new payee. A Success is cast to PayeesData, so any
            // other payload type throws ClassCastException.
            repository.createPayee(AddPayeeReq(null, payeeName, directionType, categoryId))
                .flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Error -> errorCallback(state.message)
                        is ApiState.Success<*> -> callback(state.data as PayeesData)
                    }
                }
        }
    }

    fun updatePayee(callback: () -> Any, errorCallback: (String) -> Unit) {
        viewModelScope.launch {
            // Only the id, name, direction and category are sent, and the second field is null.
            repository.updatePayee(EditPayeeReq(payeeId, null, payeeName, directionType, categoryId))
                .flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Error -> errorCallback(state.message)
                        is ApiState.Success<*> -> {
                            // A successful update returns a message text
                            val message = state.data as String
                            // The message is posted before the callback runs. For this screen the
                            // callback is PayeeAction type 2, which leaves the screen.
                            showMessage(message)
                            callback()
                        }
                    }
                }
        }
    }

    /** The server's answer to a saved edit, shown as a toast. */
    fun showMessage(message: String) = postMessage(message)
}
