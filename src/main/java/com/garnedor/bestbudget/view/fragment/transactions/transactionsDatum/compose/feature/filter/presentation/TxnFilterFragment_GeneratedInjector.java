/*
 * Empty entry point installed in FragmentComponent. Hilt_TxnFilterFragment casts the component it
 * gets from its component manager to this type during onAttach.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = TxnFilterFragment.class
)
@GeneratedEntryPoint
public interface TxnFilterFragment_GeneratedInjector {
}
