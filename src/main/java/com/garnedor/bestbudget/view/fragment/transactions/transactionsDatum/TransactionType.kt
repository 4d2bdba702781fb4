package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

/** Which list a register row sits in; AdapterTransaction shows by it the account name, memo or repeat. */
enum class TransactionType { NORMAL, ACCOUNT, SCHEDULED }
