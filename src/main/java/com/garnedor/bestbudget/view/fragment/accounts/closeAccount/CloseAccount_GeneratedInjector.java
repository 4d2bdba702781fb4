/*
 * Entry-point interface installed in FragmentComponent; Hilt_CloseAccount casts its fragment
 * component to it. It has no methods.
 */
package com.garnedor.bestbudget.view.fragment.accounts.closeAccount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint public
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CloseAccount.class
)
interface CloseAccount_GeneratedInjector {
}
