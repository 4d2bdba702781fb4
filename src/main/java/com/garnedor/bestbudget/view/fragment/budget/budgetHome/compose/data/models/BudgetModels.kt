package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models
