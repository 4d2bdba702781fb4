package com.garnedor.bestbudget

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsWithItsResources() {
        val app = RuntimeEnvironment.getApplication() as BestBudgetApp
        assertEquals("BestBudget", app.getString(R.string.app_name))
    }
}
