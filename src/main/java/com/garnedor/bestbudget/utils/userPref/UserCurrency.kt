/*
 * Defines the fixed set of currencies as a sealed hierarchy of parcelable data classes, each with
 * defaults for display name, code and symbol. The companion builds the full list and resolves a
 * stored name or code back to an instance, falling back to USD. Top-level extensions expose the
 * same three fields under the names other code calls.
 */
package com.garnedor.bestbudget.utils.userPref

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A budget's currency. name is the label users pick from ("US Dollar (USD)"), code the ISO code the backend
 * stores and symbol what amounts are written with.
 */
sealed class UserCurrency : Parcelable {
    abstract val name: String
    abstract val code: String
    abstract val symbol: String

    /**
     * Equality is by field values, so AED() == AED(). Parcelize lets an instance go into a Bundle
     * or an Intent extra.
     */
    @Parcelize data class AED(override val name: String = "UAE Dirham (AED)", override val code: String = "AED", override val symbol: String = "Dhs") : UserCurrency()
    @Parcelize data class BDT(override val name: String = "Bangladeshi Taka (BDT)", override val code: String = "BDT", override val symbol: String = "\u09F3") : UserCurrency()
    @Parcelize data class EUR(override val name: String = "Euro (EUR)", override val code: String = "EUR", override val symbol: String = "\u20AC") : UserCurrency()
    @Parcelize data class GBP(override val name: String = "British Pound (GBP)", override val code: String = "GBP", override val symbol: String = "\u00A3") : UserCurrency()
    @Parcelize data class HKD(override val name: String = "Hong Kong Dollar (HKD)", override val code: String = "HKD", override val symbol: String = "\u5143") : UserCurrency()
    @Parcelize data class ILS(override val name: String = "Israeli New Shekel (ILS)", override val code: String = "ILS", override val symbol: String = "\u20AA") : UserCurrency()
    @Parcelize data class INR(override val name: String = "Indian Rupee (INR)", override val code: String = "INR", override val symbol: String = "\u20B9") : UserCurrency()
    @Parcelize data class LKR(override val name: String = "Sri Lankan Rupee (LKR)", override val code: String = "LKR", override val symbol: String = "\u0DBB\u0DD4") : UserCurrency()
    @Parcelize data class MVR(override val name: String = "Maldivian Rufiyaa (MVR)", override val code: String = "MVR", override val symbol: String = "Rf") : UserCurrency()
    @Parcelize data class MYR(override val name: String = "Malaysian Ringgit (MYR)", override val code: String = "MYR", override val symbol: String = "RM") : UserCurrency()
    @Parcelize data class NPR(override val name: String = "Nepalese Rupee (NPR)", override val code: String = "NPR", override val symbol: String = "\u0930\u0941") : UserCurrency()
    @Parcelize data class PHP(override val name: String = "Philippine Peso (PHP)", override val code: String = "PHP", override val symbol: String = "\u20B1") : UserCurrency()
    @Parcelize data class PKR(override val name: String = "Pakistani Rupee (PKR)", override val code: String = "PKR", override val symbol: String = "Rs") : UserCurrency()
    @Parcelize data class SGD(override val name: String = "Singapore Dollar (SGD)", override val code: String = "SGD", override val symbol: String = "S\$") : UserCurrency()
    @Parcelize data class USD(override val name: String = "US Dollar (USD)", override val code: String = "USD", override val symbol: String = "\$") : UserCurrency()

    companion object {
        // Fresh instances are created on every call, listed alphabetically by code; fromName
        // searches this list.
        fun getAllCurrencies(): List<UserCurrency> = listOf(AED(), BDT(), EUR(), GBP(), HKD(), ILS(), INR(), LKR(), MVR(), MYR(), NPR(), PHP(), PKR(), SGD(), USD())

        fun getCurrencyName(currency: UserCurrency): String = currency.name

        // Second entry point that returns exactly what getCurrencyName returns.
        fun currencyName(currency: UserCurrency): String = getCurrencyName(currency)

        /** Takes a display name or a code (the backend sends codes); anything else gives USD. */
        fun fromName(name: String?): UserCurrency =
            getAllCurrencies().firstOrNull { getCurrencyName(it) == name || it.code == name } ?: USD()
    }
}

/**
 * Always equals name, read through the companion.
 */
val UserCurrency.currencyName: String
    get() = UserCurrency.getCurrencyName(this)

/**
 * Every branch returns the instance's own symbol, so the result is always symbol. Because this
 * when is an expression over a sealed class, a new subclass will not compile until it gets a
 * branch here.
 */
val UserCurrency.currencySymbol: String
    get() = when (this) {
        is UserCurrency.AED -> symbol
        is UserCurrency.BDT -> symbol
        is UserCurrency.EUR -> symbol
        is UserCurrency.GBP -> symbol
        is UserCurrency.HKD -> symbol
        is UserCurrency.ILS -> symbol
        is UserCurrency.INR -> symbol
        is UserCurrency.LKR -> symbol
        is UserCurrency.MVR -> symbol
        is UserCurrency.MYR -> symbol
        is UserCurrency.NPR -> symbol
        is UserCurrency.PHP -> symbol
        is UserCurrency.PKR -> symbol
        is UserCurrency.SGD -> symbol
        is UserCurrency.USD -> symbol
    }

/**
 * Returns code, e.g. "INR" for INR().
 */
fun UserCurrency.getCurrencyCode(): String = code

/** The symbol amounts are written with, e.g. "\u20B9" for INR. */
fun UserCurrency.getCurrencyLabel(): String = currencySymbol

/**
 * Without a distinct JVM name, this function and the extension getCurrencyLabel would both compile
 * to a static getCurrencyLabel(UserCurrency) in the same file class and clash.
 */
@JvmName("getCurrencyLabelOf")
fun getCurrencyLabel(currency: UserCurrency): String = currency.getCurrencyLabel()
