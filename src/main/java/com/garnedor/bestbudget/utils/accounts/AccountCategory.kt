package com.garnedor.bestbudget.utils.accounts

/** The three account groups; the name is the key of a group's saved selection ("Budget", "NonBudget", "Mortgage"). */
enum class AccountCategory { Budget, NonBudget, Mortgage }
