/*
 * Holds one loading flag as LiveData that the UI can observe and that code on any thread can set.
 */
package com.garnedor.bestbudget.utils

import androidx.lifecycle.MutableLiveData
import javax.inject.Singleton

@Singleton
class LoadingFlow {
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)


    @Synchronized
    fun setLoading(isLoading:Boolean){
        // postValue hands the value over to the main thread; several posts made before that thread
        // runs deliver only the last.
        loading.postValue(isLoading)
    }

    // The other names repositories set the state by; each one is setLoading.
    var value: Boolean
        get() = loading.value ?: false
        set(isLoading) = setLoading(isLoading)

    suspend fun emit(isLoading: Boolean) = setLoading(isLoading)

    fun tryEmit(isLoading: Boolean) = setLoading(isLoading)

    fun update(isLoading: Boolean) = setLoading(isLoading)

    fun setActive(isLoading: Boolean) = setLoading(isLoading)

    fun show(isLoading: Boolean) = setLoading(isLoading)

}
