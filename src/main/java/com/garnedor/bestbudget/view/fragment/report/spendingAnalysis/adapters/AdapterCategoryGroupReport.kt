/*
 * Binds each CategoryGroupReport to a row that shows a tinted bar, formatted amount, rounded
 * percent and name. Inflation goes through BaseAdapter with the row binding's inflate reference.
 * Each row's click is wired to AdapterItemClickListener with code 3, passing this adapter, the
 * item and its position.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.adapters

import android.graphics.Color
import com.garnedor.bestbudget.base.BaseAdapter
import com.garnedor.bestbudget.data.model.response.CategoryGroupReport
import com.garnedor.bestbudget.databinding.RowItemGroupAllocationsBinding
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.parsePercent
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup.AdapterItemClickListener
import kotlin.math.roundToInt

/**
 * colors is indexed by row position, so it needs at least as many entries as dataList.
 */
class AdapterCategoryGroupReport(
    private val dataList: ArrayList<CategoryGroupReport>,
    private val colors: IntArray,
    val listener: (CategoryGroupReport, Int) -> Unit,
) : BaseAdapter<RowItemGroupAllocationsBinding, CategoryGroupReport>(
    RowItemGroupAllocationsBinding::inflate,
    dataList
) {
    override fun bindItem(holder: BaseAdapter<RowItemGroupAllocationsBinding, CategoryGroupReport>.BaseViewHolder, item: CategoryGroupReport, position: Int) {
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 becomes "#336699" and
        // parseColor yields an opaque tint.
        val colorHex = String.format("#%06X", 0xFFFFFF and colors[position])
        (holder.binding as RowItemGroupAllocationsBinding).apply {
            spacer.background.setTint(Color.parseColor(colorHex))

            titleText.text = item.amount.formatAmount(holder.itemView.context)
            // If parsePercent yields 12.5, roundToInt gives 13 and the row shows "13%".
            remainingText.text = "${item.percent.parsePercent().roundToInt()}%"
            amountText.text = item.name

            // Only the last row swaps its dividers; every other row gets the default ones back.
            if (position == dataList.lastIndex) {
                topDivider.show()
                bottomDivider.hide()
            } else {
                topDivider.hide()
                bottomDivider.show()
            }
            // A fresh listener is set on every bind, so a recycled row always carries its current
            // item and position.
            rootLayout.setOnClickListener(
                AdapterItemClickListener(
                    this@AdapterCategoryGroupReport,
                    item,
                    position,
                    3
                )
            )
        }
    }
}
