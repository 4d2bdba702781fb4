/*
 * Empty entry point installed in the fragment component for CliqueFragment. Hilt_CliqueFragment
 * casts its component to this type when it attaches.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CliqueFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CliqueFragment_GeneratedInjector {
}
