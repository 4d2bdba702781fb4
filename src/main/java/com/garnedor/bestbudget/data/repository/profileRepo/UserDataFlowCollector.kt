/*
 * Parses each JSON string from the source flow into UserData with Gson and forwards it downstream,
 * in order.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.response.UserData
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class UserDataFlowCollector(val downstream: FlowCollector<UserData?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-string item throws here, ending collection.
        val json = value as String
        val userData = Gson().fromJson(json, UserData::class.java)
        downstream.emit(userData)
    }
}
