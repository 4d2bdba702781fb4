/*
 * Empty entry point installed in Hilt's fragment component for AddEditPayee; Hilt_AddEditPayee
 * casts its component to this type while attaching.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddEditPayee.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddEditPayee_GeneratedInjector {
}
