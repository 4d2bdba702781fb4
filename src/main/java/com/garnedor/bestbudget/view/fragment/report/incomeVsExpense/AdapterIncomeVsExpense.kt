/*
 * Binds each FinancialRecord to a row showing its date, its net worth as currency, the size of its
 * percent change and an arrow for that change's sign. onCreateViewHolder inflates the row binding
 * and onBindViewHolder fills it from the record at the same list position.
 */
package com.garnedor.bestbudget.view.fragment.report.incomeVsExpense

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.FinancialRecord
import com.garnedor.bestbudget.databinding.RowItemIncomeVsExpenseBinding
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.setDrawable
import kotlin.math.abs
import kotlin.math.roundToInt

class AdapterIncomeVsExpense(private val dataList: ArrayList<FinancialRecord>) :
    RecyclerView.Adapter<AdapterIncomeVsExpense.ViewHolder>() {

    inner class ViewHolder(val binding: RowItemIncomeVsExpenseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        // Hyphens in the date become spaces; a null date leaves the text null.
        holder.binding.date.text = item.date?.replace("-", " ")
        holder.binding.netWorth.text = item.netWorth.formatCurrency(null)

        // Only the magnitude is shown because the arrow gives the sign: -12.6 becomes 12.6 and
        // rounds to 13.
        val percentChange = abs(item.percentChange)
        val percentage = holder.itemView.context.getString(
            R.string.label_text_percentage,
            percentChange.roundToInt().toString()
        )
        holder.binding.percentage.text = percentage

        // A change of exactly zero gives null, so no arrow is set; negative and positive values
        // pick the decrease and increase arrows.
        val drawableRes = if (item.percentChange < 0) {
            R.drawable.ic_arrow_decrease
        } else if (item.percentChange > 0) {
            R.drawable.ic_arrow_increase
        } else {
            null
        }

        drawableRes?.let {
            holder.binding.percentage.setDrawable(it, null, LayoutDirection.RIGHT, 4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowItemIncomeVsExpenseBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
