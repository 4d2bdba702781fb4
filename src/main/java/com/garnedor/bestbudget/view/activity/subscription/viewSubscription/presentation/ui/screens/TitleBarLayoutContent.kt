/*
 * Places a leading slot and a title inside a caller-supplied ConstraintLayout scope; each
 * invocation resets the scope, creates two references and constrains both boxes to them.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.garnedor.bestbudget.core.ui.components.TitleText

class TitleBarLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onChange: () -> Unit,
    private val leadingContent: @Composable () -> Unit,
    private val changedFlags: Int,
    private val title: String
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // Clears constraints left in the shared scope by an earlier call before new references
            // are made.
            reset()
            val (iconRef, titleRef) = createRefs()
            Box(
                modifier = Modifier.constrainAs(iconRef) {
                    // Vertically aligned with the title
                    start.linkTo(parent.start)
                    // Top and bottom tied to the title center this box vertically on the title's
                    // height.
                    top.linkTo(titleRef.top)
                    bottom.linkTo(titleRef.bottom)
                },
                contentAlignment = Alignment.TopStart
            ) {
                leadingContent()
            }
            Box(
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The title spans the full parent width, so the leading box overlaps its start
                    // edge.
                    width = Dimension.fillToConstraints
                },
                contentAlignment = Alignment.TopStart
            ) {
                TitleText(title)
            }
        }
    }
}
