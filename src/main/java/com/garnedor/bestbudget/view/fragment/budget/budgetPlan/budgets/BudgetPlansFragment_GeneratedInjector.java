/*
 * Marker entry point installed in the fragment component, with no methods.
 * Hilt_BudgetPlansFragment casts its component to this type on its first attach.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BudgetPlansFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BudgetPlansFragment_GeneratedInjector {
}
