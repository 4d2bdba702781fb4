/*
 * Holds a budget id, an account id and a direction label, mapped to JSON by Gson and made
 * Parcelable through Parcelize.
 */
package com.garnedor.bestbudget.data.model.request

import android.os.Parcelable
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentTransactionReq(
    @SerializedName("budgetId")
    var budgetId: String? = null,
    @SerializedName("directionType")
    private var directionType: String? = null,
    @SerializedName("accountId")
    var accountId: String? = null
) : Parcelable {

    /**
     * Since directionType is private, this is the only way to set it after construction; it stores
     * the direction's label string rather than the enum itself.
     */
    fun addDirectionType(direction: Transaction.Direction) {
        this.directionType = direction.label
    }
}
