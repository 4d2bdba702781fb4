/*
 * Marker entry point installed in the fragment component, with no methods. Hilt_ShowClosedAccounts
 * casts its component to this type on first attach.
 */
package com.garnedor.bestbudget.view.fragment.accounts.showClosedAc;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ShowClosedAccounts.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShowClosedAccounts_GeneratedInjector {
}
