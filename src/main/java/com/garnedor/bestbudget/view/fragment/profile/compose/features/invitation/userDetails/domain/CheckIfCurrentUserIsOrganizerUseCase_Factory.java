package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain;

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for CheckIfCurrentUserIsOrganizerUseCase; the empty metadata annotations mean no
 * scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckIfCurrentUserIsOrganizerUseCase_Factory implements Factory<CheckIfCurrentUserIsOrganizerUseCase> {
  private final Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider;

  public CheckIfCurrentUserIsOrganizerUseCase_Factory(Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider) {
    this.getSubscriptionUseCaseProvider = getSubscriptionUseCaseProvider;
  }

  @Override
  public final CheckIfCurrentUserIsOrganizerUseCase get() {
    return newInstance(getSubscriptionUseCaseProvider.get());
  }

  public static CheckIfCurrentUserIsOrganizerUseCase newInstance(GetSubscriptionUseCase getSubscriptionUseCase) {
    return new CheckIfCurrentUserIsOrganizerUseCase(getSubscriptionUseCase);
  }
}
