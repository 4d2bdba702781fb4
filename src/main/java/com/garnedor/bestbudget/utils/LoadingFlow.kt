package com.garnedor.bestbudget.utils

import androidx.lifecycle.MutableLiveData
import javax.inject.Singleton

@Singleton
class LoadingFlow {
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)


    @Synchronized
    fun setLoading(isLoading:Boolean){
        // postValue allows calls from any thread. Several calls made before the main thread runs
        // may deliver only the last value.
        loading.postValue(isLoading)
    }

}
