/*
 * Shows category groups as a draggable list, and each group row holds its own nested
 * AdapterRearrangeCategory for that group's categories. When a category drag ends inside a group,
 * the nested callback moves the category within the group's list and hands the group id and
 * resulting ids to reorderCallback.saveCategoryOrder. When a group drag ends, its start and end
 * indices go to reorderCallback.onGroupMoved. A long press on a group name or row flips one
 * adapter-wide dragEnabled flag and rebinds every row, which shows or hides all nested category
 * lists together.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.rearrange

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.databinding.RowItemRearrangeGroupBinding
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView

class AdapterRearrangeCategoryGroup(
    dataSet: List<CategoryGroup>,
    private val reorderCallback: ReorderCallback
) : DragDropSwipeAdapter<CategoryGroup, AdapterRearrangeCategoryGroup.ViewHolder>(dataSet) {

    /**
     * Index of the group being dragged, set in onDragStarted and reset to null in onDragFinished.
     */
    private var dragStartPosition: Int? = null

    /**
     * Shared by all rows: each bind or category move overwrites it with that group's ids, and
     * mapNotNull drops categories whose id is null.
     */
    private var categoryIds = ArrayList<String>()
    /**
     * One flag for the whole adapter; it starts true, so nested category lists are visible until
     * the first long press.
     */
    private var dragEnabled: Boolean = true

    override fun onBindViewHolder(item: CategoryGroup, viewHolder: ViewHolder, position: Int) {
        categoryIds = ArrayList(item.categories.mapNotNull { it.categoryId })
        with(viewHolder.binding) {
            // When dragEnabled is false, isVisible sets the nested list to GONE, leaving only the
            // group rows.
            categoryList.isVisible = dragEnabled

            groupName.setText(item.categoryGroupName)
            groupName.isFocusable = false

            // A new nested adapter is built on every bind, using this group's own categories list
            // as its data set.
            categoryList.adapter = AdapterRearrangeCategory(
                dataSet = item.categories,
                reorderCallback = reorderCallback,
                moveCallback = { fromPos, toPos, draggedCategory ->
                    if (fromPos != null && toPos != null && fromPos >= 0 &&
                        fromPos < item.categories.size &&
                        toPos >= 0 && toPos < item.categories.size
                    ) {
                        // The move only runs when both indices are known and inside the group's
                        // list. A null start or a -1 from indexOf is ignored. The row's own group is
                        // used (the bind-time position is stale once a group has been dragged).
                        val categories = item.categories
                        // Worked example with [A, B, C, D], from 0 to 2: removing A gives [B, C,
                        // D], and inserting at 2 gives [B, C, A, D].
                        val categoryToMove = categories[fromPos]
                        categories.removeAt(fromPos)
                        // After the remove the list is one shorter; for example, with four items,
                        // from 3 to 3, the list has three items, so toPos 3 appends and D returns
                        // to the end.
                        if (toPos >= categories.size) {
                            categories.add(categoryToMove)
                        } else {
                            categories.add(toPos, categoryToMove)
                        }
                        // Ids are rebuilt from the list as it is after the move, so they follow
                        // the new order.
                        categoryIds = ArrayList(categories.mapNotNull { it.categoryId })
                        val categoryGroupId = item.categoryGroupId
                        // A group with a null id is reordered in memory but nothing is sent to
                        // reorderCallback.
                        if (categoryGroupId != null) {
                            reorderCallback.saveCategoryOrder(categoryGroupId, categoryIds)
                        }
                    }
                }
            )

            // Long press on the name toggles dragEnabled for all groups, not only this one, and
            // returns true to consume the press.
            groupName.setOnLongClickListener {
                dragEnabled = !dragEnabled
                notifyDataSetChanged()
                true
            }

            // The whole row toggles the same flag, so a long press anywhere on it acts like one on
            // the name.
            viewHolder.itemView.setOnLongClickListener {
                dragEnabled = !dragEnabled
                notifyDataSetChanged()
                true
            }
        }
    }

    override fun getViewHolder(itemView: View): ViewHolder {
        // Look up each child view of the row and fail on the first one that is missing
        var missingId = R.id.dragHandle
        val handle = ViewBindings.findChildViewById<View>(itemView, R.id.dragHandle) as AppCompatImageView?
        if (handle != null) {
            missingId = R.id.titleInput
            val groupName = ViewBindings.findChildViewById<View>(itemView, R.id.titleInput) as AppCompatEditText?
            if (groupName != null) {
                missingId = R.id.childList
                val categoryList = ViewBindings.findChildViewById<View>(itemView, R.id.childList) as DragDropSwipeRecyclerView?
                if (categoryList != null) {
                    val binding = RowItemRearrangeGroupBinding(
                        itemView as LinearLayoutCompat,
                        handle,
                        groupName,
                        categoryList
                    )
                    return ViewHolder(binding)
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDragStarted(item: CategoryGroup, viewHolder: ViewHolder) {
        dragStartPosition = dataSet.indexOf(item)
    }

    override fun onDragFinished(item: CategoryGroup, viewHolder: ViewHolder) {
        // Compared with the index saved in onDragStarted; -1 if the group is no longer in the data
        // set.
        val currentPosition = dataSet.indexOf(item)
        // Unlike the category adapter, no rebind follows here; only the indices are reported.
        reorderCallback.onGroupMoved(dragStartPosition, currentPosition)
        dragStartPosition = null
    }

    override fun getViewToTouchToStartDraggingItem(item: CategoryGroup, viewHolder: ViewHolder): View {
        return viewHolder.binding.handle
    }

    override fun canBeSwiped(item: CategoryGroup, viewHolder: ViewHolder): Boolean {
        return false
    }

    inner class ViewHolder(val binding: RowItemRearrangeGroupBinding) :
        DragDropSwipeAdapter.ViewHolder(binding.root)
}
