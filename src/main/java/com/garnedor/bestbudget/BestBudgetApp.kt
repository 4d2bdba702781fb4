package com.garnedor.bestbudget

import android.app.Application
import com.lyft.kronos.KronosClock
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.Executors
import timber.log.Timber

@HiltAndroidApp
class BestBudgetApp : Application() {

    lateinit var currency: String
    lateinit var numberFormat: String
    lateinit var dateFormat: String

    /**
     * For example, with currency "₹", true gives "- ₹" and false gives "₹".
     */
    fun formatCurrency(showNegativeSign: Boolean): String {
        return if (showNegativeSign) {
            "- $currency"
        } else {
            currency
        }
    }

    lateinit var kronosClock: KronosClock

    override fun onCreate() {
        super.onCreate()
        Timber.tag("APP STATUS")
        Timber.d("APPLICATION LAUNCHED")
        // The instance is assigned on a background thread, so ApplicationData may still return its
        // defaults just after onCreate returns.
        Executors.newSingleThreadExecutor().execute {
            ApplicationData.bestBudgetAppInstance = this
        }
    }
}
