/*
 * Wraps the allocation header's arguments in an object whose composable invoke renders
 * AllocationHeader.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AllocationHeaderComposable(
    val modifier: Modifier,
    val allocated: Double,
    val onAllocate: () -> Unit,
) {
    /**
     * The allocated field is passed as AllocationHeader's available parameter.
     */
    @Composable
    fun invoke() = AllocationHeader(modifier = modifier, available = allocated, onAllocate = onAllocate)
}
