// Stand-in for com.google.firebase:firebase-appdistribution-api, which the registry doesn't serve: the
// app only takes the instance; tester builds don't exist here.
package com.google.firebase.appdistribution

class FirebaseAppDistribution private constructor() {
    companion object {
        private val default = FirebaseAppDistribution()

        @JvmStatic
        fun getInstance(): FirebaseAppDistribution = default
    }
}
