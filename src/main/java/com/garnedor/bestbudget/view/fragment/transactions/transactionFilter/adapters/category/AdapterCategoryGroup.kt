/*
 * Shows each category group's name above a nested list of its categories, and each group row gets
 * its own AdapterCategory. groups and checkCallback are lateinit and must be set before the
 * RecyclerView first counts or binds rows, or reading them throws.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.response.CategoryGroupLabel
import com.garnedor.bestbudget.databinding.RowItemCategorygroupFilterBinding

class AdapterCategoryGroup() :

    RecyclerView.Adapter<AdapterCategoryGroup.ViewHolder>() {
    lateinit var groups: ArrayList<CategoryGroupLabel>
    var checkedIdsByGroup: LinkedHashMap<String, Set<String>>? = null
    lateinit var checkCallback: CategoryCheckCallback
    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        with(holder.binding) {
            val groupItem: CategoryGroupLabel = groups[position]

            groupNameText.text = groupItem.categoryGroupName



            // A group with no id, or a null map, gives null, so all of that group's categories
            // start checked. A group missing from a non-null map gets a non-empty default set, so
            // its categories start unchecked unless one of them has that id.
            val checkedIds =
                groupItem.categoryGroupId?.let { checkedIdsByGroup?.getOrDefault(it, setOf("-1")) }



            // A new nested adapter is built on every bind, sharing the group's categories list and
            // the same callback.
            val adapterCategory = AdapterCategory(
                categoryLabels = groupItem.categories,
                checkedIds = checkedIds,
                checkCallback = checkCallback
            )


            categoriesRecycler.adapter = adapterCategory


        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding =
            RowItemCategorygroupFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowItemCategorygroupFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

}
