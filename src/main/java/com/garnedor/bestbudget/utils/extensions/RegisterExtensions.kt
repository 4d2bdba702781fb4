package com.garnedor.bestbudget.utils.extensions

/** The register's balances come as text: a number, or 0.0 when absent or not a number. */
fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

fun String?.orZero(): Double = toDoubleOrZero()
