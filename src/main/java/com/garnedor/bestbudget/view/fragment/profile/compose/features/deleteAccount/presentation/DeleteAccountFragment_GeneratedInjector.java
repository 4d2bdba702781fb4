/*
 * Marker entry point installed in the fragment component. Hilt_DeleteAccountFragment casts the
 * fragment's component to this interface in onAttach, so that component must implement it or the
 * cast throws.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DeleteAccountFragment_GeneratedInjector {
}
