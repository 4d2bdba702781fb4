/*
 * Declares a Hilt entry point in the fragment component for IncomeVsExpenseFragment; it has no
 * methods, so casting the component to it injects nothing.
 */
package com.garnedor.bestbudget.view.fragment.report.incomeVsExpense;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IncomeVsExpenseFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface IncomeVsExpenseFragment_GeneratedInjector {
}
