/*
 * Handles the confirm click in the switch-group sheet. It closes the sheet, reads the group the
 * user chose from a shared reference, and sends a SwitchGroup event for the given category to the
 * fragment's view model.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import android.view.View
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.dialog.BottomSheet
import kotlin.jvm.internal.Ref

class SwitchGroupClickListener(
    private val dialog: BottomSheet<*>,
    private val fragment: CategoryGroupManagerFragment,
    private val categoryId: String,
    private val selectedGroupRef: Ref.ObjectRef<CategoryGroup>
) : View.OnClickListener {
    override fun onClick(view: View) {
        this.dialog.dismiss()
        // The selected group is a captured lateinit value
        val selectedGroup: CategoryGroup = this.selectedGroupRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property selectedGroup has not been initialized")
        // A null group id is sent as an empty string. DialogAction with code 2 gives the view
        // model a way to dismiss this sheet.
        this.fragment.viewModel.handleEvent(
            ManageCategoryUiEvent.SwitchGroup(
                categoryId = this.categoryId,
                newGroupId = selectedGroup.categoryGroupId ?: "",
                dialogAction = DialogAction(dialog, 2)
            )
        )
    }
}
