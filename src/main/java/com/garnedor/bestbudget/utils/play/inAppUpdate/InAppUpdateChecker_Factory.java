/*
 * Dagger factory that constructs a new InAppUpdateChecker on each get(); the checker needs no
 * constructor arguments, so the factory keeps no providers.
 */
package com.garnedor.bestbudget.utils.play.inAppUpdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppUpdateChecker_Factory implements Factory<InAppUpdateChecker> {
  @Override
  public InAppUpdateChecker get() {
    return new InAppUpdateChecker();
  }

  public static final class InstanceHolder {
  }
}
