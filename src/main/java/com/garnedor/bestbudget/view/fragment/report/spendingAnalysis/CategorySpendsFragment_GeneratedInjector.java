/*
 * Declares a Hilt entry point in the fragment component for CategorySpendsFragment; it has no
 * methods, so casting the component to it injects nothing.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategorySpendsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface CategorySpendsFragment_GeneratedInjector {
}
