/*
 * Supplies LoadingFlow from the singleton LoadingFlowModule.INSTANCE, which needs no inputs. The
 * factory therefore has no state, and one shared factory object serves every caller.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.utils.LoadingFlow;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoadingFlowModule_ProvideLoadingFlowFactory implements Factory<LoadingFlow> {
  @Override
  public LoadingFlow get() {
    return provideLoadingFlow();
  }

  public static LoadingFlowModule_ProvideLoadingFlowFactory create() {
    // Returns the holder's single instance rather than building a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static LoadingFlow provideLoadingFlow() {
    // Rejects a null LoadingFlow with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LoadingFlowModule.INSTANCE.provideLoadingFlow());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded, and this object created, only on the first create call, and the
     * JVM initialises it once in a thread-safe way.
     */
    static final LoadingFlowModule_ProvideLoadingFlowFactory INSTANCE = new LoadingFlowModule_ProvideLoadingFlowFactory();
  }
}
