/*
 * A single shared instance that, invoked on a ConstrainScope, links all four edges to the parent's
 * matching edges.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.constraintlayout.compose.ConstrainScope

private object TitleBarParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // No width or height is set here, so the scope keeps its default dimensions and is
        // centered between the links.
        scope.end.linkTo(scope.parent.end)
    }
}
