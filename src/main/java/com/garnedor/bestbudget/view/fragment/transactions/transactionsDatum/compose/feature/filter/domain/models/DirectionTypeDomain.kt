/*
 * Fixed set of transaction directions, each bundling a display name, background and content colors
 * from NewAppColors, and an icon drawable. As a Parcelable sealed class of singleton objects, a
 * chosen direction can be saved and restored, and it can be matched exhaustively in when
 * expressions.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models

import androidx.annotation.DrawableRes
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * RawValue lets Parcelize accept the Compose Color fields, which it has no built-in mapping for.
 */
@kotlinx.parcelize.Parcelize
sealed class DirectionTypeDomain(
    val name: String,
    val backgroundColor: @kotlinx.parcelize.RawValue androidx.compose.ui.graphics.Color,
    val contentColor: @kotlinx.parcelize.RawValue androidx.compose.ui.graphics.Color,
    @DrawableRes val iconRes: Int,
) : android.os.Parcelable {
    data object Income : DirectionTypeDomain(
        "Income",
        NewAppColors.incomeBackground,
        NewAppColors.incomeContent,
        R.drawable.triangle_down
    )

    data object Expense : DirectionTypeDomain(
        "Expense",
        NewAppColors.expenseBackground,
        NewAppColors.expenseContent,
        R.drawable.triangle_up
    )

    data object Transfer : DirectionTypeDomain(
        "Transfer",
        NewAppColors.transferBackground,
        NewAppColors.transferContent,
        R.drawable.transfer
    )
}
