/*
 * Draws centered info text whose content comes from valueState, highlighting both ESSENTIAL plan
 * labels and the end date. Its minimum height follows the pixel count in heightState, and a
 * remembered MaxHeightMeasure built from heightState and the constant 2 is attached as the
 * onGloballyPositioned callback.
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

internal class PlanListHeightMeasuredText(
    private val endDate: String,
    private val density: Density,
    private val valueState: MutableState<String>,
    private val heightState: MutableIntState
) {
    @Composable
    fun Content() {
        // Reading valueState.value here makes Content recompose whenever the shared text changes.
        val localValue = valueState.value
        val localEndDate = endDate
        val localDensity = density
        val localHeightState = heightState
        // heightState holds pixels, and toDp converts them under the given density: 300 px at
        // density 2.0 gives a 150 dp minimum. remember has no keys, so the MaxHeightMeasure is
        // created once and kept.
        DynamicBoldText(
            text = localValue,
            highlightedWords = listOf("ESSENTIAL - MONTHLY Plan", "ESSENTIAL - YEARLY Plan", localEndDate),
            modifier = Modifier
                .heightIn(min = with(localDensity) { localHeightState.intValue.toDp() })
                .onGloballyPositioned(remember { MaxHeightMeasure(localHeightState, 2) }),
            color = NewAppColors.infoText,
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
