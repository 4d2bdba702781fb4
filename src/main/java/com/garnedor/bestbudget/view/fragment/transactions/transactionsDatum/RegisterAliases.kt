package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

/** A row's checkbox (0: the list, any other: the scheduled list) under the name the result callbacks use. */
typealias TransactionsDatumItemListener = CheckedTransactionCallback

/** Opening a tapped row for editing (after the sheet and popup are hidden) under the callbacks' name. */
typealias TransactionsDatumDelayedAction = TransactionEditNavigator
