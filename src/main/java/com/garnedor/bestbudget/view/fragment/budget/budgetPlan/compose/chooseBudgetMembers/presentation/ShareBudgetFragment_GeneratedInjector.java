/*
 * Empty entry-point interface installed in the fragment component for ShareBudgetFragment;
 * Hilt_ShareBudgetFragment casts its component to this type during attach.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareBudgetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShareBudgetFragment_GeneratedInjector {
}
