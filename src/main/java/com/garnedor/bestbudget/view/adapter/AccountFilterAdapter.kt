/*
 * Binds a RecyclerView to rows inflated from the checkbox row layout. Each holder keeps only the
 * row's root view, with no binding reference retained for later updates.
 */
package com.garnedor.bestbudget.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.databinding.RowItemCheckboxBinding

class AccountFilterAdapter :
    RecyclerView.Adapter<AccountFilterAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates against the parent without attaching, since RecyclerView adds the row itself.
         * Passing the parent still applies its layout params.
         */
        return ViewHolder(
            RowItemCheckboxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun getItemCount(): Int = throw NullPointerException()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        throw NullPointerException()
    }
}
