/*
 * Base class for the application, which owns the root dependency-injection component.
 * componentManager builds SingletonC through a ComponentSupplier the first time the component is
 * requested, and generatedComponent() returns that instance to any caller holding the application.
 * onCreate requests the component before calling super.onCreate, so the root exists before
 * Application.onCreate runs.
 */
package com.garnedor.bestbudget;

import android.app.Application;

import com.garnedor.bestbudget.di.ApiModule;
import com.garnedor.bestbudget.di.MPinModule;
import com.garnedor.bestbudget.di.SharedPrefModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BestBudgetApp extends android.app.Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs when the manager first needs the component; it wraps this application in
   * ApplicationContextModule so that bindings needing the application Context receive it.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final Object get() {
      DaggerBestBudgetApp_HiltComponents_SingletonC.Builder builder = new DaggerBestBudgetApp_HiltComponents_SingletonC.Builder();
      ApplicationContextModule module = new ApplicationContextModule(Hilt_BestBudgetApp.this);
      // Fall back to default module instances where none were supplied
      if (builder.apiModule == null) {
        builder.apiModule = new ApiModule();
      }
      if (builder.mPinModule == null) {
        builder.mPinModule = new MPinModule();
      }
      if (builder.sharedPrefModule == null) {
        builder.sharedPrefModule = new SharedPrefModule();
      }
      return new DaggerBestBudgetApp_HiltComponents_SingletonC.SingletonCImpl(builder.apiModule, module,
          builder.mPinModule, builder.sharedPrefModule);
    }
  });

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Setting the flag first makes this block run once per instance, even if onCreate is called
    // again.
    if (!injected) {
      injected = true;
      BestBudgetApp_GeneratedInjector injector = (BestBudgetApp_GeneratedInjector) componentManager.generatedComponent();
      // Only BestBudgetApp is expected to extend this class.
      BestBudgetApp app = (BestBudgetApp) UnsafeCasts.unsafeCast(this);
    }
    super.onCreate();
  }
}
