/*
 * Builds ReviewManager instances around an Android Context. get() draws a Context from
 * contextProvider on every call and passes it to newInstance. The component can also call
 * newInstance directly when it already holds the Context. create wraps a provider in a new
 * factory.
 */
package com.garnedor.bestbudget.utils.play.inAppReview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import android.content.Context;

/**
 * Dagger factory for ReviewManager; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReviewManager_Factory implements Factory<ReviewManager> {
  private final Provider<Context> contextProvider;

  public ReviewManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return newInstance(contextProvider.get());
  }

  public static ReviewManager_Factory create(Provider<Context> contextProvider) {
    return new ReviewManager_Factory(contextProvider);
  }

  public static ReviewManager newInstance(Context context) {
    return new ReviewManager(context);
  }
}
