package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models

/** Whether every group of the month is expanded, none is, or some are (the expand/collapse popup colours its options by it). */
enum class ExpandState { EXPANDED, COLLAPSED, NONE }
