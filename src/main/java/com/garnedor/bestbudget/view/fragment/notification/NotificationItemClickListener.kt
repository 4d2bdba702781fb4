/*
 * Click listener bound to one notification: a tap forwards that item to the adapter's
 * onItemPressed, so each row needs its own instance.
 */
package com.garnedor.bestbudget.view.fragment.notification

import android.view.View
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel

class NotificationItemClickListener(
    private val adapter: NotificationAdapter,
    private val item: NotificationModel,
    private val target: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemPressed(item)
    }
}
