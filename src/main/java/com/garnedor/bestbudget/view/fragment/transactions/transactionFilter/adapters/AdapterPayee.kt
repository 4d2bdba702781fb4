/*
 * Lists payees as checkboxes in a RecyclerView. Each bind works out the checked state, writes it
 * back to the PayeesData item and shows it, so the list items carry the selection. The check
 * listener is removed while isChecked is set and attached again afterwards, so binding does not
 * report a change. changeHandler is built once from this adapter.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.CategoryCheckListener
import app.clicks.ClickDispatcher
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.databinding.RowItemCheckboxBinding
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.FilterDataCallback

class AdapterPayee(
    val payees: List<PayeesData>,
    var ids: Set<String?>?,
    val callback: FilterDataCallback,
) : RecyclerView.Adapter<AdapterPayee.ViewHolder>() {

    inner class ViewHolder(val binding: RowItemCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return payees.size
    }

    val changeHandler = PayeeSelectAllHandler(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowItemCheckboxBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val payeeData = payees[position]
        holder.binding.run {

            checkBox.text = payeeData.payeeName
            // A non-empty ids set overrides the stored flag: with ids {"a"}, payee "a" becomes
            // selected and "b" becomes unselected. With null or empty ids, the flag already on
            // each item is kept.
            if (!ids.isNullOrEmpty()) {
                payeeData.isSelected = false
                payeeData.isSelected = ids?.contains(payeeData.payeeId).orFalse()
            }
            val isSelected = payeeData.isSelected
            // Without this, setting isChecked on a reused holder would fire the previous row's
            // CategoryCheckListener and change that payee.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = isSelected


            // Row clicks go to ClickDispatcher with code 27, separate from the checkbox's own
            // change listener.
            holder.itemView.setOnClickListener(ClickDispatcher(27, holder, payeeData))
            checkBox.setOnCheckedChangeListener(CategoryCheckListener(1, payeeData, this@AdapterPayee))
        }

    }


}
