/*
 * Hilt entry point for CliqueDeepLinkActivity in the activity component; it declares no inject
 * method, so casting the component to it fills no fields.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CliqueDeepLinkActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CliqueDeepLinkActivity_GeneratedInjector {
}
