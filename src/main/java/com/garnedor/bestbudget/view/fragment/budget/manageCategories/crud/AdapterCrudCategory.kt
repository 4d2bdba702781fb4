/*
 * Binds a list of CategoryData rows to editable name fields and reports each edit through
 * CategoryCrudCallback. On bind, a row's name input is shown unless an EditCategory action targets
 * that same category, in which case it is made invisible. Holders are reused, so each one keeps
 * the watcher it last added, and the next bind removes it before replacing the text. The new
 * watcher then compares typed text with the category's stored name.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.databinding.RowItemManageCategoryBinding
import com.garnedor.bestbudget.utils.extensions.invisible
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.CategoryOrGroupAction
import java.util.ArrayList
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin.CursorToEndFocusListener

/**
 * dataSet is read by position, so its size and order must match what RecyclerView was last told. A
 * null action leaves every name input visible.
 */
class AdapterCrudCategory(
    private val dataSet: ArrayList<CategoryData>,
    private val action: CategoryOrGroupAction?,
    val dataChangeCallback: CategoryCrudCallback,
) : RecyclerView.Adapter<AdapterCrudCategory.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_manage_category, parent, false)
        return ViewHolder(RowItemManageCategoryBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val category = dataSet[position]
        holder.binding.apply {
            icon.setImageResource(R.drawable.ic_groceries)

            nameInput.show()
            // invisible keeps the field's space in the layout, unlike gone.
            if (action is CategoryOrGroupAction.EditCategory) {
                if (action.categoryId == category.categoryId) {
                    nameInput.invisible()
                }
            }

            // This watcher's callbacks are empty and it is not stored on the holder, so the
            // removal below does not reach it.
            nameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })
            // The previous bind's watcher must come off before setText. Otherwise filling in this
            // category's name would fire it and report the text against the category the holder
            // showed before.
            holder.nameWatcher?.let { nameInput.removeTextChangedListener(it) }
            nameInput.setText(category.categoryName)
            nameInput.onFocusChangeListener =
                CursorToEndFocusListener(2)


            // Reports every edit of the category name to the callback
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int,
                ) {
                }

                // Example: stored name Food, user types Foods, so the callback gets Foods with
                // isChanged true. Deleting the s sends Food with isChanged false. A null
                // categoryId is sent as an empty string.
                override fun afterTextChanged(s: Editable?) {
                    val newName = s.toString()
                    dataChangeCallback.onCategoryNameChanged(
                        categoryId = category.categoryId.orEmpty(),
                        categoryName = newName,
                        isChanged = newName != category.categoryName
                    )
                }
            }
            // Kept on the holder so the next onBindViewHolder for this view can detach it.
            holder.nameWatcher = watcher
            nameInput.addTextChangedListener(watcher)

        }
    }

    inner class ViewHolder(
        val binding: RowItemManageCategoryBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        var nameWatcher: TextWatcher? = null
    }
}
