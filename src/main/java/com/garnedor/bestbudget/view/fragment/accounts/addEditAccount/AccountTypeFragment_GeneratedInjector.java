/*
 * Declares an empty entry-point interface that Hilt installs in the fragment component, tied to
 * AccountTypeFragment through its originating-element annotation.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountTypeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountTypeFragment_GeneratedInjector {
}
