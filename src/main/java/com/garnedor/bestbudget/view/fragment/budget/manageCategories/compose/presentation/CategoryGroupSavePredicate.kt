package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import android.text.TextUtils
import java.util.function.Predicate

/**
 * Exposes saveChangesFilter as a java.util.function.Predicate that accepts a value of any type.
 */
internal class CategoryGroupSavePredicate : Predicate<Any> {
    override fun test(value: Any): Boolean = saveChangesFilter(value)
}

/** Drops the keys of groups made on this screen (local ids are not all digits). */
internal fun saveChangesFilter(value: Any): Boolean = !TextUtils.isDigitsOnly(value as String)
