/*
 * Request body for adding a transaction, meant for Gson serialization: each property's JSON key
 * comes from its SerializedName annotation, and the nullable defaults let callers fill in only the
 * fields they need.
 */
package com.garnedor.bestbudget.data.model.request

import com.garnedor.bestbudget.utils.extensions.timeZoneId
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * amount starts at 0.0, reminderFreq at "None" and sent as reminderType, and timeZone is computed
 * from the device's default zone each time an instance is built; repeatFreq is sent as
 * repeatFrequency, and isEmiOrPartPay has no SerializedName.
 */
data class AddTransactionReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,
    @SerializedName("accountId")
    var accountId: String? = null,
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("payeeId")
    var payeeId: String? = null,
    @SerializedName("memo")
    var memo: String? = null,
    @SerializedName("directionType")
    var directionType: String? = null,
    @SerializedName("amount")
    var amount: Double?=0.0,
    @SerializedName("transactionDate")
    var transactionDate: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("repeatFrequency")
    var repeatFreq: String? = null,
    @SerializedName("mortgageType")
    var mortgageType: String? = null,
    @SerializedName("categoryVerified")
    var categoryVerified: Boolean? = null,
    @SerializedName("reminderType")
    var reminderFreq: String? = "None",
    @SerializedName("timeZone")
    var timeZone: String? = timeZoneId(TimeZone.getDefault()),
    var isEmiOrPartPay: Boolean = false,
    @SerializedName("transactionId")
    var transactionId: String? = null

)
