package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.utils.LoadingFlow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoadingFlowModule_ProvideLoadingFlowFactory implements Factory<LoadingFlow> {
  /**
   * A new LoadingFlow is built on every call; this factory caches nothing between calls.
   */
  @Override
  public LoadingFlow get() {
    return new LoadingFlow();
  }

  public static final class InstanceHolder {
  }
}
