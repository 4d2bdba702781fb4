/*
 * Entry point interface for AuthFragment, installed in FragmentComponent and linked back to
 * AuthFragment through OriginatingElement. It declares no methods, so no members are filled
 * through it.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AuthFragment_GeneratedInjector {
}
