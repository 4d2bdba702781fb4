/*
 * Renders the category part of the transactions filter. While loading it shows a shimmer
 * placeholder. Otherwise it fades between an empty-state message and a lazy list, which starts
 * with a tri-state checkbox row followed by one parent row per category. The component keeps no
 * state of its own: checks leave through the two callbacks, and the caller supplies the list, the
 * loading flag and the tri-state value on the next composition.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.ShimmerPlaceholder
import com.garnedor.bestbudget.core.ui.components.SimpleItemParent
import com.garnedor.bestbudget.core.ui.components.TriStateCheckboxRow
import com.garnedor.bestbudget.core.ui.util.SimpleListItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryParent

@Composable
fun CategoriesFilterComponent(
    categories: List<CategoryParent>,
    onCategoryChecked: (SimpleListItem, Boolean) -> Unit,
    onTriStateChecked: (ToggleableState) -> Unit,
    isLoading: Boolean,
    toggleableState: ToggleableState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isLoading wins over everything else, so while it is true neither the message nor the
        // list is composed, even if categories is non-empty.
        if (isLoading) {
            ShimmerPlaceholder()
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The two AnimatedVisibility blocks use opposite conditions, so at rest only one
                // shows. When the list changes between empty and non-empty, both can be on screen
                // briefly while one fades out and the other fades in.
                AnimatedVisibility(visible = categories.isEmpty()) {
                    Row(
                        modifier = Modifier
                            .animateEnterExit(
                                enter = fadeIn(),
                                exit = fadeOut()
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            text = stringResource(id = R.string.no_categories_for_your_filters_choice),
                            fontSize = 16.sp,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
                AnimatedVisibility(visible = categories.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.animateEnterExit()
                    ) {
                        item {
                            // The click reports the toggleableState captured at composition, not a
                            // computed next state. For example, if it is Indeterminate the caller
                            // receives Indeterminate and must decide itself what to switch to.
                            TriStateCheckboxRow(
                                modifier = Modifier.padding(end = 20.dp),
                                toggleState = toggleableState,
                                onCheckChange = { onTriStateChecked(toggleableState) }
                            )
                        }
                        // A category with an empty innerList still takes an item slot but draws
                        // nothing. It also counts toward categories.isNotEmpty(), so a list made
                        // only of such parents shows the tri-state row and no message.
                        items(categories) { category ->
                            if (category.innerList.isNotEmpty()) {
                                // Each (item, checked) pair from a child row is passed unchanged
                                // to onCategoryChecked.
                                SimpleItemParent(
                                    parent = category,
                                    onCheckedChange = { item, checked ->
                                        onCategoryChecked(item, checked)
                                    },
                                    modifier = Modifier,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
