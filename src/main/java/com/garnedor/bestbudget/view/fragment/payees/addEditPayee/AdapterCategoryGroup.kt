/*
 * RecyclerView adapter that lists category groups. Each row shows the group name and a nested list
 * of the group's categories. Every bind builds a new AdapterCategory for that nested list. The
 * adapter passes on the shared selected id and amount mode. Picks inside a group reach
 * groupSelectListener together with the group's position.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.RowItemSearchCategoryGroupBinding
import com.garnedor.bestbudget.utils.AmountToShow
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.CategoryPickHandler

    class AdapterCategoryGroup(
        val selectedCategoryId: String?,
        val amountToShow: AmountToShow,
        val categoryGroupList: List<CategoryGroup>,
        val groupSelectListener: CategoryPickHandler
    ) : RecyclerView.Adapter<AdapterCategoryGroup.CategoryGroupHolder>() {

        override fun getItemCount(): Int = categoryGroupList.size

        override fun onBindViewHolder(holder: CategoryGroupHolder, position: Int) {
            with(holder) {
                val categoryGroup = categoryGroupList[position]

                // Only the first row hides its divider. The else branch is needed so a recycled
                // first-row holder shows its divider again at other positions.
                if (position == 0)
                    hide(binding.divider)
                else
                    show(binding.divider)

                binding.titleText.text = categoryGroup.categoryGroupName

                // A new nested adapter is built on every bind, using the group's own category
                // list. Because every group gets the same selectedCategoryId and amountToShow, the
                // checkmark and the amount mode match across groups.
                val adapterCategory = AdapterCategory(
                    selectedCategoryId = selectedCategoryId,
                    amountToShow = amountToShow,
                    categoryList = categoryGroup.categories,
                    // ComponentComposableLambda 20: the category and its place in this group go to the listener
                    clickListener = { category, index -> groupSelectListener(category, position, index) }
                )
                // Setting a new adapter replaces the nested list's contents each time the row is
                // bound. Position is captured per bind, so picks in the fourth group report group
                // position 3.
                binding.list.adapter = adapterCategory
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryGroupHolder =
            CategoryGroupHolder(inflate(parent))

        private fun inflate(viewGroup: ViewGroup) =
            RowItemSearchCategoryGroupBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        inner class CategoryGroupHolder(val binding: RowItemSearchCategoryGroupBinding) : RecyclerView.ViewHolder(binding.root)
    }
