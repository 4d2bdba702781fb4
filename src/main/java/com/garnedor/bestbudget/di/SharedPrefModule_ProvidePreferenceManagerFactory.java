package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.utils.sharedPref.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PreferenceManager from SharedPrefModule; dependents receive it through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SharedPrefModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  @Override
  public PreferenceManager get() {
    throw null;
  }
}
