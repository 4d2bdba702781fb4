/*
 * Declares an empty entry-point interface for ManageCategories in the fragment component;
 * Hilt_ManageCategories casts its component to this type on attach.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ManageCategories.class
)
public interface ManageCategories_GeneratedInjector {
}
