/*
 * Invoked on a ConstrainScope, pins the element's start, top and bottom to the parent and its end
 * to the start of anchorRef.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TitleBarAnchoredConstraints(private val anchorRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(anchorRef.start)
        // With fillToConstraints, the width spans the whole gap between the parent's start and the
        // anchor's start.
        scope.width = Dimension.fillToConstraints
    }
}
