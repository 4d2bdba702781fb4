/*
 * Saves the arguments of an alert dialog and replays them into confirmDialog through recompose,
 * using the captured changedFlags, whenever Compose calls it again.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-runs confirmDialog with the captured arguments on recomposition.
class BestBudgetAlertDialogLambda(
	private val modifier: Modifier,
	private val icon: Int?,
	private val title: String,
	private val description: String,
	private val choices: List<String?>?,
	private val confirmText: String?,
	private val dismissText: String?,
	private val textColor: Long,
	private val onDismiss: () -> Unit,
	private val onConfirm: () -> Unit,
	private val changedFlags: Int,
	private val extraFlags: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		recompose(composer, changedFlags) {
			// Null choices become an empty list and null entries are dropped, so listOf("A", null)
			// yields ["A"]. A null dismissText shows "Cancel".
			confirmDialog(icon, title, description, choices.orEmpty().filterNotNull(), confirmText,
					dismissText ?: "Cancel", colorOf(textColor), onDismiss, onConfirm)
		}
	}
}
