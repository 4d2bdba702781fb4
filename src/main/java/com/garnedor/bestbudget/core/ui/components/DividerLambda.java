/*
 * Function2 that reruns one of two divider composables with a stored modifier, thickness, color
 * and flag pair. invoke dispatches on lambdaId: the horizontal branch delegates to
 * invokeHorizontal, and every other id calls VerticalDivider inline. Both paths set bit 0 of the
 * stored changed flags, run them through updateChangedFlags and pass the stored defaults
 * unchanged.
 */
package com.garnedor.bestbudget.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerLambda implements Function2 {
	// 0 draws the horizontal divider, anything else the vertical one.
	public final int lambdaId;
	public final Modifier modifier;
	public final float thickness;
	public final long color;
	public final int changed;
	public final int defaults;

	/**
	 * lambdaId comes last in the parameter list but is stored first. Any nonzero id, negative ones
	 * included, selects the vertical divider.
	 */
	public DividerLambda(Modifier modifier, float thickness, long color, int changed, int defaults, int lambdaId) {
		int id = lambdaId;
		this.lambdaId = id;
		this.modifier = modifier;
		this.thickness = thickness;
		this.color = color;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (this.lambdaId) {
			case 0:
				// Unboxing the second argument throws on null, though invokeHorizontal ignores its
				// value.
				return invokeHorizontal((Composer) composerArg, ((Integer) changedArg).intValue());
			default:
				Unit unit;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).getClass();
				int flags = this.changed;
				flags |= 1;
				int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
				long dividerColor = this.color;
				flags = this.defaults;
				DividerKt.VerticalDivider(this.modifier, this.thickness, dividerColor, composer, changedFlags, flags);
				unit = Unit.INSTANCE;
				return unit;
		}
	}

	private final Unit invokeHorizontal(androidx.compose.runtime.Composer composer, int ignored) {
		int changedFlags;
		Unit unit;
		changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		long dividerColor = this.color;
		int defaultFlags = this.defaults;
		DividerKt.HorizontalDivider(this.modifier, this.thickness, dividerColor, composer, changedFlags, defaultFlags);
		unit = Unit.INSTANCE;
		return unit;
	}
}
