/*
 * Supplies GetSubscriptionDetailsUseCaseDomain objects that need no dependencies. get() delegates
 * to newInstance, which runs the no-argument constructor, so every call returns a new instance.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSubscriptionDetailsUseCaseDomain_Factory implements Factory<GetSubscriptionDetailsUseCaseDomain> {
  @Override
  public final GetSubscriptionDetailsUseCaseDomain get() {
    return newInstance();
  }

  public static GetSubscriptionDetailsUseCaseDomain newInstance() {
    return new GetSubscriptionDetailsUseCaseDomain();
  }
}
