/*
 * Binds category groups to rows that each hold an editable title, a nested list of the group's
 * categories and an input for adding a category. All three kinds of edit go to one
 * CategoryCrudCallback. Each bind first resets the row, then applies the current
 * CategoryOrGroupAction, which can hide the title or the container of the matching group. The
 * nested list gets a fresh AdapterCrudCategory sharing the same action and callback. Holders store
 * their title and new-category watchers so a later bind can detach them before refilling the
 * views, and the shared expanded flag decides whether each bound row's child list is shown.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatchListener
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.RowItemManageCategoryGroupBinding
import com.garnedor.bestbudget.utils.extensions.goneView
import com.garnedor.bestbudget.utils.extensions.invisible
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.CategoryOrGroupAction

class AdapterCrudCategoryGroup(
    private val dataSet: List<CategoryGroup>,
    private val action: CategoryOrGroupAction?,
    val callback: CategoryCrudCallback,
) : RecyclerView.Adapter<AdapterCrudCategoryGroup.ViewHolder>() {

    /**
     * One flag for the whole adapter, not per group. This adapter reads it only while binding a
     * row.
     */
    @JvmField
    var expanded = true

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_manage_category_group, parent, false)
        val binding = RowItemManageCategoryGroupBinding.bind(view)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoryGroup = dataSet[position]

        holder.binding.apply {
            // A reused holder may carry state from another group, so the title is re-enabled and
            // re-shown before the action rules below can hide it again.
            titleInput.isEnabled = true
            titleInput.isFocusable = true
            titleInput.isClickable = true
            // Detaching the old title watcher before setText stops the refill from reporting a
            // rename for whichever group the holder showed last.
            holder.titleWatcher?.let { titleInput.removeTextChangedListener(it) }
            titleInput.setText(categoryGroup.categoryGroupName)
            titleInput.show()
            container.show()
            // EditCategoryGroup makes the matching title invisible, keeping its space. NewCategory
            // removes the matching group's container from the layout with goneView. Any other
            // action, or null, leaves the row as reset above.
            when (action) {
                is CategoryOrGroupAction.EditCategoryGroup -> {
                    if (action.categoryGroupId == categoryGroup.categoryGroupId) {
                        titleInput.invisible()
                    }
                }
                is CategoryOrGroupAction.NewCategory -> {

                    if (action.categoryGroupId == categoryGroup.categoryGroupId) {
                        container.goneView()
                    }
                }
                else -> {

                }
            }

            expandIcon.setImageResource(R.drawable.ic_groceries)

            expandIcon.apply {
                isEnabled = true

                // true shows the child list; false removes it from the layout.
                childList.visibility = if (expanded.not()) View.GONE else View.VISIBLE

            }

            // Returns true for Done, so that action counts as handled and its default handling
            // does not run. Every other action returns false and is left to the default handling.
            titleInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                    return when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            true
                        }

                        else -> false
                    }
                }

            })
            titleInput.addTextChangedListener(object : TextWatcher {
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

                // Example: a group named Bills is edited to Bills 2, so the callback gets Bills 2
                // with isChanged true. The group id is passed through as is, including null.
                override fun afterTextChanged(p0: Editable?) {
                    val newText = p0.toString()
                    callback.onGroupNameChanged(
                        categoryGroupId = categoryGroup.categoryGroupId,
                        categoryGroupName = newText,
                        isChanged = newText != categoryGroup.categoryGroupName
                    )
                }
            }.also { holder.titleWatcher = it })
            val childRecyclerView = childList
            // A new adapter is built on every bind from the group's categories. Passing the same
            // action and callback sends category renames to the same receiver as group edits.
            childRecyclerView.adapter =
                AdapterCrudCategory(
                    dataSet = categoryGroup.categories,
                    action = action,
                    dataChangeCallback = callback
                )
            // The new-category input is never given text here, so its watcher fires only on
            // typing. The old watcher is detached first so text is not reported for a group this
            // holder no longer shows.
            val categoryItemInput = categoryItem.nameInput
            holder.categoryWatcher?.let { categoryItemInput.removeTextChangedListener(it) }

            categoryItemInput.addTextChangedListener(object : TextWatcher {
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
                    val newText = p0.toString()
                    // A null group id is sent as an empty string.
                    callback.onNewCategoryInGroup(newText, categoryGroup.categoryGroupId ?: "")
                }

            }.also { holder.categoryWatcher = it })

            val listener = ClickDispatchListener(
                this,
                14
            )
            iconView.setOnClickListener(listener)
            // Long presses on the expand icon, the title and the whole row each get a
            // GroupToggleLongClickListener tied to this adapter, told apart by the index 0, 1 or
            // 2.
            expandIcon.setOnLongClickListener(
                GroupToggleLongClickListener(
                    this@AdapterCrudCategoryGroup,
                    0
                )
            )
            titleInput.setOnLongClickListener(
                GroupToggleLongClickListener(
                    this@AdapterCrudCategoryGroup,
                    1
                )
            )
            holder.itemView.setOnLongClickListener(
                GroupToggleLongClickListener(
                    this@AdapterCrudCategoryGroup,
                    2
                )
            )



        }
    }

    inner class ViewHolder(
        val binding: RowItemManageCategoryGroupBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each is set during a bind and read at the start of the next bind of the same holder,
         * which removes that watcher from its input.
         */
        var titleWatcher: TextWatcher? = null
        var categoryWatcher: TextWatcher? = null
    }
}
