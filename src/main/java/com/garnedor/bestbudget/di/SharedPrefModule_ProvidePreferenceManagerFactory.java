/*
 * Supplies a PreferenceManager by passing an Android Context from its provider to
 * SharedPrefModule.providePreferenceManager. Unlike the Room and DataStore factories, this one
 * holds a module instance given to create rather than calling a singleton object. The static
 * helper makes the same call directly for callers that hold a module and a context.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.utils.sharedPref.PreferenceManager;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SharedPrefModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  private final SharedPrefModule module;

  private final Provider<Context> contextProvider;

  private SharedPrefModule_ProvidePreferenceManagerFactory(SharedPrefModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    // A context is fetched on each call, and no manager is kept here.
    return providePreferenceManager(module, contextProvider.get());
  }

  public static SharedPrefModule_ProvidePreferenceManagerFactory create(SharedPrefModule module, Provider<Context> contextProvider) {
    return new SharedPrefModule_ProvidePreferenceManagerFactory(module, contextProvider);
  }

  public static PreferenceManager providePreferenceManager(SharedPrefModule instance, Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceManager(context));
  }
}
