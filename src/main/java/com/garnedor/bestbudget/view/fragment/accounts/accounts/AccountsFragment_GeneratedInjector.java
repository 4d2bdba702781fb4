/*
 * Empty entry point in FragmentComponent that Hilt_AccountsFragment casts its component to on
 * attach; the cast fails if the component does not implement it.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountsFragment_GeneratedInjector {
}
