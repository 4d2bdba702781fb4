/*
 * Entry-point interface that Hilt_RearrangeFragment casts its fragment component to. It is
 * installed in FragmentComponent and declares no methods.
 */
package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint public
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RearrangeFragment.class
)
interface RearrangeFragment_GeneratedInjector {
}
