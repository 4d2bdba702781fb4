package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One account as the account endpoints send it; Parcelable because screens pass it in a Bundle
 * ("accountParcel"). Fields as the account screens read them.
 */
@Parcelize
data class UserAccounts(
    @SerializedName("accountId") var accountId: String? = null,
    @SerializedName("accountName") var accountName: String? = null,
    @SerializedName("accountType") var accountType: String? = null,
    @SerializedName("accountCategory") var accountCategory: String? = null,
    @SerializedName("accountBalance") var accountBalance: Double? = null,
    @SerializedName("balanceType") var balanceType: String? = null,
    @SerializedName("principalAmount") var principalAmount: Double? = null,
    @SerializedName("interestRate") var interestRate: Float? = null,
    @SerializedName("monthlyEMI") var monthlyEMI: Double? = null,
    @SerializedName("accountNotes") var accountNotes: String? = null,
    /** "Active" or "Closed" (the register reads it). */
    @SerializedName("status") var status: String? = null,
    /** The account's linked category (the forms prefill it for an account opened from its register). */
    @SerializedName("categoryId") var categoryId: String? = null,
    @SerializedName("categoryName") var categoryName: String? = null
) : Parcelable {
    /** Checked in the classic transaction filter's account list. */
    @IgnoredOnParcel var isSelected: Boolean = false
}
