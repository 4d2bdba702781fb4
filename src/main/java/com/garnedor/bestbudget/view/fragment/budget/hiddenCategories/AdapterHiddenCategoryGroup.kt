/*
 * Shows hidden category groups, each with its name, a nested list of its categories and an expand
 * button. The two public lambdas are stored on the adapter. Both the expand button's
 * ClickDispatcher and the nested adapter's HiddenCategoriesCallback are given this adapter
 * instance, and through it they can reach both lambdas. The expand button's visibility depends on
 * the group's status string.
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

import app.clicks.ClickDispatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.RowItemHiddenCategoryGroupBinding

class AdapterHiddenCategoryGroup(
    private val categoryGroupList: ArrayList<CategoryGroup>,
    val callbackCategory: (String, String) -> Unit,
    val callbackGroup: (String, String) -> Unit
) : RecyclerView.Adapter<AdapterHiddenCategoryGroup.CategoryGroupHolder>() {
    override fun getItemCount(): Int = categoryGroupList.size

    override fun onBindViewHolder(holder: CategoryGroupHolder, position: Int) {
        holder.binding.apply {
            val item = categoryGroupList[position]
            groupNameText.text = item.categoryGroupName
            // A fresh child adapter per bind keeps recycled rows from showing another group's
            // categories. Its callback wraps this group adapter rather than a single lambda.
            categoriesList.adapter = AdapterHiddenCategory(item.categories, HiddenCategoriesCallback(0, this@AdapterHiddenCategoryGroup))

            val onClickListener = ClickDispatcher(11, (this@AdapterHiddenCategoryGroup), item)
            expandButton.apply {
                setOnClickListener(onClickListener)

                // The comparison is exact and case-sensitive: only "Open" hides the button, while
                // "open" or a null status leaves it visible. isInvisible keeps the button's space,
                // so the row layout does not shift, and an invisible view receives no clicks even
                // though the listener stays set.
                isInvisible = item.status == "Open"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryGroupHolder {
        val binding = RowItemHiddenCategoryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryGroupHolder(binding)
    }

    inner class CategoryGroupHolder(val binding: RowItemHiddenCategoryGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
