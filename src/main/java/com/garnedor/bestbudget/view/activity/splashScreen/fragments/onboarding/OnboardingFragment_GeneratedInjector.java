/*
 * Entry point for OnboardingFragment, installed in FragmentComponent. It has no methods, so during
 * attach the component is only cast to this type.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = OnboardingFragment.class
)
@InstallIn(FragmentComponent.class)
public interface OnboardingFragment_GeneratedInjector {
}
