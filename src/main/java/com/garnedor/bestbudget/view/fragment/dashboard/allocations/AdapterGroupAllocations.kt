/*
 * Binds each CategoryGroupsAllocations entry to the same row layout that the category adapter
 * uses, showing a tinted circle, the formatted amount, a rounded percentage and the name. Unlike
 * that adapter, each row also gets a click listener built from this adapter, the row's data and
 * its position. Colors are looked up by position, so colorsIntArray must cover every index in
 * dataList.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.allocations

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryGroupsAllocations
import com.garnedor.bestbudget.databinding.RowItemGroupAllocationsBinding
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.toPercent
import com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup.AdapterItemClickListener
import kotlin.math.roundToInt

class AdapterGroupAllocations(
    val dataList : ArrayList<CategoryGroupsAllocations>,
    val colorsIntArray : IntArray,
    val listener: (CategoryGroupsAllocations, Int) -> Unit
) : RecyclerView.Adapter<AdapterGroupAllocations.ViewHolder>() {

    override fun getItemCount() = dataList.size

    inner class ViewHolder(val binding : RowItemGroupAllocationsBinding)
        : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onBindViewHolder(holder : ViewHolder, position : Int) {
        val item = holder
        val data = dataList[position]
        /**
         * Masking with 0xFFFFFF discards alpha, so for example 0xFF2196F3 becomes "#2196F3" and
         * the tint is always opaque.
         */
        val hex = String.format("#%06X", (0xFFFFFF and colorsIntArray[position]))
        item.binding.apply {
            spacer.background = item.itemView.context.getDrawable(R.drawable.color_circle_96)
            spacer.background.setTint(Color.parseColor(hex))
            titleText.text = data.amountAllocated.formatCurrency(item.itemView.context, textColor = R.color.text_color)
            // The percentage is shown as a whole number, so a toPercent result of 12.5 becomes
            // "13%".
            remainingText.text = "${data.percent.toPercent().roundToInt()}%"
            amountText.text = data
                .name
            // A new listener is set on every bind, so a recycled row reports the data it was last
            // bound to. Its position is fixed at bind time and stays the same if items move
            // without a rebind.
            rootLayout.setOnClickListener(AdapterItemClickListener( this@AdapterGroupAllocations, data, position, 1))
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) = ViewHolder(
        RowItemGroupAllocationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
