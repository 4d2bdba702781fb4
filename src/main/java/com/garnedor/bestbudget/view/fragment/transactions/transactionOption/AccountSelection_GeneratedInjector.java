/*
 * An empty entry point, installed in the fragment component, that the AccountSelection base class
 * casts its component to when it attaches.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountSelection.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AccountSelection_GeneratedInjector {
}
