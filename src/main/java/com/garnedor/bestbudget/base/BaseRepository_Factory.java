/*
 * Dagger factory that builds BaseRepository with its no-argument constructor. Both get and
 * newInstance return a new object on every call, and create returns a factory that needs no
 * providers.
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
public final class BaseRepository_Factory implements Factory<BaseRepository> {
  @Override
  public BaseRepository get() {
    return newInstance();
  }

  public static BaseRepository_Factory create() {
    return new BaseRepository_Factory();
  }

  public static BaseRepository newInstance() {
    return new BaseRepository();
  }
}
