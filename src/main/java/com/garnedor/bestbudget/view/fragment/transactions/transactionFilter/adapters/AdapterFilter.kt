/*
 * Renders each FilterItem as a checkable option button in a RecyclerView. Enabled items are
 * checked only when their position equals selectedPosition, and they get an
 * AdapterItemClickListener built from this adapter, the item, its position and code 4. Disabled
 * items are drawn with the disable and tint colors and their row root is turned off. The
 * TransactionFilterAction passed in is kept as a public field for other code to reach.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.FilterItem
import com.garnedor.bestbudget.databinding.RowItemFilterOptionBinding
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup.AdapterItemClickListener
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilterAction

class AdapterFilter(
    val items: List<FilterItem>,
    val listener: TransactionFilterAction
) : RecyclerView.Adapter<AdapterFilter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filterItem = items[position]
        val context = holder.itemView.context
        holder.binding.run {
            optionButton.text = context.getString(filterItem.filterName)
            optionButton.setDrawable(filterItem.drawableSrc, direction = LayoutDirection.RIGHT)
            if (filterItem.isEnabled) {
                // Because selectedPosition starts at 0, the first option shows as checked until
                // something changes selectedPosition and the rows are bound again.
                optionButton.isChecked = position == selectedPosition
                // The tag stores the row's adapter position on the button itself.
                optionButton.tag = position
                optionButton.setOnClickListener(AdapterItemClickListener(this@AdapterFilter, filterItem, position, 4))
            } else {
                // Disabled items get no tag and no click listener in this branch, and isChecked is
                // not changed here.
                holder.binding.optionButton.background.setTint(
                    holder.itemView.context.getColor(
                        R.color.disableColor
                    )
                )
                holder.binding.optionButton.setTextColor(
                    holder.itemView.context.getColor(
                        R.color.primaryTintColor
                    )
                )
                // Only the row root is disabled; the option button keeps whatever enabled state it
                // already had.
                root.isEnabled = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = layoutInflater.inflate(R.layout.row_item_filter_option, parent, false)
        val binding = RowItemFilterOptionBinding.bind(view)
        return ViewHolder(binding)
    }

    /**
     * Holds the position of the checked option, read on each bind to set isChecked.
     */
    var selectedPosition = 0
    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(val binding: RowItemFilterOptionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
