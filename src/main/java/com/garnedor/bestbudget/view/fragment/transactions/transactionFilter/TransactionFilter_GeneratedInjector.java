/*
 * Hilt entry point installed in the fragment component for TransactionFilter.
 * Hilt_TransactionFilter casts the resolved component to this interface on first attach.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransactionFilter.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface TransactionFilter_GeneratedInjector {
}
