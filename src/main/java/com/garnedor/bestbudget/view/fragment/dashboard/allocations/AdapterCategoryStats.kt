/*
 * Binds each CategoriesAllocations entry to a row that shows a tinted circle, the formatted
 * allocated amount, a rounded percentage and the name. The row color is read from colorsIntArray
 * at the same index as the list entry, so the array must be at least as long as dataList. Rows
 * have no click handling.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.allocations

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoriesAllocations
import com.garnedor.bestbudget.databinding.RowItemGroupAllocationsBinding
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.toPercent
import kotlin.math.roundToInt

class AdapterCategoryStats(
    val dataList : ArrayList<CategoriesAllocations>,
    val colorsIntArray : IntArray
) : RecyclerView.Adapter<AdapterCategoryStats.ViewHolder>() {

    override fun getItemCount() = dataList.size

    inner class ViewHolder(val binding : RowItemGroupAllocationsBinding)
        : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onBindViewHolder(holder : ViewHolder, position : Int) {
        val item = holder
        val data = dataList[position]
        /**
         * The mask drops the alpha byte, so the tint is always opaque: for example, 0x804CAF50
         * becomes "#4CAF50", and parseColor reads that as fully opaque.
         */
        val hex = String.format("#%06X", (0xFFFFFF and colorsIntArray[position]))
        item.binding.apply {
            // The drawable is assigned first because setTint on the next line acts on whatever
            // background spacer holds at that moment.
            spacer.background = AppCompatResources.getDrawable(item.itemView.context, R.drawable.color_circle_96)
            spacer.background.setTint(Color.parseColor(hex))
            // titleText receives the formatted amount and amountText receives the name, so the
            // view ids do not match their contents.
            titleText.text = data.amountAllocated.formatCurrency(item.itemView.context, textColor = R.color.text_color)
            // roundToInt rounds to the nearest whole number, so a toPercent result of 33.6 shows
            // as "34%".
            remainingText.text = "${data.percent.toPercent().roundToInt()}%"
            amountText.text = data.name
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) = ViewHolder(
        RowItemGroupAllocationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
