/*
 * Holds one budget transaction as a Gson-mapped record whose JSON keys are bound to properties by
 * SerializedName, and which Parcelize lets pass between Android components as a Parcelable. Nearly
 * every property is nullable with a null default, so any of them may be absent.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable
import com.garnedor.bestbudget.utils.extensions.getTimeZoneName
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

/**
 * Gson fills type from either "type" or "directionType", and isRepeat from the lowercase
 * "isrepeat" key. reminderFreq defaults to "None", and timeZone defaults to the device's default
 * zone name, worked out each time an instance is built. isChecked has no SerializedName, so Gson
 * matches it by its own name.
 */
@Parcelize
data class Transactions(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("accountName")
    var accountName: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("payee")
    var payee: String? = null,
    @SerializedName("payeeId")
    var payeeId: String? = null,
    @SerializedName("accountId")

    var accountId: String? = null,
    @SerializedName("transactionDate")

    var transactionDate: String? = null,
    @SerializedName("status")

    var status: String? = null,
    @SerializedName(value = "type", alternate = ["directionType"])

    var type: String? = null,
    @SerializedName("transactionId")

    var transactionId: String? = null,
    @SerializedName("transactionType")

    var transactionType: String? = null,
    @SerializedName("createdAt")

    var createdAt: String? = null,
    @SerializedName("isEditable")

    var isEditable: Boolean? = null,
    @SerializedName("memo")

    var memo: String? = null,
    @SerializedName("repeatFrequency")

    var repeatFrequency: String? = null,
    @SerializedName("mortgageType")
    var mortgageType: String? = null,
    @SerializedName("isrepeat")
    var isRepeat: Boolean? = false,
    @SerializedName("reminderType")
    var reminderFreq: String = "None",
    @SerializedName("timeZone")
    var timeZone: String = getTimeZoneName(TimeZone.getDefault()),
    var isChecked: Boolean = false
) : Parcelable
