/*
 * Function2 that reruns one of four single-modifier composables with a stored Modifier.Companion:
 * Loader, NavigateToDashboard, DeviceListSkeleton or shimmerLoading. Each case unboxes the second
 * argument only to check it. It then sets bit 0 of the stored changed flags, passes them through
 * updateChangedFlags, makes the call and returns Unit.
 */
package com.garnedor.bestbudget.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupScreenKt;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.RestoreDeviceScreenKt;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui.ManageCategoryComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoaderUpdater implements Function2 {
	// Selects which composable this lambda recomposes.
	public final int lambdaId;
	public final Modifier.Companion modifier;
	public final int changed;

	/**
	 * lambdaId is the last constructor argument. Ids 0, 1 and 2 map to Loader, NavigateToDashboard
	 * and DeviceListSkeleton, and every other value, such as 3 or -1, reaches shimmerLoading.
	 */
	public LoaderUpdater(Modifier.Companion companion, int changed, int lambdaId) {
		int id = lambdaId;
		this.lambdaId = id;
		this.modifier = companion;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int update;
		switch (this.lambdaId) {
			case 0:
				Composer loaderComposer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				// With stored changed flags of 2, the value handed to updateChangedFlags is 3.
				update = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
				LoaderKt.Loader(this.modifier, loaderComposer, update);
				return Unit.INSTANCE;
			case 1:
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				update = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
				DeviceSetupScreenKt.NavigateToDashboard(this.modifier, composer, update);
				return Unit.INSTANCE;
			case 2:
				Composer composer2 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				update = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
				RestoreDeviceScreenKt.DeviceListSkeleton(this.modifier, composer2, update);
				return Unit.INSTANCE;
			// This case is the fallback, so an id added for a new composable must get its own case
			// before this one.
			default:
				Composer composer3 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				update = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
				ManageCategoryComposeKt.shimmerLoading(this.modifier, composer3, update);
				return Unit.INSTANCE;
		}
	}
}
