package com.garnedor.bestbudget.view.fragment.notification

import android.graphics.Color
import android.view.View
import android.widget.Toast
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.databinding.RowItemNotificationsBinding
import com.garnedor.bestbudget.fcm.FcmAction
import com.garnedor.bestbudget.utils.extensions.hide
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import java.util.Date

class NotificationAdapter protected constructor() :
  DragDropSwipeAdapter<NotificationModel, NotificationAdapter.ViewHolder>(listOf()) {

  inner class ViewHolder(val binding: RowItemNotificationsBinding) :
    DragDropSwipeAdapter.ViewHolder(binding.root)

  /** What a press on a row or its drag handle does; the screen showing the list sets it. */
  lateinit var onItemPressed: (NotificationModel) -> Unit

  override fun getViewToTouchToStartDraggingItem(
    item: NotificationModel, viewHolder: ViewHolder, position: Int
  ): View? {
    return viewHolder.binding.dragHandle
  }

  override fun onBindViewHolder(
    item: NotificationModel, viewHolder: ViewHolder, position: Int
  ) {

    val binding = viewHolder.binding
    val context = binding.root.context

    binding.title.text = item.title
    binding.body.text = item.body
    binding.icon.setImageResource(item.iconResId)

    // Relative time since the notification's timestamp
    val timeStamp = item.timeStamp
    // A null timestamp sets the text to null, so the row shows no time.
    binding.time.text = timeStamp?.let {
      val timeNow = Date().time
      // Zero, negative and later-than-now timestamps all show "in the future".
      if (it.time <= timeNow && it.time > 0) {
        val difMillis = timeNow - it.time
        // Integer division truncates: 150,000 ms shows "2 minutes ago", 90,000 ms "A minute ago",
        // 2.9 days "2 days ago".
        if (difMillis < 1000 * 60) {
          "Moments ago"
        } else if (difMillis < 1000 * 60 * 2) {
          "A minute ago"
        } else if (difMillis < 1000 * 60 * 60) {
          "${difMillis / (1000 * 60)} minutes ago"
        } else if (difMillis < 1000 * 60 * 60 * 2) {
          "An hour ago"
        } else if (difMillis < 1000 * 60 * 60 * 24) {
          "${difMillis / (1000 * 60 * 60)} hours ago"
        } else if (difMillis < 1000 * 60 * 60 * 24 * 2) {
          "Yesterday"
        } else {
          "${difMillis / (1000 * 60 * 60 * 24)} days ago"
        }
      } else {
        "in the future"
      }
    }

    // Last argument selects the clicked target: 0 for the row, 1 for the drag handle
    binding.root.setOnClickListener(NotificationItemClickListener(this, item, 0))
    binding.dragHandle.setOnClickListener(
      NotificationItemClickListener(
        this,
        item,
        1
      )
    )

    // Colors are set on every bind so a recycled row does not keep styling from the item it showed
    // before.
    binding.title.setTextColor(context.getColor(R.color.darkGray))
    binding.body.setTextColor(context.getColor(R.color.textGray))
    binding.time.setTextColor(context.getColor(R.color.textGray))
    binding.root.setBackgroundColor(Color.parseColor("#F4F4F4"))

    val fcmData = dataSet[position]

    val unread = item.unread
    val icon = binding.icon
    val badge = binding.badge

    // Icon and badge here override the icon set from item.iconResId above; a null action keeps
    // that icon.
    when (fcmData.fcmAction) {
      FcmAction.Transaction -> {
        if (!unread) {
          icon.setImageResource(R.drawable.ic_outline_support_24)
          badge.hide()
        } else {
          icon.setImageResource(R.drawable.ic_baseline_fiber_manual_record_24)
        }
      }
      FcmAction.Subscription -> {
        if (!unread) {
          icon.setImageResource(R.drawable.ic_baseline_credit_card_24)
          badge.hide()
        } else {
          icon.setImageResource(R.drawable.ic_outline_credit_card_24)
        }
      }
      null -> {}
    }
  }

  override fun getViewHolder(itemView: View): ViewHolder = ViewHolder(
    RowItemNotificationsBinding.bind(
      itemView
    )
  )

  override fun onSwipeAnimationFinished(viewHolder: ViewHolder) {
    Toast.makeText(viewHolder.itemView.context, "SWIPED", Toast.LENGTH_SHORT).show()
  }

  /**
   * Dragging and swiping are off for every item, so the drag handle only receives clicks.
   */
  override fun canBeDragged(item: NotificationModel, viewHolder: ViewHolder, position: Int): Boolean {
    return false
  }

  override fun canBeSwiped(item: NotificationModel, viewHolder: ViewHolder, position: Int): Boolean {
    return false
  }
}
