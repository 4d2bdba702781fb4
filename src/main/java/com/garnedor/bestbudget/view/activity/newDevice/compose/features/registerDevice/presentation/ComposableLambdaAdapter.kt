/*
 * Wraps a text value and a string callback as a (Composer, Int) function, so a composable can be
 * called again later with the same arguments. The stored branch picks the target: 0 calls
 * deviceNameInput, and any other value calls deleteCategoryGroupErrorDialog. Both targets receive
 * the same text, callback and composer.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui.deleteCategoryGroupErrorDialog

// Recompose callback shared by two composables; branch 0 re-runs the device name input, any other value the dialog.
class ComposableLambdaAdapter(
    private val text: String,
    private val callback: (String) -> Unit,
    private val changedFlags: Int,
    private val branch: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, currentChanged: Int) {
        when (branch) {
            // The currentChanged argument is ignored. Both branches pass the saved changedFlags
            // with bit 1 set, run through Compose's updateChangedFlags.
            0 -> deviceNameInput(text, callback, composer, updateChangedFlags(changedFlags or 1))
            else -> deleteCategoryGroupErrorDialog(
                text,
                callback,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
