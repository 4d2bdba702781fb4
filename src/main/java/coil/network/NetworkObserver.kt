package coil.network

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager

import androidx.core.content.ContextCompat

import coil.util.SystemCallbacks

/**
 * Tracks the device's network connectivity state.
 */
internal interface NetworkObserver {

    /** Stops this observer. */
    fun shutdown()

    /** Returns the current connectivity state. */
    fun a(): Boolean

    interface Listener

    companion object {

        /**
         * Create a new [NetworkObserver] instance, or a no-op one when connectivity
         * can't be observed.
         */
        fun a(context: Context, callbacks: SystemCallbacks): NetworkObserver {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            val empty = EmptyNetworkObserver

            // Without a ConnectivityManager or the ACCESS_NETWORK_STATE permission, connectivity
            // can't be queried, so the no-op observer is used.
            if (connectivityManager == null ||
                ContextCompat.checkSelfPermission(context, ACCESS_NETWORK_STATE) != PERMISSION_GRANTED) {
                return empty
            }

            // Any exception while building the API 21 observer also falls back to the no-op
            // observer rather than reaching the caller.
            return try {
                NetworkObserverApi21(connectivityManager, callbacks)
            } catch (e: Exception) {
                empty
            }
        }
    }
}
