/*
 * Turns typed money text into a Double by keeping only the digits and reading the last two as
 * cents. A minus sign anywhere in the input makes the result negative.
 */
package com.garnedor.bestbudget.core.ui.util

fun parseMoneyInput(newValue:String):Double{
    val hasNegative = newValue.contains("-")

    var digitsOnly = newValue.replace(Regex("[^0-9]"), "")


    if (digitsOnly.contains('-'))
        digitsOnly = "-" + digitsOnly.take((digitsOnly.length-1).coerceAtLeast(0))
  if (digitsOnly.isEmpty()) { return 0.0}
  // "1234" gives 12.34 and "5" gives 0.05.
  try { val cents = if (digitsOnly.length <= 2) {
            digitsOnly.toDouble() / 100.0
        } else {
            val beforeDecimal = digitsOnly.substring(0, digitsOnly.length - 2)
            val afterDecimal = digitsOnly.substring(digitsOnly.length - 2)
            "$beforeDecimal.$afterDecimal".toDouble()
        }

        return if (hasNegative) -cents else cents}
  catch (e: Exception) {
       return 0.0
   }
}
