/*
 * Holds two shared composable lambdas as single instances. One is an empty-state placeholder for
 * an animated-visibility block. The other is a divider for a lazy list item.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.NoDataAvailable

object ComposableSingletons {
  // Placeholder shown when there are no category groups
  public val noCategoryGroupsContent: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    NoDataAvailable("No Category Groups to show", R.drawable.no_trans_view)
  }

  /**
   * Used by FilterListLambda as the content of its last list item, after the category group rows.
   */
  public val dividerItem: @Composable() (LazyItemScope.() -> Unit) = {
    HorizontalDivider()
  }
}
