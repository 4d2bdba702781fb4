package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import java.util.function.Predicate

/**
 * Exposes saveChangesFilter as a java.util.function.Predicate that accepts a value of any type.
 */
internal class CategoryGroupSavePredicate : Predicate<Any> {
    override fun test(value: Any): Boolean = saveChangesFilter(value)
}
