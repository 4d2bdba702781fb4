package com.garnedor.bestbudget.view.fragment.notification.presentation

import com.garnedor.bestbudget.view.fragment.notification.domain.BudgetChipDomain

    class NotificationsItemsDefault3(
        val items: List<BudgetChipDomain>
    ) : Function1<Int, Any?> {
        // Content type of a chip row: the item is looked up, all rows share the null type.
        override fun invoke(index: Int): Any? {
            // An index outside items still throws IndexOutOfBoundsException here, before null is
            // returned.
            items[index]
            return null
        }
    }
