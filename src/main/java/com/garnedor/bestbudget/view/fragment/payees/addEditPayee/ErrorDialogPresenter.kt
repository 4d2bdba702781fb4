/*
 * Fills the screen's error dialog with the given title and message, then shows it.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

class ErrorDialogPresenter(val payee: AddEditPayee) : (String, String) -> Unit {


    override fun invoke(title: String, message: String) {
        payee.errorDialog.apply {
            binding.errorDetail.setText(message)
            binding.errorTitle.setText(title)
            show()
        }
    }
}
