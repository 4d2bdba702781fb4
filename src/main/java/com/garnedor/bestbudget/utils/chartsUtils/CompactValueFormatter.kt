/*
 * Shortens chart values with magnitude of 1000 or more to whole thousands with a k suffix, so 1500
 * becomes 2k and -2400 becomes -2k; smaller values print as plain floats.
 */
package com.garnedor.bestbudget.utils.chartsUtils

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

/*
 For formatting '1000'-like value to '1k'
 **/
class CompactValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return when {
            value >= 1000 -> {
                String.format(Locale.ENGLISH, "%.0fk", value / 1000)
            }
            value <= -1000 -> {
                String.format(Locale.ENGLISH, "%.0fk", value / 1000)
            }
            else -> value.toString()
        }
    }
}
