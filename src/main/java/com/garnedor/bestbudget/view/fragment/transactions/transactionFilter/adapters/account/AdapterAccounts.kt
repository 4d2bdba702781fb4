/*
 * Lists accounts as checkboxes in a RecyclerView and derives each row's checked state from
 * selectedAccountIds, then writes that state back to the UserAccounts item. The change listener is
 * removed before isChecked is set and attached again afterwards, so binding does not trigger
 * CategoryCheckListener. The category field is stored but is not read by the code here.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.CategoryCheckListener
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.RowItemCheckboxBinding
import com.garnedor.bestbudget.utils.accounts.AccountCategory
import com.garnedor.bestbudget.view.adapter.AccountsCallback

class AdapterAccounts(
    val accounts: ArrayList<UserAccounts>,
    val category: AccountCategory?,
    var selectedAccountIds: Set<String?>?,
    val accountsCallback: AccountsCallback,
) : RecyclerView.Adapter<AdapterAccounts.ViewHolder>() {


    inner class ViewHolder(val binding: RowItemCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowItemCheckboxBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val account = accounts[position]
        holder.binding.let { binding ->
            binding.checkBox.text = account.accountName
            binding.checkBox.setOnCheckedChangeListener(null)
            // There are three cases. A null set selects no account. An empty set selects every
            // account. Otherwise an account is selected only when its accountId is in the set:
            // with {"x"}, account "x" is checked and "y" is not. AdapterPayee differs here, since
            // it keeps the stored flag when its set is empty.
            if (selectedAccountIds == null) account.isSelected = false
            else
                selectedAccountIds?.run {
                    account.isSelected = if (isEmpty()) true
                    else {
                        var flag = false
                        for (item in this) {
                            if (item == account.accountId) {
                                flag = true
                                break
                            }
                        }
                        flag
                    }
                }
            val isSelected = account.isSelected
            binding.checkBox.isChecked = isSelected
            // Code 2 with this adapter identifies account rows to CategoryCheckListener. The
            // listener is attached only after isChecked has been set.
            binding.checkBox.setOnCheckedChangeListener(CategoryCheckListener(2, account, this@AdapterAccounts))
        }
    }
}
