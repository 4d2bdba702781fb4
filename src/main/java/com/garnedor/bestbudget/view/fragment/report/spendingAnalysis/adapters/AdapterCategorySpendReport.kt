/*
 * A plain RecyclerView adapter that lists CategoriesReport entries in the same row layout as the
 * group report. Each row gets a tinted bar, amount, rounded percent and name, with no click
 * handling. The list and colours are fixed at construction, and the row count follows
 * reports.size.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.CategoriesReport
import com.garnedor.bestbudget.databinding.RowItemGroupAllocationsBinding
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.parseAmount
import com.garnedor.bestbudget.utils.extensions.parsePercent
import com.garnedor.bestbudget.utils.extensions.show
import kotlin.math.roundToInt

/**
 * reports and colors are read at the same position, so colors must be at least as long as reports.
 */
class AdapterCategorySpendReport(
    private val reports: List<CategoriesReport>,
    private val colors: IntArray
): RecyclerView.Adapter<AdapterCategorySpendReport.ViewHolder>() {
    inner class ViewHolder(val binding: RowItemGroupAllocationsBinding):
        RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int {
        return reports.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val report = reports[position]
        // Keeping only the low 24 bits means parseColor always gets an opaque "#RRGGBB" string,
        // whatever alpha the stored colour had.
        val colorHex = String.format("#%06X", colors[position] and 0xFFFFFF)
        holder.binding.apply {
            spacer.background.setTint(Color.parseColor(colorHex))

            // amount goes through parseAmount before formatAmount, whereas the group adapter
            // formats its amount directly.
            titleText.text = report.amount
                .parseAmount()
                .formatAmount(holder.itemView.context)
            remainingText.text = "${report.percent.parsePercent().roundToInt()}%"
            amountText.text = report.name

            // Both branches set both dividers, so a recycled view never keeps the last row's
            // divider state.
            if (position == reports.lastIndex) {
                topDivider.show()
                bottomDivider.hide()
            } else {
                topDivider.hide()
                bottomDivider.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        return ViewHolder(
            RowItemGroupAllocationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
