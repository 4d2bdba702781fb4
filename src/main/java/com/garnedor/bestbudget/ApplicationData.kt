package com.garnedor.bestbudget

import android.content.Context

object ApplicationData {
    lateinit var bestBudgetAppInstance: BestBudgetApp

    /**
     * This one has no such fallback and needs the instance assigned first.
     */
    fun getApplicationContext2(): Context {
        return bestBudgetAppInstance.applicationContext
    }

    /**
     * Each getter returns a fixed default until the app instance is assigned, so early callers
     * still get a usable format.
     */
    fun getDateFormat(): String {
        return if (::bestBudgetAppInstance.isInitialized) bestBudgetAppInstance.dateFormat else "dd-MM-yyyy"
    }

    fun getNumberFormat(): String {
        return if (::bestBudgetAppInstance.isInitialized) bestBudgetAppInstance.numberFormat else "#,##,###.00"
    }

    fun getCurrencySymbol(showNegativeSign: Boolean): String {
        return if (::bestBudgetAppInstance.isInitialized) bestBudgetAppInstance.formatCurrency(showNegativeSign) else "- ₹"
    }
}
