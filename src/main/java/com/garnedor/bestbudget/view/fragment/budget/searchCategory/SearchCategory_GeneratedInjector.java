/*
 * Empty entry-point interface in the fragment component for SearchCategory; Hilt_SearchCategory
 * casts generatedComponent() to it on the first attach.
 */
package com.garnedor.bestbudget.view.fragment.budget.searchCategory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchCategory.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchCategory_GeneratedInjector {
}
