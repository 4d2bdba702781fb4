/*
 * Wraps the screen's event sink in a no-argument action, so a button can send a fixed event chosen
 * by eventKind at construction.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation

// eventKind 0 sends NavigateUp, any other value sends ConfirmTransfer
class UiEventAction(
    private val onEvent: (TransferOwnerShipUiEvent) -> Unit,
    private val eventKind: Int
) : () -> Unit {
    override fun invoke() {
        onEvent(
            when (eventKind) {
                0 -> TransferOwnerShipUiEvent.NavigateUp
                else -> TransferOwnerShipUiEvent.ConfirmTransfer
            }
        )
    }
}
