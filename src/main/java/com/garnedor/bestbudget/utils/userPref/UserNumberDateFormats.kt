package com.garnedor.bestbudget.utils.userPref

/** A budget's number and date formats, saved together from budget settings. */
data class UserNumberDateFormats(val numberFormat: UserNumberFormat?, val dateFormat: UserDateFormat?)
