/*
 * An empty entry point, installed in the fragment component, used as the cast target for
 * ExpenseFragment's component on attach.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExpenseFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ExpenseFragment_GeneratedInjector {
}
