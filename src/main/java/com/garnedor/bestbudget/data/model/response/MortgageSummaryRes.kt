/*
 * Holds a mortgage summary that Gson reads from JSON, with each property bound to the JSON key of
 * the same name. Amounts are Doubles, the rate is a Float, and the two dates and interestPayment
 * stay unparsed Strings.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor, and a key
 * missing from the JSON leaves null, or an empty emiPaidSummary list.
 */
data class MortgageSummaryRes(
    @SerializedName("emiPaidSummary")
    var emiPaidSummary: ArrayList<EmiPaidSummary> = arrayListOf(),
    @SerializedName("cummulativeInterest")
    var cummulativeInterest: Double? = null,
    @SerializedName("cummulativePrincipal")
    var cummulativePrincipal: Double? = null,
    @SerializedName("outstandingPrincipalAmount")
    var outstandingPrincipalAmount: Double? = null,
    @SerializedName("totalAmount")
    var totalAmount: Double? = null,
    @SerializedName("monthlyEMI")
    var monthlyEMI: Double? = null,
    @SerializedName("interestRate")
    var interestRate: Float? = null,
    @SerializedName("payOffPeriod")
    var payOffPeriod: Double? = null,
    @SerializedName("loanPayOffDate")
    var loanPayOffDate: String? = null,
    @SerializedName("actualPayOffDate")
    var actualPayOffDate: String? = null,
    @SerializedName("principalPaid")
    var principalPaid: Double? = null,

    @SerializedName("interestPaid")
    var interestPaid: Double? = null,

    @SerializedName("interestPayable")
    var interestPayable: Double? = null,

    @SerializedName("interestPayment")
    var interestPayment: String? = null
)
