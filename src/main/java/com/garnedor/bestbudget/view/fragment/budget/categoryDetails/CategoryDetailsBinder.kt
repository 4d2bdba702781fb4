/*
 * Applies one of two kinds of update to the CategoryDetails screen, chosen by the mode fixed at
 * construction. Mode 0 takes a tab View and switches the screen between the allocation panel and
 * the transfer panel, swapping backgrounds, icons, text colours and which card is raised. Any
 * other mode takes a CategoryStatsDatum and writes current-month and previous-period figures into
 * the value fields as styled amounts, then dims each option row whose figure is zero. All visible
 * state lives in the fragment's binding; the binder keeps only the fragment and the mode.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import android.view.View
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryStatsDatum
import com.garnedor.bestbudget.utils.extensions.amountOrZero
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.toStyledAmount

/**
 * Invoked with an untyped value, so the caller must pair the mode with the right payload type.
 */
class CategoryDetailsBinder(val fragment: CategoryDetails, val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(view: Any?) {
        // Mode 0 casts to a non-null View, so a null or non-View value throws; other modes cast to
        // a nullable CategoryStatsDatum, so null passes but any other type throws.
        when (mode) {
            0 -> {
                val tab = view as View
                // Only budgetLayout selects the allocation panel; any other view passed in,
                // spentLayout included, takes the transfer branch.
                if (tab == fragment.binding.budgetLayout) {
                    fragment.binding.btnTransfer.hide()
                    fragment.binding.allocationContainer.show()
                    fragment.binding.transferContainer.hide()
                    fragment.binding.budgetLayout.setBackgroundResource(R.drawable.budget_settings_option_selected_bg)
                    // The raised card marks the active panel: the summary card at 8f here, and the
                    // footer card at 8f in the other branch.
                    fragment.binding.summaryCard.cardElevation = 8f
                    fragment.binding.footerCard.cardElevation = 0f
                    fragment.binding.iconOne.setImageResource(R.drawable.ic_budget_icon)
                    fragment.binding.valueTwo.setTextColor(fragment.attachedContext.getColor(R.color.colorAccent))
                    fragment.binding.spentLayout.setBackgroundResource(R.drawable.budget_settings_option_normal_bg)
                    fragment.binding.iconFour.setImageResource(R.drawable.ic_more_vertical)
                    fragment.binding.valueEleven.setTextColor(fragment.attachedContext.getColor(R.color.colorPrimaryDark))
                } else {
                    fragment.binding.allocationContainer.hide()
                    fragment.binding.transferContainer.show()
                    fragment.binding.btnTransfer.show()
                    fragment.binding.footerCard.cardElevation = 8f
                    fragment.binding.summaryCard.cardElevation = 0f
                    fragment.binding.budgetLayout.setBackgroundResource(R.drawable.budget_settings_option_normal_bg)
                    fragment.binding.iconOne.setImageResource(R.drawable.ic_ab_expand)
                    fragment.binding.valueTwo.setTextColor(fragment.attachedContext.getColor(R.color.colorNeutralLight))
                    fragment.binding.spentLayout.setBackgroundResource(R.drawable.budget_settings_option_selected_bg)
                    fragment.binding.iconFour.setImageResource(R.drawable.ic_transfer_category)
                    fragment.binding.valueEleven.setTextColor(fragment.attachedContext.getColor(R.color.colorAccent))
                }
            }
            else -> {
                // A null datum changes nothing, so the figures already on screen stay as they
                // were.
                val figures = view as CategoryStatsDatum?
                if (figures != null) {
                    // Both available amounts pass a green positive colour; allocated and spent for
                    // the current month use the extension's defaults.
                    fragment.binding.valueFive.text = figures.currentMonthStats?.availableAmount.toStyledAmount(
                        fragment.attachedContext,
                        positiveColor = R.color.default_green_color,
                    )
                    fragment.binding.valueEight.text = figures.previousStats?.availableAmount.toStyledAmount(
                        fragment.attachedContext,
                        positiveColor = R.color.default_green_color,
                    )
                    fragment.binding.valueThree.text = figures.currentMonthStats?.allocatedAmount.toStyledAmount(
                        fragment.attachedContext
                    )
                    fragment.binding.valueOne.text = figures.currentMonthStats?.spentAmount.toStyledAmount(
                        fragment.attachedContext
                    )
                    // The three colours are passed by position, so their order must match
                    // toStyledAmount's parameters; the same three are used for the previous-period
                    // allocated and spent rows.
                    fragment.binding.valueSix.text = figures.currentMonthStats?.averageSpent.toStyledAmount(
                        fragment.attachedContext,
                        R.color.colorPrimary,
                        R.color.colorPrimary,
                        R.color.default_blue_color,
                    )
                    fragment.binding.valueFour.text = figures.previousStats?.allocatedAmount.toStyledAmount(
                        fragment.attachedContext,
                        R.color.colorPrimary,
                        R.color.colorPrimary,
                        R.color.default_blue_color,
                    )
                    fragment.binding.valueNine.text = figures.previousStats?.spentAmount.toStyledAmount(
                        fragment.attachedContext,
                        R.color.colorPrimary,
                        R.color.colorPrimary,
                        R.color.default_blue_color,
                    )
                    // Each of these three checks matches a row the click listener acts on
                    // (averageSpent with rowLayout1, previous allocated with rowLayout3, previous
                    // spent with rowLayout2). It uses the same amountOrZero() == 0.0 test that
                    // makes the listener refuse a transfer, so a dimmed row is one that will show
                    // the cannot-proceed message.
                    if (figures.currentMonthStats?.averageSpent.amountOrZero() == 0.0) {
                        fragment.binding.labelThree.setTextColor(fragment.attachedContext.getColor(R.color.colorNeutralDark))
                        fragment.binding.rowLayout1.background.setTint(fragment.attachedContext.getColor(R.color.colorNeutralFadedOne))
                    } else {
                        fragment.binding.labelThree.setTextColor(fragment.attachedContext.getColor(R.color.colorPrimary))
                        fragment.binding.rowLayout1.background.setTint(fragment.attachedContext.getColor(R.color.colorNeutralLightOne))
                    }

                    if (figures.previousStats?.allocatedAmount.amountOrZero() == 0.0) {
                        fragment.binding.labelTwo.setTextColor(fragment.attachedContext.getColor(R.color.colorNeutralDark))
                        fragment.binding.rowLayout3.background.setTint(fragment.attachedContext.getColor(R.color.colorNeutralFadedOne))
                    } else {
                        fragment.binding.labelTwo.setTextColor(fragment.attachedContext.getColor(R.color.colorPrimary))
                        fragment.binding.rowLayout3.background.setTint(fragment.attachedContext.getColor(R.color.colorNeutralLightOne))
                    }

                    if (figures.previousStats?.spentAmount.amountOrZero() == 0.0) {
                        fragment.binding.labelFour.setTextColor(fragment.attachedContext.getColor(R.color.colorNeutralDark))
                        fragment.binding.rowLayout2.background.setTint(fragment.attachedContext.getColor(R.color.colorNeutralFadedOne))
                    } else {
                        fragment.binding.labelFour.setTextColor(fragment.attachedContext.getColor(R.color.colorPrimary))
                        fragment.binding.rowLayout2.background.setTint(fragment.attachedContext.getColor(R.color.colorNeutralLightOne))
                    }
                }
            }
        }
    }
}
