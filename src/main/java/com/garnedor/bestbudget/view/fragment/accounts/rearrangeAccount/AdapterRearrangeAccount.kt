/*
 * Shows each account's name in a drag-and-drop list and reports the item's index before and after
 * a drag to onOrderChanged. onDragStarted stores the start index in fromPosition, and
 * onDragFinished looks up the new index, passes both on, then clears the field.
 */
package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount

import android.util.Log
import android.view.View
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.RowItemRearrangeBinding
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter

class AdapterRearrangeAccount(
    dataSet: ArrayList<UserAccounts>,
    val onOrderChanged: (Int?, Int?) -> Unit
) : DragDropSwipeAdapter<UserAccounts, AdapterRearrangeAccount.ViewHolder>(dataSet) {

    var fromPosition: Int? = null

    inner class ViewHolder(val binding: RowItemRearrangeBinding) :
        DragDropSwipeAdapter.ViewHolder(binding.root)

    override fun getViewHolder(itemView: View): ViewHolder {
        return ViewHolder(RowItemRearrangeBinding.bind(itemView))
    }

    override fun canBeDragged(item: UserAccounts, viewHolder: ViewHolder): Boolean = true

    override fun getViewToTouchToStartDraggingItem(
        item: UserAccounts,
        viewHolder: ViewHolder
    ): View {
        return viewHolder.binding.dragHandle
    }

    override fun onBindViewHolder(item: UserAccounts, viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.accountName.text = item.accountName
    }

    override fun onDragFinished(item: UserAccounts, viewHolder: ViewHolder) {
        // indexOf matches by equals, so with equal items it returns the first one's index, and -1
        // if the item is absent; dragging the third row to the top gives (2, 0).
        val toPosition = dataSet.indexOf(item)

        onOrderChanged.invoke(fromPosition, toPosition)
        // Cleared so that a finish with no recorded start passes null as the first argument.
        fromPosition = null
    }

    override fun onDragStarted(item: UserAccounts, viewHolder: ViewHolder) {
        Log.d("REARRANGED ITEMS",dataSet.toString())
        fromPosition = dataSet.indexOf(item)
    }
}
