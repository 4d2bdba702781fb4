/*
 * Declares an empty entry-point interface that Hilt installs in the fragment component, tied to
 * AddAccountFragment through its originating-element annotation.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddAccountFragment_GeneratedInjector {
}
