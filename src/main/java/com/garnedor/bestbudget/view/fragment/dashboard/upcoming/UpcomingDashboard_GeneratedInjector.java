/*
 * Empty entry point installed in FragmentComponent; Hilt_UpcomingDashboard casts the fragment
 * component to it during the first onAttach.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.upcoming;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpcomingDashboard.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpcomingDashboard_GeneratedInjector {
}
