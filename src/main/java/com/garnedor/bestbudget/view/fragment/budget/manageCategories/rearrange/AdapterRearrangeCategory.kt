/*
 * Shows one group's categories as a drag-only list: each name sits in a disabled text field,
 * swiping is off, and a drag can start only from the row's handle. onDragStarted records the
 * dragged item's index in the adapter's data set. onDragFinished looks the item up again and
 * passes both indices and the item to moveCallback, then clears the start and redraws every row.
 * The start index is the only state kept between the two drag calls, so a finish with no recorded
 * start reports null.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.rearrange

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.databinding.RowItemRearrangeCategoryBinding
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter

class AdapterRearrangeCategory(
    dataSet: ArrayList<CategoryData>,
    private val reorderCallback: ReorderCallback,
    private val moveCallback: (dragStartPosition: Int?,
                               dropPosition: Int?,
                               draggedCategory: CategoryData
    ) -> Unit
) : DragDropSwipeAdapter<CategoryData, AdapterRearrangeCategory.ViewHolder>(dataSet) {

    /**
     * Index of the dragged item when its drag began, or null outside a drag; indexOf gives -1 when
     * the item is not in the data set.
     */
    private var dragStartPosition: Int? = null

    override fun onBindViewHolder(item: CategoryData, viewHolder: ViewHolder, position: Int) {
        with(viewHolder.binding) {
            text.setText(item.categoryName)
            // Disabled, so the category name can be seen but not edited on this screen.
            text.isEnabled = false
        }
    }

    override fun getViewHolder(itemView: View): ViewHolder {
        // Look up each child view of the row and fail on the first one that is missing
        var missingId = R.id.dragHandle
        val handle = ViewBindings.findChildViewById<View>(itemView, R.id.dragHandle) as AppCompatImageView?
        if (handle != null) {
            missingId = R.id.nameInput
            val text = ViewBindings.findChildViewById<View>(itemView, R.id.nameInput) as AppCompatEditText?
            if (text != null) {
                // The row's root must be a LinearLayoutCompat, or this cast throws
                // ClassCastException.
                val binding = RowItemRearrangeCategoryBinding(itemView as LinearLayoutCompat, handle, text)
                return ViewHolder(binding)
            }
        }
        // Reached only when a lookup returned null; missingId still holds the id of the first view
        // that was not found.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDragStarted(item: CategoryData, viewHolder: ViewHolder) {
        dragStartPosition = dataSet.indexOf(item)
    }

    override fun getViewToTouchToStartDraggingItem(item: CategoryData, viewHolder: ViewHolder): View {
        return viewHolder.binding.handle
    }

    override fun canBeSwiped(item: CategoryData, viewHolder: ViewHolder): Boolean {
        return false
    }

    override fun onDragFinished(item: CategoryData, viewHolder: ViewHolder) {
        // For example, a row dragged from index 0 to index 2 reports moveCallback(0, 2, item).
        val currentPosition = dataSet.indexOf(item)
        moveCallback(dragStartPosition, currentPosition, item)
        // Cleared so a later finish without a new start reports a null start instead of this
        // drag's index.
        dragStartPosition = null
        // Every row is rebound after moveCallback, which may have changed the underlying list.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: RowItemRearrangeCategoryBinding) :
        DragDropSwipeAdapter.ViewHolder(binding.root)
}
