/*
 * Shows the shared dialog and binds a show prompt for the tapped item. Mode 0 binds the group
 * prompt (binder mode 1), and any other mode binds the category prompt (binder mode 0).
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

class UnhideRequestHandler(private val mode:Int, private val fragment:HiddenCategories):(String,String)->Unit{
    override fun invoke(itemId: String, label: String) {
        when(mode){
            0->{
                val dialog = fragment.dialog
                dialog.show()
                UnhideDialogBinder(1, label, fragment, dialog, itemId).invoke(dialog.binding)
            }
            else->{
                val dialog = fragment.dialog
                dialog.show()
                UnhideDialogBinder(0, label, fragment, dialog, itemId).invoke(dialog.binding)
            }
        }
    }
}
