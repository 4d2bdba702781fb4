/*
 * An empty entry point in the fragment component; the TransferFragment base class casts its
 * component to it during attach.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransferFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TransferFragment_GeneratedInjector {
}
