/*
 * Matches PlanListHeightMeasuredText, except that the YEARLY label is listed before the MONTHLY
 * label and MaxHeightMeasure receives the constant 3. The text still comes from valueState, and
 * the minimum height still follows the pixel count in the shared heightState.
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

internal class PlanListHeightMeasuredTextAlt(
    private val endDate: String,
    private val density: Density,
    private val valueState: MutableState<String>,
    private val heightState: MutableIntState
) {
    @Composable
    fun Content() {
        // Reading valueState.value during composition subscribes Content to it, so a new string
        // recomposes this text.
        val localValue = valueState.value
        val localEndDate = endDate
        val localDensity = density
        val localHeightState = heightState
        // The minimum height is heightState pixels converted to dp, for example 90 px at density
        // 3.0 gives 30 dp. The keyless remember keeps the first MaxHeightMeasure for the life of
        // this composition.
        DynamicBoldText(
            text = localValue,
            highlightedWords = listOf("ESSENTIAL - YEARLY Plan", "ESSENTIAL - MONTHLY Plan", localEndDate),
            modifier = Modifier
                .heightIn(min = with(localDensity) { localHeightState.intValue.toDp() })
                .onGloballyPositioned(remember { MaxHeightMeasure(localHeightState, 3) }),
            color = NewAppColors.infoText,
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
