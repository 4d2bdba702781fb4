/*
 * Re-runs one of two composables with the composer it receives. Kind 0 calls
 * ManageCategoriesScreen with payload as its Modifier; any other kind calls SetComposeCode on
 * payload as a SettingsFragment.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.view.fragment.profile.SettingsFragment

class ManageCategoryContentLambda(
    val payload: Any,
    val changedFlags: Int,
    val kind: Int,
) : Function2<
    Composer,
    Int,
    Unit,
    > {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // The second invoke argument is not read. Instead, the stored changedFlags, with bit 0x01
        // forced on, go through updateChangedFlags.
        when (kind) {
            0 -> ManageCategoriesScreen(
                payload as Modifier,
                p0,
                updateChangedFlags(changedFlags or 0x01),
            )

            else -> (payload as SettingsFragment).SetComposeCode(
                p0,
                updateChangedFlags(changedFlags or 0x01),
            )
        }
    }
}
