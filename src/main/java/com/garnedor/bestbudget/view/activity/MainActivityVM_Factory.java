package com.garnedor.bestbudget.view.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Anything resolved through this factory fails when get() is called, not when the graph is built.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityVM_Factory implements Factory<MainActivityVM> {
  @Override
  public MainActivityVM get() {
    // Builds no instance; always throws a NullPointerException
    throw null;
  }
}
