/*
 * Marks CurrencyFragment as an entry point of FragmentComponent; Hilt_CurrencyFragment casts the
 * fragment's component to this interface on its first attach.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CurrencyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CurrencyFragment_GeneratedInjector {
}
