package com.garnedor.bestbudget.view.fragment.budget.globalAllocation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt.
 */
@OriginatingElement(
    topLevelClass = AllocateByBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllocateByBottomSheet_GeneratedInjector {
}
