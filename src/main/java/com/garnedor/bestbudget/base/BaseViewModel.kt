/*
 * Gives view models shared LiveData fields and single-delivery events that a screen observes for
 * loading, errors, success, toasts, snackbars and info messages. It also has helpers that launch
 * work in viewModelScope on a chosen dispatcher. The extra scopes each hold their own Job, and
 * onCleared cancels them along with every job in the jobs map at that moment.
 */
package com.garnedor.bestbudget.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.utils.SingleLiveEvent
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel @Inject constructor() : ViewModel(), CoroutineScope {


    /**
     * Cancelled in onCleared through coroutineContext, which ends any coroutine launched directly
     * on this view model.
     */
    private val job = Job()

    // A single Job for this view model, combined with the main dispatcher
    override val coroutineContext: CoroutineContext
        get() = mainDispatcher + job

    /**
     * No Job is passed here, so the CoroutineScope factory adds one, which onCleared then cancels.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)

    val mainDispatcher = Dispatchers.Main
    val ioDispatcher = Dispatchers.IO
    val defaultDispatcher = Dispatchers.Default

    /**
     * Each scope gets its own Job, so cancelling one leaves the others running.
     */
    val ioScope = CoroutineScope(ioDispatcher + Job())
    val mainScope = CoroutineScope(mainDispatcher + Job())
    val defaultScope = CoroutineScope(defaultDispatcher + Job())

    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()
    val loadingMessage = MutableLiveData<String>()
    val toastEvent = SingleLiveEvent<String>()
    val dialogEvent = SingleLiveEvent<String>()
    val messageEvent = SingleLiveEvent<String>()
    val snackbarMessage = MutableLiveData<String>()
    val infoMessage = MutableLiveData<String?>()


    /**
     * Jobs stored here by key are cancelled in onCleared.
     */
    val jobs = hashMapOf<String, Job>()

    /**
     * postValue makes this callable from any thread. The message is cleared before the flag turns
     * false.
     */
    fun hideLoading() {
        loadingMessage.postValue(null)
        loading.postValue(false)
    }


    open fun onReady() {
    }


    /**
     * Uses setValue, so it must run on the main thread. A null message is ignored.
     */
    fun postMessage(message: String?) {
        if (message != null) messageEvent.value = message
    }

    fun postError(message: String?) = errorMessage.postValue(message)

    fun postSuccess(message: String?) = successMessage.postValue(message)

    /**
     * The fragment clears a shown message through these from inside its observer; an unchanged
     * value is not set again, so the clearing ends after one null delivery.
     */
    fun setInfoMessage(message: String?) { if (infoMessage.value != message) infoMessage.value = message }

    /**
     * Same equality guard as setInfoMessage: setting the value it already holds does nothing, so
     * observers are not notified again.
     */
    fun setErrorMessage(message: String?) { if (errorMessage.value != message) errorMessage.value = message }

    fun showLoading() {
        loadingMessage.postValue(null)
        loading.postValue(true)
    }

    /**
     * Sets msg and then null on the main thread. Active observers receive the message once, and a
     * newly attached observer sees null rather than a repeat.
     */
    fun postSnackbar(msg: String) {
        viewModelScope.launch(Dispatchers.Main) {
            snackbarMessage.value = msg
            snackbarMessage.value = null
        }
    }

    /**
     * The block runs on Default but belongs to viewModelScope, so clearing the view model cancels
     * it.
     */
    fun launchInViewModelScopeWithDefault(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) { block() }
        }
    }

    fun launchInViewModelScopeWithIO(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { block() }
        }
    }

    /**
     * No dispatcher is given, so the block runs on viewModelScope's own main dispatcher.
     */
    fun launchInViewModelScopeWithMain(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch { block() }
    }

    suspend fun withMainContext(block: suspend CoroutineScope.() -> Unit) {
        withContext(Dispatchers.Main) { block() }
    }

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
        ioScope.coroutineContext.cancel()
        defaultScope.coroutineContext.cancel()
        mainScope.coroutineContext.cancel()
        uiScope.coroutineContext.cancel()
        ioDispatcher.cancel()
        mainDispatcher.cancel()
        defaultDispatcher.cancel()
        jobs.forEach {
            it.value.cancel()
        }
    }
}
