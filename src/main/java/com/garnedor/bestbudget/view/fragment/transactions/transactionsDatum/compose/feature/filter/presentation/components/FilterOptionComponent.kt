/*
 * Draws one selectable filter chip: a rounded row showing the filter's text and icon, whose
 * background colour, text colour and scale animate when the selected flag changes. A single
 * transition keyed on selected drives all animated values, so they start and finish together over
 * 300 ms. The enabled flag picks which colour pairs the transition targets, and it also gates
 * whether clicks reach onClick.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.BestBudgetFilter

@Composable
fun FilterOption(
    selected: Boolean,
    enabled: Boolean,
    filterButtonDomain: BestBudgetFilter,
    onClick: () -> Unit
) {
    // updateTransition keeps the previous selected value across recompositions. When the parameter
    // changes, every animation built on this transition runs from the old target to the new one.
    val transition = updateTransition(targetState = selected, label = "FilterButtonTransition")
    // A selected chip grows to 110%. Because scale comes after clip, background and clickable,
    // only the padding, text and icon grow. The rounded background and click area keep their
    // layout size.
    val scale by transition.animateFloat(transitionSpec = {
        tween(300, easing = FastOutSlowInEasing)
    }, label = "ScaleAnimation") { state ->
        if (state) 1.1f else 1.0f
    }
    // A disabled option returns the same 80%-alpha colour for both states, so its background does not
    // change.
    val backgroundColor by if (enabled) {
        transition.animateColor(
            transitionSpec = { tween(300) }, label = "BackgroundColorAnimation") { state ->
            if (state) NewAppColors.accent else NewAppColors.surface
        }
    } else {
        transition.animateColor(
            transitionSpec = { tween(300) }, label = "BackgroundColorAnimation") { state ->
            if (state) NewAppColors.secondarySurface.copy(alpha = 0.8f) else NewAppColors.secondarySurface.copy(alpha = 0.8f)
        }
    }
    // For enabled options, the text is the inverse of the background: surface on accent, accent on
    // surface.
    val textColor by if (enabled) {
        transition.animateColor(
            transitionSpec = { tween(300) }, label = "TextColorAnimation") { state ->
            if (state) NewAppColors.surface else NewAppColors.accent
        }
    } else {
        // Disabled text stays surface in both states, so a disabled chip looks the same whether it
        // is selected or not.
        transition.animateColor(
            transitionSpec = { tween(300) }, label = "TextColorAnimation") {
            NewAppColors.surface
        }
    }
    // Clip comes before background so the fill takes the 6 dp rounded corners. widthIn caps the
    // chip at 125 dp, so long labels run out of room.
    Row(
        modifier = Modifier.heightIn(min = 35.dp)
            .clip(RoundedCornerShape(6.dp))
            .widthIn(max = 125.dp) // Set the maximum width
            .background(backgroundColor)
            .clickable {
                // onClick fires only for enabled options. A disabled option still takes the
                // click but does nothing.
                if (enabled) {
                    onClick()
                }
            }
            .scale(scale)
            .padding(horizontal = 15.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill=false lets the label shrink when the 125 dp cap is reached, but it
        // never stretches a short label. With maxLines 1, an over-long label ends in an ellipsis.
        Text(
            text = filterButtonDomain.text,
            modifier = Modifier.weight(1f, fill = false),
            color = textColor,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The Row measures this unweighted 16 dp icon before the weighted text, so the icon keeps
        // its full size while the label gives way.
        iconComponent(filterButtonDomain.icon, Modifier.size(16.dp))
    }
}
