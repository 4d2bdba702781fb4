/*
 * RecyclerView adapter that lists categories, one row per CategoryData. Each row shows a checkbox
 * only for the selected id, the category name, and a subtitle picked by amountToShow. The subtitle
 * is hidden for NONE, or shows the available or allocated amount formatted by formatAmount. Clicks
 * go through an AdapterItemClickListener built from this adapter, the category and its position.
 * AdapterCategoryGroup creates one of these for each group row.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.databinding.RowItemSearchCategoryBinding
import com.garnedor.bestbudget.utils.AmountToShow
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup.AdapterItemClickListener

    class AdapterCategory(
        val selectedCategoryId: String?,
        val amountToShow: AmountToShow,
        val categoryList: ArrayList<CategoryData>,
        val clickListener: (CategoryData, Int) -> Unit
    ) : RecyclerView.Adapter<AdapterCategory.CategoryHolder>() {

        override fun getItemCount(): Int = categoryList.size

        override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
            with(holder) {
                val category = categoryList[position]

                // Kotlin's == handles null, so a null selectedCategoryId marks a row only if its
                // categoryId is null too.
                val isSelected = category.categoryId == selectedCategoryId
                // Both branches are needed because holders are recycled. Without hide, a reused
                // row would keep the checkbox of an earlier selected row.
                if (isSelected) show(binding.checkBox) else hide(binding.checkBox)

                binding.titleText.text = category.categoryName

                binding.subtitleText.apply {
                    // Visibility is set in every branch for the same recycling reason. NONE hides
                    // the subtitle and gives no amount.
                    val amount = when(amountToShow) {
                        AmountToShow.NONE -> {
                            visibility = View.GONE
                            null
                        }
                        AmountToShow.AVAILABLE -> {
                            visibility = View.VISIBLE
                            category.amountAvailable
                        }
                        AmountToShow.ALLOCATED -> {
                            visibility = View.VISIBLE
                            category.amountAllocated
                        }
                    }

                    // A null amount sets the text to null, so a reused row never shows a stale
                    // figure. Other amounts are formatted with the row's context and the three
                    // color resources.
                    text = amount?.let {
                        formatAmount(
                            it,
                            itemView.context,
                            R.color.less_zero,
                            R.color.more_zero,
                            R.color.summary_value,
                            false
                        )
                    }
                }

                // A new listener replaces the previous one on each bind. It captures the category
                // and the position as they were at bind time.
                itemView.setOnClickListener(AdapterItemClickListener(this@AdapterCategory, category, position, 2))
            }
        }

        /**
         * viewType is ignored; every row uses the same layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
            CategoryHolder(inflate(parent))

        /**
         * attachToParent is false because RecyclerView adds the view to the parent itself.
         */
        private fun inflate(viewGroup: ViewGroup) =
            RowItemSearchCategoryBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        inner class CategoryHolder(val binding: RowItemSearchCategoryBinding) : RecyclerView.ViewHolder(binding.root)
    }
