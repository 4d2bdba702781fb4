/*
 * Empty entry point installed in FragmentComponent. Hilt_TransactionsDatum casts its generated
 * component to this type while attaching, so that component has to implement it.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = TransactionsDatum.class
)
@GeneratedEntryPoint
public interface TransactionsDatum_GeneratedInjector {
}
