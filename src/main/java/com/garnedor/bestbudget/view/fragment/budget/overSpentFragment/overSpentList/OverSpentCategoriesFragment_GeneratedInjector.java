/*
 * Empty entry-point interface installed in the fragment component for OverSpentCategoriesFragment;
 * Hilt_OverSpentCategoriesFragment casts generatedComponent() to it on the first attach.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overSpentList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OverSpentCategoriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OverSpentCategoriesFragment_GeneratedInjector {
}
