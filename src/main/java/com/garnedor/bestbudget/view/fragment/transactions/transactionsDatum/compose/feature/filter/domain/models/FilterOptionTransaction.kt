/*
 * Lists the six options the transaction filter offers: accounts, categories, date, payees, status
 * and type. Each object fixes the text and icon that BestBudgetFilter requires. The class is
 * Parcelable, so a selected option can be passed in a Bundle or in saved state.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.BestBudgetFilter
import kotlinx.parcelize.Parcelize

/**
 * Both properties are final, so no option can override the text or icon it passes to this
 * constructor; each object also carries its own Parcelize annotation.
 */
@Parcelize
sealed class FilterOptionTransaction(
    final override val text: String,
    @DrawableRes final override val icon: Int
) : BestBudgetFilter, Parcelable {
    /**
     * [icon]: R.drawable.arrow_complete_right [text]: "Accounts"
     */
    @Parcelize
    data object Accounts : FilterOptionTransaction("Accounts", R.drawable.arrow_complete_right)

    /**
     * [icon]: R.drawable.pie_chart [text]: "Categories"
     */
    @Parcelize
    data object Categories : FilterOptionTransaction("Categories", R.drawable.pie_chart)

    /**
     * [icon]: R.drawable.calendar [text]: "Date"
     */
    @Parcelize
    data object Date : FilterOptionTransaction("Date", R.drawable.calendar)

    /**
     * [icon]: R.drawable.comment [text]: "Payees"
     */
    @Parcelize
    data object Payees : FilterOptionTransaction("Payees", R.drawable.comment)

    /**
     * [icon]: R.drawable.group [text]: "Status"
     */
    @Parcelize
    data object Status : FilterOptionTransaction("Status", R.drawable.group)

    /**
     * [icon]: R.drawable.swap [text]: "Type"
     */
    @Parcelize
    data object Type : FilterOptionTransaction("Type", R.drawable.swap)
}
