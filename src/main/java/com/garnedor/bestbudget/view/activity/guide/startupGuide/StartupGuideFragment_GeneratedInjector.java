/*
 * Declares an entry point installed in the fragment component for StartupGuideFragment, with no
 * members; the fragment base casts its component to this type on attach.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartupGuideFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface StartupGuideFragment_GeneratedInjector {
}
