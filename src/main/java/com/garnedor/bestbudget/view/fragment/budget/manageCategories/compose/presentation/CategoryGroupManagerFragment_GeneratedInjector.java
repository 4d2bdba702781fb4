/*
 * Empty entry-point interface tied to CategoryGroupManagerFragment and installed in Hilt's
 * fragment component. The fragment's base class casts its component to this type on attach.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryGroupManagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryGroupManagerFragment_GeneratedInjector {
}
