/*
 * Builds InviteMembersVM instances for Dagger. get() takes an InviteMemberUseCase from the stored
 * provider and passes it to newInstance, which runs the view model constructor. No static create
 * method is offered, so the factory is built with its constructor.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.domain.InviteMemberUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteMembersVM_Factory implements Factory<InviteMembersVM> {
  private final Provider<InviteMemberUseCase> useCaseProvider;

  public InviteMembersVM_Factory(Provider<InviteMemberUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final InviteMembersVM get() {
    // A new view model is built on every call, around whatever use case the provider returns.
    return newInstance(useCaseProvider.get());
  }

  public static InviteMembersVM newInstance(InviteMemberUseCase useCase) {
    return new InviteMembersVM(useCase);
  }
}
