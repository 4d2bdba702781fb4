package com.garnedor.bestbudget.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  @Override
  public void injectMembers(BaseRepository instance) {
    throw null;
  }
}
