/*
 * Function2 that reruns BottomElevation with the stored elevation and alpha for a given Composer,
 * then returns Unit. It uses the stored changed flags with bit 0 set, passed through
 * updateChangedFlags.
 */
package com.garnedor.bestbudget.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomElevationLambda implements Function2 {
	public final float elevation;
	public final float alpha;
	public final int changed;

	public BottomElevationLambda(float elevation, float alpha, int changed) {
		this.elevation = elevation;
		this.alpha = alpha;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Unit result;
		int update;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		int flags = this.changed;
		// Setting bit 0 turns stored flags of 4 into 5 before the update, and leaves flags that
		// are already odd unchanged.
		flags |= 1;
		update = RecomposeScopeImplKt.updateChangedFlags(flags);
		BottomElevationKt.BottomElevation(this.elevation, this.alpha, composer, update);
		result = Unit.INSTANCE;
		return result;
	}
}
