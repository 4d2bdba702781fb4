/*
 * Gives the fragment's base class its layout binding by delegating to the generated inflate
 * function.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.FragmentBudgetPlansBinding

internal object BudgetPlansFragmentInflater :
    (LayoutInflater) -> FragmentBudgetPlansBinding by FragmentBudgetPlansBinding::inflate
