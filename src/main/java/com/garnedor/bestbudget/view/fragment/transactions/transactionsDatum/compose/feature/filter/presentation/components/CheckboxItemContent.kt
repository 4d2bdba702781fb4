/*
 * Renders the tri-state "select all" checkbox as a lazy-list item. A tap becomes a TogglePayee
 * event whose flag depends on the state passed in when the row was built. It keeps no state of its
 * own: the caller supplies both the shown state and the event sink.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.core.ui.components.TriStateCheckboxRow
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterUiEvent

/**
 * invoke is an extension on LazyItemScope, so it can only be called inside a lazy list item, as
 * with(CheckboxItemContent(...)) { invoke() }.
 */
class CheckboxItemContent (private val checkedState: ToggleableState, private val onEvent: (TxnFilterUiEvent) -> Unit){
    @Composable
    operator fun LazyItemScope.invoke() {

            TriStateCheckboxRow(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 20.dp,bottom = 0.dp),
                toggleState = checkedState,
                // Off turns every payee on; On or Indeterminate clears them.
                onCheckChange = { onEvent(TxnFilterUiEvent.TogglePayee(checkedState == ToggleableState.Off)) }
            )
    }
}
