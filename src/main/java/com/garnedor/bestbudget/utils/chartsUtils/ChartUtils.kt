/*
 * Groups a selection callback that reports a FinancialRecord or nothing, and an abstract pie-chart
 * base that builds an AnimatedPieViewConfig in its initializer. Each subclass gets the config with
 * a base set of values applied first, then overrides that reassign several of the same fields.
 * Because the overrides run second, their values are the ones that stay.
 */
package com.garnedor.bestbudget.utils.chartsUtils

import com.garnedor.bestbudget.data.model.response.FinancialRecord
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig

class ChartUtils {

    /**
     * Receives a chart selection: onValueSelected gets the matching record, or null when the entry
     * maps to none, and onNothingSelected runs when the selection clears.
     */
    interface OnChartValueSelectedWithLabelListener {
        fun onValueSelected(value: FinancialRecord?)
        fun onNothingSelected()
    }

    abstract class PieChart {
        val config: AnimatedPieViewConfig = AnimatedPieViewConfig()

        /**
         * Runs during construction, before any subclass initializer, so subclasses start from
         * these values and may reassign them.
         */
        init {
            // Base values
            config.a = 80
            config.b = -90f
            config.c = 3000L
            config.d = 500L
            config.e = 800L
            config.f = 18f
            config.g = 5f
            config.h = 15f
            config.i = "%1\$s%%"
            config.j = true
            config.k = 14f
            config.l = false
            config.m = 0f
            config.n = true
            config.o = true
            config.p = true
            config.r = 17
            config.s = AnimatedPieViewConfig.C
            config.t = 35
            config.u = 4
            config.v = 10
            config.w = 2
            config.x = 6
            config.y = AnimatedPieViewConfig.D
            config.z = true
            config.A = ArrayList()

            // Pie chart overrides
            config.b = -90f
            config.l = true
            config.n = false
            // maxOf returns the larger argument, so c ends up as 2000L.
            config.c = maxOf(500L, 2000L)
            config.k = 38f
            config.p = true
            config.z = true
            config.h = 1f
            config.m = 1f
            config.a = 120
        }
    }
}
