/*
 * Entry point with no methods, installed in FragmentComponent for SetPinFragment. The attach code
 * casts the fragment component to this type.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetPinFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetPinFragment_GeneratedInjector {
}
