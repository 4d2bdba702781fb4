/*
 * Fills MainActivity's injected fields from three providers. injectMembers asks each provider for
 * a value and writes it straight into the matching field through the static inject methods, in the
 * order isLoading, appUpdateManager, reviewManager. The static methods also let a caller set one
 * field on its own.
 */
package com.garnedor.bestbudget.view.activity;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.garnedor.bestbudget.utils.play.inAppReview.ReviewManager;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets MainActivity's injected fields: the loading flag, Play's update manager and the review
 * schedule.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LoadingFlow> isLoadingProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  // Each injectMembers call asks every provider for a value once.
  private final Provider<ReviewManager> reviewManagerProvider;

  public MainActivity_MembersInjector(Provider<LoadingFlow> isLoadingProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider, Provider<ReviewManager> reviewManagerProvider) {
    this.isLoadingProvider = isLoadingProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<LoadingFlow> isLoadingProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider, Provider<ReviewManager> reviewManagerProvider) {
    return new MainActivity_MembersInjector(isLoadingProvider, appUpdateManagerProvider, reviewManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // If a provider throws here, the fields after it keep their previous values, so
    // appUpdateManager and reviewManager stay unset when isLoading cannot be built.
    injectIsLoading(instance, isLoadingProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectReviewManager(instance, reviewManagerProvider.get());
  }

  // Plain field writes, so these fields need package-level access on MainActivity and hold nothing
  // until injection runs after the context arrives.
  public static void injectIsLoading(MainActivity instance, LoadingFlow isLoading) {
    instance.isLoading = isLoading;
  }

  public static void injectAppUpdateManager(MainActivity instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectReviewManager(MainActivity instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }
}
