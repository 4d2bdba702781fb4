/*
 * Turns a tap on a category row into a call on the adapter's categoryOptionCallback. Type 0 asks
 * to edit the category by its id. Any other type opens the options menu with the row's id, name
 * and allocated amount.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.util.Log
import android.view.View
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.utils.extensions.toDoubleOrZero

class CategoryClickListener private constructor(
    private val type: Int, // 0 for edit, 1 for options
    private val category: CategoryData,
    private val categoryAdapter: AdapterManageCategory
) : View.OnClickListener {

    /**
     * The argument order picks the type: category first builds the options listener (1), and
     * adapter first (below) builds the edit listener (0).
     */
    constructor(category: CategoryData, categoryAdapter: AdapterManageCategory) :
        this(1, category, categoryAdapter)

    constructor(categoryAdapter: AdapterManageCategory, category: CategoryData) :
        this(0, category, categoryAdapter)

    override fun onClick(view: View?) {
        when (type) {
            0 -> categoryAdapter.categoryOptionCallback.onAction(
                CategoryOrGroupAction.EditCategory(category.categoryId)
            )

            else -> {
                val amountAllocated = category.amountAllocated
                Log.d("IS ASD", category.amountAllocated.toDoubleOrZero().toString())
                // A null id or name is sent as an empty string, and the kind "Category" is what
                // the fragment checks to show category-only options.
                categoryAdapter.categoryOptionCallback.onOptionSelected(
                    view!!,
                    category.categoryId ?: "",
                    category.categoryName ?: "",
                    "Category",
                    amountAllocated
                )
            }
        }
    }
}
