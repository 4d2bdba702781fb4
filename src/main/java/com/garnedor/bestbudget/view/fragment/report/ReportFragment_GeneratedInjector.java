/*
 * Marker interface installed in FragmentComponent that declares no methods. The report fragment's
 * base class casts its component to this type on first attach.
 */
package com.garnedor.bestbudget.view.fragment.report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportFragment_GeneratedInjector {
}
