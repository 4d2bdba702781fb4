package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter

// The filter's selections as the view model keeps them: direction and status names, and the
// selected ids under each account type or category group.
typealias DirectionType = String
typealias TransactionStatuses = String
typealias SelectedAccounts = Set<String>
typealias SelectedCategory = Set<String>
