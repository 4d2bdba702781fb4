/*
 * Declares an entry point installed in the activity component for TourActivity, with no members;
 * the activity base casts its component to this type on first context.
 */
package com.garnedor.bestbudget.view.activity.guide;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TourActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface TourActivity_GeneratedInjector {
}
