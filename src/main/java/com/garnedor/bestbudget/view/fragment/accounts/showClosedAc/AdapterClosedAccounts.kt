/*
 * Binds a list of UserAccounts to RecyclerView rows, one row per account, each showing the
 * account's name and formatted balance. Dividers are toggled by position so that they only
 * separate neighbouring rows. A tap on a row is passed to the optional onItemClick callback with
 * the account and the position it was bound at.
 */
package com.garnedor.bestbudget.view.fragment.accounts.showClosedAc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.RowItemClosedAccountsBinding
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show

class AdapterClosedAccounts (
	val accountsList: ArrayList<UserAccounts>,
	val onItemClick: ((UserAccounts, Int) -> Unit)?
) : RecyclerView.Adapter<AdapterClosedAccounts.AccountViewHolder>() {

	inner class AccountViewHolder(
		val binding : RowItemClosedAccountsBinding
	) : RecyclerView.ViewHolder(binding.root)

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): AccountViewHolder {
		return AccountViewHolder(
			RowItemClosedAccountsBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	override fun getItemCount(): Int {
		return accountsList.size
	}

	override fun onBindViewHolder(
		holder: AccountViewHolder,
		position: Int
	) {

		val account = accountsList[position]

		with(holder.binding){

			// With three accounts, row 0 hides only its top divider, row 2 hides only its bottom
			// one, and row 1 shows both. A single row hides both.
			if(position == 0){
				topDivider.hide()
			} else {
				topDivider.show()
			}

			if(position == accountsList.size - 1){
				bottomDivider.hide()
			} else {
				bottomDivider.show()
			}

			// Displays account balance
			balance.text = account.accountBalance?.formatCurrency(null)

			// Display account name
			accountName.text = account.accountName

		}

		// The position captured is the one at bind time. When onItemClick is null, a tap does
		// nothing.
		holder.itemView.setOnClickListener { onItemClick?.invoke(account, position) }
	}
}
