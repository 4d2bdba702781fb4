/*
 * Dagger factory for BaseViewModel: get constructs a new instance on every call, with no providers
 * or dependencies involved.
 */
package com.garnedor.bestbudget.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  @Override
  public BaseViewModel get() {
    // No shared instance is kept, so two calls yield two distinct objects.
    return new BaseViewModel();
  }

  public static final class InstanceHolder {
  }
}
