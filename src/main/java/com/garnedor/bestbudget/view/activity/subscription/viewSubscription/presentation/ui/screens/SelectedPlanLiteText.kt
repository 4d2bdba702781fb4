/*
 * Shows the plan description held in selectedPlanState, emphasizing both LITE plan names and the
 * caller's selectedPlan. The text keeps its height at least measuredHeightState pixels. A
 * MaxHeightMeasure tagged 0 receives every layout position change and shares that same state with
 * the heightIn minimum.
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
fun SelectedPlanLiteText(
    selectedPlan: String,
    density: Density,
    selectedPlanState: MutableState<String>,
    measuredHeightState: MutableIntState) {

    // Reading the state during composition makes this text recompose whenever selectedPlanState
    // gets a new value.
    val text = selectedPlanState.value
    val specifiedWords = listOf("LITE - MONTHLY Plan",
        "LITE - YEARLY Plan", selectedPlan)
    DynamicBoldText(text =
    text,
        highlightedWords = specifiedWords,
        textAlign = TextAlign.Center,
        color = NewAppColors.secondaryText,
        modifier = Modifier
            .heightIn(min = density.run { measuredHeightState.intValue.toDp() })
            .onGloballyPositioned(remember { MaxHeightMeasure(measuredHeightState, 0) })
    )
}
