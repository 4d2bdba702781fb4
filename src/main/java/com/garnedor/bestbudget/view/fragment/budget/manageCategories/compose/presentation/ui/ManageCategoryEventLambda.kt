/*
 * Re-runs one of two composables with the composer it receives and hands each the stored onEvent
 * callback. Kind 0 draws ManageCategoriesHeader; any other kind draws DeleteConfirmDialog.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteConfirmDialog

class ManageCategoryEventLambda(
    val changedFlags: Int,
    val kind: Int,
    val onEvent: (Any) -> Unit,
) : Function2<
    Composer,
    Int,
    Unit,
    > {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // p1 is ignored. The flags passed on are changedFlags with bit 0x01 set, run through
        // updateChangedFlags.
        when (kind) {
            0 -> ManageCategoriesHeader(
                onEvent,
                p0,
                updateChangedFlags(changedFlags or 0x01),
            )

            else -> DeleteConfirmDialog(
                onEvent,
                p0,
                updateChangedFlags(changedFlags or 0x01),
            )
        }
    }
}
