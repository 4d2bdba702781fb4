/*
 * Wraps two callbacks as one String handler: every new value goes to onRawValueChange, but only
 * values up to maxLength reach onValueChange.
 */
package com.garnedor.bestbudget.core.ui.components

class LimitedValueChange(
    private val onRawValueChange: (String) -> Unit,
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        onRawValueChange(newValue)
        if (newValue.length <= maxLength) {
            onValueChange(newValue)
        }
    }
}
