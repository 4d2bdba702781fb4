/*
 * Builds the content of a lazy list for category group filtering. It adds a header bound to the
 * select-all toggle state, then one row per group in list order, then a closing divider. As a
 * Function1 on LazyListScope, it can be passed wherever list content is expected.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.state.ToggleableState

import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterUiEvent

class FilterListLambda(
  private val groups: List<*>,
  private val toggleableState: ToggleableState,
  private val onEvent: (ReportFilterUiEvent) -> Unit
) : Function1<LazyListScope, Unit> {
  override operator fun invoke(scope: LazyListScope) {
    scope.item { CatGroupHeader(toggleableState, onEvent) }
    // Groups are untyped, so each row gets its element as is, and the index is ignored.
    scope.itemsIndexed(groups) { _, group ->
      CatGroupRow(group, onEvent)
    }
    scope.item(content = ComposableSingletons.dividerItem)
  }
}
