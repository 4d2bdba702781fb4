/*
 * Declares CategoryCallback, an interface with no members at all.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome

interface CategoryCallback
