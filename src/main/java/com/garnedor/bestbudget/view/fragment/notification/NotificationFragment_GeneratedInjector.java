/*
 * Empty entry point installed in FragmentComponent; Hilt_NotificationFragment casts the fragment
 * component to it when first attached.
 */
package com.garnedor.bestbudget.view.fragment.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationFragment_GeneratedInjector {
}
