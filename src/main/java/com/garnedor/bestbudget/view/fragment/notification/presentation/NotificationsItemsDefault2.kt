/*
 * Maps any index to nothing, because invoke always throws NullPointerException instead of
 * returning.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

    class NotificationsItemsDefault2 protected constructor()
        : Function1<Int, Any?> {
        override fun invoke(index: Int): Any? {
            throw NullPointerException()
        }
    }
