/*
 * Entry-point interface installed in FragmentComponent for SettingsFragment; Hilt_SettingsFragment
 * casts generatedComponent() to it on first attach.
 */
package com.garnedor.bestbudget.view.fragment.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsFragment_GeneratedInjector {
}
