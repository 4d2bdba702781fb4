/*
 * Entry-point interface installed in FragmentComponent for ManageDevicesFragment;
 * Hilt_ManageDevicesFragment casts its generatedComponent() to it when first attached.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageDevicesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManageDevicesFragment_GeneratedInjector {
}
