/*
 * Declares a marker interface with no members for other code to implement.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.adapter

interface CategoryFocusCallback
