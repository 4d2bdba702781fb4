package com.garnedor.bestbudget.utils.userPref

val UserCurrency.currencyName: String
    get() = UserCurrency.getCurrencyName(this)

/**
 * The when has no else branch, so it compiles only while every UserCurrency subtype is listed; a
 * new currency needs its own branch here.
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
