/*
 * Empty entry point installed in Hilt's fragment component for PayeesFragment; Hilt_PayeesFragment
 * casts its component to this type while attaching.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PayeesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PayeesFragment_GeneratedInjector {
}
