/*
 * Application class that, on creation, registers itself with ApplicationData and builds a Kronos
 * clock, and holds the currency, number and date formats ApplicationData reads.
 */
package com.garnedor.bestbudget

import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class BestBudgetApp : Hilt_BestBudgetApp() {

    /**
     * Unset until assigned; reading earlier throws UninitializedPropertyAccessException, which
     * ApplicationData catches.
     */
    lateinit var currency: String
    lateinit var numberFormat: String
    lateinit var dateFormat: String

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
        // Set before the clock is built, so ApplicationData can use this instance.
        ApplicationData.bestBudgetAppInstance = this
        // NTP servers come from the "ntp.hosts" setting; with none the clock reads the device time.
        kronosClock = AndroidClockFactory.createKronosClock(
            this, ntpHosts = System.getProperty("ntp.hosts", "").split(",").filter { it.isNotBlank() })
    }
}
