/*
 * Function2 that reruns ShimmerPlaceholder with a stored Modifier.Companion, width, height and
 * flag pair. invoke unboxes and discards the second argument. render then sets bit 0 of the stored
 * changed flags, passes them through updateChangedFlags and forwards the stored defaults
 * unchanged.
 */
package com.garnedor.bestbudget.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerLambda implements Function2 {
	public final Modifier.Companion modifier;
	public final int width;
	public final int height;
	public final int changed;
	public final int defaults;

	public ShimmerLambda(Modifier.Companion companion, int width, int height, int changed, int defaults) {
		this.modifier = companion;
		this.width = width;
		this.height = height;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// A null second argument throws NullPointerException on unboxing before render is reached.
		return render((Composer) composerArg, ((Integer) changedArg).intValue());
	}

	private final Unit render(androidx.compose.runtime.Composer composer, int ignored) {
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		int defaultFlags = this.defaults;
		ShimmerKt.ShimmerPlaceholder(this.modifier, this.width, this.height, composer, changedFlags, defaultFlags);
		return Unit.INSTANCE;
	}
}
