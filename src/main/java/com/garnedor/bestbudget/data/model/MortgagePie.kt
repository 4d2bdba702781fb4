/*
 * Pairs a text label with a percent value, stored as a Double, in one immutable record.
 */
package com.garnedor.bestbudget.data.model

data class MortgagePie(
    val label: String,
    val percent: Double,
)
