/*
 * Shows currencies in a RecyclerView with a check on the row whose name matches selectedCurrency
 * and no divider under the last row. A tap only passes the row's currency to onItemClick, and the
 * list and selection are fixed at construction, so moving the check takes a new adapter.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.databinding.RowItemSimpleChecksBinding
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.userPref.UserCurrency

class AdapterCurrency(
    val list: List<UserCurrency>,
    val selectedCurrency : UserCurrency?,
    val onItemClick : ((UserCurrency) -> Unit)?
) : RecyclerView.Adapter<AdapterCurrency.ViewHolder>() {

    override fun getItemCount() : Int{
        return list.size
    }
    override fun onBindViewHolder(holder : ViewHolder, position: Int) {
        val item = list[position]
        val isLastItem = position == list.size-1
        val binding = holder.binding
        // Both branches are needed because recycled holders keep their last divider state; with 5
        // items only position 4 hides it.
        if(isLastItem) binding.divider.hide() else binding.divider.show()
        binding.titleText.apply{
            filters = arrayOf(InputFilter.LengthFilter(60))
            text = UserCurrency.getCurrencyName(item)
        }
        // Rows are matched by name, not by instance, so a freshly built object for the same
        // currency is still checked.
        binding.checkBox.visibility = if(selectedCurrency?.let { UserCurrency.getCurrencyName(it) } == UserCurrency.getCurrencyName(item)){
            View.VISIBLE
        }else{
            View.GONE
        }
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int): ViewHolder {
        val binding = RowItemSimpleChecksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding : RowItemSimpleChecksBinding) : RecyclerView.ViewHolder(binding.root){

    }
}
