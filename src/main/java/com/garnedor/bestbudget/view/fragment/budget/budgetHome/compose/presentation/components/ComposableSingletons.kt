/*
 * Holds one reusable decoration lambda for text fields, which wraps whatever inner field it
 * receives in a right-aligned row.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
  // Decoration that places the inner text field right-aligned in a fixed-height row
  val textFieldDecoration: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Row(
        modifier = Modifier
                    .height(30.dp)
      .padding(start = 0.dp ,
                    top = 0.dp ,
                    end = 4.dp ,
                    bottom = 0.dp ),
        verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.End
    ) {
      // The inner field is the row's only child. With End arrangement and 4 dp end padding, it
      // sits just inside the right edge, vertically centered in the 30 dp height.
      innerTextField()
    }
  }
}
