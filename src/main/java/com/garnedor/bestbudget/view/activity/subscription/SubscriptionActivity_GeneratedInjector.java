/*
 * Entry point installed in ActivityComponent whose one method injects a SubscriptionActivity. The
 * context-available listener casts the component to this type and calls that method.
 */
package com.garnedor.bestbudget.view.activity.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = SubscriptionActivity.class
)
@InstallIn(ActivityComponent.class)
public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
