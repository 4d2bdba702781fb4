/*
 * Persists states emitted to it: a Success state's data is serialized with Gson and saved under
 * "userData", and an Error state is rethrown as an Error with its message, which ends the emitting
 * flow. Every state that does not throw then sets the "isUserActive" flag.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class SetUserDetailsCollector(private val repository: ProfileRepoImpl) : FlowCollector<ApiState<*>> {

    override suspend fun emit(value: ApiState<*>) {
        handleState(value)
    }

    private suspend fun handleState(state: ApiState<*>) {
        when (state) {
            is ApiState.Error -> throw Error(state.message)
            is ApiState.Success<*> -> {
                // Save user data
                val userData = Gson().toJson(state.data)
                repository.userDataStore.saveString("userData", userData)
            }
        }

        // Set after every state except Error, which throws before reaching this line.
        repository.userDataStore.setBoolean("isUserActive")
    }

}
