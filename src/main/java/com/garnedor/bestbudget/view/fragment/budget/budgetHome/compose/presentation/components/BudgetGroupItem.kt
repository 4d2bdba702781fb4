/*
 * Draws one budget group for the month, with its category rows, and lets the user edit each
 * category's allocation in place. BudgetGroupItem draws the header and, while the group is
 * expanded, one CategoryRow for each category. CategoryRow passes typed text through
 * AmountChangeHandler. It sends OnAmountAllocated only when its field loses focus after having had
 * it. DebouncedTextField wraps BasicTextField and reports focus changes upward. GroupHeader is a
 * plainer header whose name width can be set.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.components.AmountComponent
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.bottomBorder
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.core.ui.util.parseMoneyInput
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetCategory
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetGroup
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent

/** Longest amount text the allocation field takes (AmountChangeHandler keeps the last text past it). */
private const val AMOUNT_MAX_LENGTH = 16

/**
 * A group of the month: its header (name, allocated, available; [modifier] carries the header's
 * expand/collapse click) and, while expanded, a row per category.
 */
@Composable
fun BudgetGroupItem(selectedId: String, onEvent: (BudgetUiEvent) -> Unit, group: BudgetGroup, modifier: Modifier = Modifier) {
    Column {
        // The caller's modifier comes first in the chain, so its click covers the whole header,
        // padding included.
        Row(
            modifier = modifier.fillMaxWidth().background(NewAppColors.budgetHeaderBackground).bottomBorder().padding(horizontal = 6.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights .34, .33 and .34 add up to 1.01; a Row shares space in proportion to its
            // weights, so each column still gets about a third.
            EllipsizedText(group.groupName, Modifier.weight(.34f), fontWeight = FontWeight.Bold, maxLines = 1)
            AmountComponent(group.allocatedAmount, Modifier.weight(.33f).padding(end = 4.dp), fontSize = 12.sp, textAlign = TextAlign.End)
            AmountComponent(group.availableAmount, Modifier.weight(.34f), fontSize = 12.sp, textAlign = TextAlign.End)
        }
        // Collapsed groups emit no category rows, so their fields and focus state leave
        // composition.
        if (group.isExpanded) group.categories.forEach { CategoryRow(selectedId, onEvent, it) }
    }
}

/**
 * One category: tapping its name opens its details; its allocation is edited in place and sent
 * when the field loses focus (OnAmountAllocated). The category named by [selectedId] (a focus
 * request from the dashboard) is highlighted.
 */
@Composable
fun CategoryRow(selectedId: String?, onEvent: (BudgetUiEvent) -> Unit, category: BudgetCategory) {
    // amountState.value always holds the amountState of the latest composition, so the focus
    // handler parses the text as it was last shown.
    val amountState = rememberUpdatedState(category.amountState)
    // onFocusChanged also reports the field's first state, which is false; hadFocus keeps that
    // first report from sending an allocation.
    var hadFocus by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(if (category.categoryId == selectedId) NewAppColors.highlightBackground else Color.Transparent)
            .bottomBorder().padding(horizontal = 6.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the name is clickable, so taps on the amount field edit it instead of opening the
        // details.
        EllipsizedText(category.categoryName, Modifier.weight(.34f).clickable {
            onEvent(BudgetUiEvent.OnCategorySelected(category.groupId, category.categoryId))
        }, maxLines = 1)
        Row(Modifier.weight(.33f).padding(end = 4.dp)) {
            // Each edit builds a new AmountChangeHandler with the 16-character limit and the
            // current state, then applies it to the new TextFieldValue.
            DebouncedTextField(category.readOnly, category, { AmountChangeHandler(AMOUNT_MAX_LENGTH, onEvent, category, amountState)(it as TextFieldValue) }) { focused ->
                if (hadFocus && !focused) {
                    onEvent(BudgetUiEvent.OnAmountAllocated(category.categoryId, category.groupId, parseMoneyInput(amountState.value.text)))
                }
                // Recorded after the check, so the next call compares against this state.
                hadFocus = focused
            }
        }
        AmountComponent(category.availableAmount, Modifier.weight(.34f), fontSize = 12.sp, textAlign = TextAlign.End)
    }
}

/** A group's name beside two amounts; the name takes [weight] of the width, the amounts share the rest. */
@Composable
fun GroupHeader(groupName: String, budgeted: Double, spent: Double, weight: Float) {
    // The name takes the given weight and the two amounts split the remainder evenly; for example,
    // a weight of .4 gives each amount .3.
    Row(Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        EllipsizedText(groupName, Modifier.weight(weight), fontWeight = FontWeight.Bold, maxLines = 1)
        AmountComponent(budgeted, Modifier.weight((1 - weight) / 2), fontSize = 12.sp, textAlign = TextAlign.End)
        AmountComponent(spent, Modifier.weight((1 - weight) / 2), fontSize = 12.sp, textAlign = TextAlign.End)
    }
}

/** The allocation field of a category; "Done" on the keyboard ends the edit by clearing focus. */
@Composable
fun DebouncedTextField(readOnly: Boolean, category: BudgetCategory, onValueChange: ((Any?) -> Unit)?, onFocusChange: (Boolean) -> Unit) {
    // Read during composition so the Done action can clear focus, which ends the edit through the
    // focus handler.
    val focusManager = LocalFocusManager.current
    // The field always shows category.amountState; with a null onValueChange, edits are dropped
    // and the text stays as it is.
    BasicTextField(
        value = category.amountState,
        onValueChange = { onValueChange?.invoke(it) },
        modifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChange(it.isFocused) },
        readOnly = readOnly,
        singleLine = true,
        textStyle = TextStyle(fontSize = 12.sp, textAlign = TextAlign.End),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        decorationBox = ComposableSingletons.textFieldDecoration
    )
}
