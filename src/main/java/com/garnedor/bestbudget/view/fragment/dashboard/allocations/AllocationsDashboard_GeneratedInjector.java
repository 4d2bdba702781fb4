/*
 * Declares an empty entry-point interface in the fragment component for AllocationsDashboard;
 * Hilt_AllocationsDashboard casts its component to this type while attaching.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.allocations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllocationsDashboard.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllocationsDashboard_GeneratedInjector {
}
