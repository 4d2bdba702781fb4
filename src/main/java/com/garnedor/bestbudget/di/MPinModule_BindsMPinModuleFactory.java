/*
 * Binds the MPINManager interface to an MPINManagerImpl. Each get call fetches an implementation
 * object from its provider and passes it through MPinModule.bindsMPinModule, whose result is the
 * MPINManager that consumers receive. The factory is built through create and keeps the module and
 * the provider.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.utils.security.mpin.MPINManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.garnedor.bestbudget.utils.security.mpin.MPINManagerImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MPinModule_BindsMPinModuleFactory implements Factory<MPINManager> {
  private final MPinModule module;

  private final Provider<MPINManagerImpl> mpinManagerProvider;

  private MPinModule_BindsMPinModuleFactory(MPinModule module, Provider<MPINManagerImpl> mpinManagerProvider) {
    this.module = module;
    this.mpinManagerProvider = mpinManagerProvider;
  }

  @Override
  public MPINManager get() {
    // Whether consumers share one MPINManagerImpl depends on that provider, since this factory
    // creates none itself.
    return bindsMPinModule(module, mpinManagerProvider.get());
  }

  public static MPinModule_BindsMPinModuleFactory create(MPinModule module, Provider<MPINManagerImpl> mpinManagerProvider) {
    return new MPinModule_BindsMPinModuleFactory(module, mpinManagerProvider);
  }

  public static MPINManager bindsMPinModule(MPinModule instance, MPINManagerImpl mpinManager) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindsMPinModule(mpinManager));
  }
}
