/*
 * Creates holders for account-type rows by inflating row_item_account_type unattached and keeping
 * its binding next to the root view.
 */
package com.garnedor.bestbudget.view.fragment.accounts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.RowItemAccountTypeBinding

class AdapterAccountType : RecyclerView.Adapter<AdapterAccountType.Holder>() {
    /**
     * The root view is passed in separately as the holder's itemView; onCreateViewHolder supplies
     * binding.root, so both refer to the same row.
     */
    inner class Holder(val binding: RowItemAccountTypeBinding, v: RelativeLayout) :
        RecyclerView.ViewHolder(v)

    // This adapter has no item source, so counting and binding fail.
    override fun getItemCount(): Int = throw NullPointerException()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.nameText.apply {
            throw NullPointerException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_account_type, parent, false)
        val binding = RowItemAccountTypeBinding.bind(itemView)
        return Holder(binding, binding.root)
    }
}
