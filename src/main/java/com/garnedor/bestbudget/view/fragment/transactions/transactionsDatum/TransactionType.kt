package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

/** Which list a register row sits in; AdapterTransaction branches on the ordinal (account name, memo, repeat). */
enum class TransactionType { NORMAL, ACCOUNT, SCHEDULED }
