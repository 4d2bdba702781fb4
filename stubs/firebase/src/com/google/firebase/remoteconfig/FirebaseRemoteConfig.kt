// Stand-in for com.google.firebase:firebase-config, which the registry doesn't serve: the members the
// app calls. There is no Remote Config server here, so a fetch activates nothing and every key reads
// as having no value, as the library answers when it can't reach its server and has no defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** True when fetched values were activated; with no server nothing newer is fetched. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The active value of [key] as a long: 0, since no value is ever activated. */
    fun getLong(key: String): Long = 0L

    companion object {
        private val default = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
