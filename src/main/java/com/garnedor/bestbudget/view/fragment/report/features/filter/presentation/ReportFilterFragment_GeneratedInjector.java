/*
 * Marker interface with no methods, installed in FragmentComponent. The filter fragment's base
 * class casts its component to this type the first time it attaches.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportFilterFragment_GeneratedInjector {
}
