package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.components

import androidx.compose.ui.state.ToggleableState

import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterUiEvent
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterUiEvent

/**
 * Select-all click handler. [kind] picks what is passed to [onToggle]:
 * 0 a category group toggle event, 1 and 2 the plain boolean, anything else a payee toggle event.
 */
class FilterToggleClickLambda(
  private val onToggle: Function1<*, Unit>,
  private val toggleableState: ToggleableState,
  private val kind: Int
) : Function0<Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke() {
    // The cast cannot be checked at runtime, so the callback must accept whatever type kind sends.
    // A mismatch surfaces only when the click fires.
    val callback = onToggle as (Any) -> Unit
    // True only when the current state is Off. From On or Indeterminate, a click asks to clear
    // everything.
    val shouldToggleON: Boolean = toggleableState != ToggleableState.On && toggleableState != ToggleableState.Indeterminate
    when (kind) {
      0 -> callback.invoke(ReportFilterUiEvent.ToggleCatGroup(shouldToggleON))
      1, 2 -> callback.invoke(shouldToggleON)
      else -> callback.invoke(TxnFilterUiEvent.TogglePayee(shouldToggleON))
    }
  }
}
