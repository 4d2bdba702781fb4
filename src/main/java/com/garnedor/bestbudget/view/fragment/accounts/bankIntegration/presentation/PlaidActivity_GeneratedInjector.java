/*
 * Entry-point interface installed in ActivityComponent that the listener casts the activity
 * component to. It declares no methods.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint public
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PlaidActivity.class
)
interface PlaidActivity_GeneratedInjector {
}
