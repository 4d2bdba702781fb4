package com.garnedor.bestbudget

import android.content.Context

object ApplicationData {
    lateinit var bestBudgetAppInstance: BestBudgetApp

    /**
     * This one has no such fallback and needs the instance assigned first.
     */
    fun getApplicationContext(): Context {
        return bestBudgetAppInstance.applicationContext
    }

    // The budget's date pattern, as getDateFormat gives it.
    val dateFormat: String
        @JvmName("dateFormat") get() = getDateFormat()

    /**
     * Each getter returns a fixed default until the app has the default budget's formats
     * (MainActivityVM sets them), so early callers still get a usable format.
     */
    fun getDateFormat(): String {
        return appFormat { it.dateFormat } ?: "dd-MM-yyyy"
    }

    fun getNumberFormat(): String {
        return appFormat { it.numberFormat } ?: "#,##,###.00"
    }

    fun getCurrencySymbol(showNegativeSign: Boolean): String {
        return appFormat { it.formatCurrency(showNegativeSign) } ?: if (showNegativeSign) "- ₹" else "₹"
    }

    private fun appFormat(read: (BestBudgetApp) -> String): String? =
        if (!::bestBudgetAppInstance.isInitialized) null
        else try {
            read(bestBudgetAppInstance)
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
}
