/*
 * Marker entry point installed in the fragment component, with no methods. Hilt_BudgetFragment
 * casts its component to this type on first attach.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BudgetFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BudgetFragment_GeneratedInjector {
}
