/*
 * Yearly counterpart of the LITE plan text. It shows selectedPlanState's current string with both
 * LITE plan names and selectedPlan emphasized, and enforces a minimum height from
 * measuredHeightState. That height is the one the MaxHeightMeasure tagged 1 reads and updates on
 * every layout pass.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import com.garnedor.bestbudget.core.ui.components.DynamicBoldText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun SelectedPlanYearlyText(
    selectedPlan: String,
    density: Density,
    selectedPlanState: MutableState<String>,
    measuredHeightState: MutableIntState) {

    // The state is read in composition, so any change to it redraws the text.
    val text = selectedPlanState.value
    // The same phrases as the LITE text, listed in the opposite order, with selectedPlan converted
    // to a string before use.
    val specifiedWords = listOf("LITE - YEARLY Plan",
        "LITE - MONTHLY Plan", selectedPlan.toString())
    DynamicBoldText(text =
    text,
        highlightedWords = specifiedWords,
        textAlign = TextAlign.Center,
        color = NewAppColors.secondaryText,
        modifier = Modifier
            .heightIn(min = density.run { measuredHeightState.intValue.toDp() })
            .onGloballyPositioned(remember { MaxHeightMeasure(measuredHeightState, 1) })
    )
}
