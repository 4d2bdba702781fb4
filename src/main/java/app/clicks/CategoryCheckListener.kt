/*
 * Turns one check box toggle in a filter list into a new selection. caseIndex decides which types
 * item and adapter are cast to, so a mismatched pair fails with a ClassCastException on the first
 * toggle. Each branch writes isChecked onto the toggled item and then rescans the adapter's whole
 * list rather than adding or removing one id. The reported set therefore follows the flags on the
 * items.
 */
package app.clicks

import android.widget.CompoundButton
import com.garnedor.bestbudget.data.model.response.CategoryLabel
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.AdapterPayee
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.account.AdapterAccounts
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.category.AdapterCategory

/**
 * Check box listener of the classic transaction filter's rows; [caseIndex] 0 is a category row,
 * 1 a payee row and 2 an account row. Each case stores the new state on the row's item and
 * reports the selected ids of the row's list.
 */
class CategoryCheckListener(
    val caseIndex: Int,
    val item: Any?,
    val adapter: Any?,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Sets caseIndex to 0, so onCheckedChanged takes the category branch.
     */
    constructor(categoryItem: CategoryLabel, adapterCategory: AdapterCategory, pos: Int) :
        this(0, categoryItem, adapterCategory)

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseIndex) {
            0 -> {
                val categoryItem = item as CategoryLabel
                val adapterCategory = adapter as AdapterCategory
                categoryItem.isChecked = isChecked
                // The LinkedHashSet keeps the ids in list order. A null categoryId is dropped, and
                // a null group id is sent as an empty string. Example: labels 3 checked, 4
                // unchecked and 7 checked give {3, 7}.
                adapterCategory.checkCallback.onSelectionChanged(
                    categoryItem.categoryGroupId.orEmpty(),
                    adapterCategory.categoryLabels.filter { it.isChecked }
                        .mapNotNullTo(LinkedHashSet()) { it.categoryId },
                )
            }
            1 -> {
                val payee = item as PayeesData
                val adapterPayee = adapter as AdapterPayee
                payee.isSelected = isChecked
                val selected = adapterPayee.payees.filter { it.isSelected }.mapNotNullTo(HashSet()) { it.payeeId }
                adapterPayee.ids = selected
                adapterPayee.callback.invoke(selected)
            }
            else -> {
                val account = item as UserAccounts
                val adapterAccounts = adapter as AdapterAccounts
                account.isSelected = isChecked
                val selected = adapterAccounts.accounts.filter { it.isSelected }.mapNotNullTo(HashSet()) { it.accountId }
                adapterAccounts.selectedAccountIds = selected
                // With no category set, the ids are still stored on the adapter but no callback
                // fires.
                adapterAccounts.category?.let { adapterAccounts.accountsCallback.onAccountsSelected(it, selected) }
            }
        }
    }
}
