/*
 * Entry-point interface installed in the fragment component for CategoryDetails;
 * Hilt_CategoryDetails casts the fragment's component to this type on first attach.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryDetails.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryDetails_GeneratedInjector {
}
