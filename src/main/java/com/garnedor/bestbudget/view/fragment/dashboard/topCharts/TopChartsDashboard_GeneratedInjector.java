/*
 * Empty entry point installed in FragmentComponent; Hilt_TopChartsDashboard casts this fragment's
 * component to it during its first onAttach.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.topCharts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopChartsDashboard.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TopChartsDashboard_GeneratedInjector {
}
