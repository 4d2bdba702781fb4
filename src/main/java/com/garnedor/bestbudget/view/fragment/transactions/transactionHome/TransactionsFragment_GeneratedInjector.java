/*
 * Hilt entry point installed in the fragment component for TransactionsFragment.
 * Hilt_TransactionsFragment casts the resolved component to this interface on first attach.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionHome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransactionsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface TransactionsFragment_GeneratedInjector {
}
