/*
 * Shows one row per month and styles each one: selected months get the highlight colors, others
 * the plain colors, and months whose parsed date lies before startDate or after endDate are greyed
 * and disabled. Taps go through ClickDispatcher with the adapter and the month model.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.adapter

import app.clicks.ClickDispatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.MonthModel
import com.garnedor.bestbudget.databinding.RowItemCalendarMonthBinding
import com.garnedor.bestbudget.utils.extensions.parseDate
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.BudgetFragmentObserver
import java.util.Date

class AdapterMonth(
    private val monthList: List<MonthModel>,
    private val monthYear: String?,
    private val startDate: Date?,
    private val endDate: Date?,
    val listener: BudgetFragmentObserver?,
) : RecyclerView.Adapter<AdapterMonth.CategoryHolder>() {
    inner class CategoryHolder(val binding: RowItemCalendarMonthBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return monthList.size
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val month = monthList[position]
        with(holder.binding) {
            monthText.text = month.monthName
            val context = holder.itemView.context
            holder.itemView.setOnClickListener(ClickDispatcher(26, this@AdapterMonth, month))
            // Rows are recycled, so the enabled state and tints are reset on every bind before the
            // selection and range checks apply fresh styling.
            holder.itemView.isEnabled = true
            root.background?.setTintList(null)
            monthText.background?.setTintList(null)
            if (month.isSelected) {
                monthContainer.background.setTint(context.getColor(R.color._3372BC))
                monthText.setTextColor(context.getColor(R.color.white))
            } else {
                monthText.setTextColor(context.getColor(R.color.color_3B3B3B))
                monthText.setBackgroundColor(context.getColor(R.color.color_B2B2B2))
            }

            // The month name and monthYear are joined and parsed with pattern MMM yyyy; if parsing
            // gives null, the current time is used, so the range checks then compare against now.
            val selectedDate = "${month.monthName} ${monthYear}".parseDate("MMM yyyy") ?: Date()

            // A null startDate or endDate throws at its !! and the catch leaves the row enabled
            // with its selection styling, skipping any check not yet run.
            try {
                if (startDate!! > selectedDate) {
                    monthText.setTextColor(context.getColor(R.color.color_C8C8C8))
                    root.background.setTint(context.getColor(R.color.color_DBDBDB))
                    monthText.background.setTint(context.getColor(R.color.color_DBDBDB))
                    holder.itemView.isEnabled = false
                    // This return leaves onBindViewHolder itself, since with is inline, so an
                    // out-of-range row skips the end-date check.
                    return
                }
                if (selectedDate > endDate!!) {
                    monthText.setTextColor(context.getColor(R.color.color_C8C8C8))
                    root.background.setTint(context.getColor(R.color.color_DBDBDB))
                    monthText.background.setTint(context.getColor(R.color.color_DBDBDB))
                    holder.itemView.isEnabled = false
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val layout = LayoutInflater.from(parent.context)
        val binding = RowItemCalendarMonthBinding.bind(
            layout.inflate(
                R.layout.row_item_calendar_month, parent, false
            )
        )
        return CategoryHolder(binding)
    }
}
