/*
 * Creates UserDetailsVM instances from seven use-case providers. The constructor only stores the
 * providers. get resolves each one in parameter order and forwards the results to newInstance,
 * which calls the view model constructor. Nothing is cached, so every get builds a new view model,
 * while each provider decides whether its use case is fresh or shared.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CheckIfCurrentUserIsOrganizerUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.GetCliqueBudgetPlansUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.ResendInvitationUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.RemoveMemberUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.DeleteInvitationUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CancelInvitationUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.GetCurrentUserUserIdUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDetailsVM_Factory implements Factory<UserDetailsVM> {
  /**
   * One provider per UserDetailsVM constructor argument, declared in the same order that
   * newInstance passes them.
   */
  private final Provider<CheckIfCurrentUserIsOrganizerUseCase> checkIfCurrentUserIsOrganizerUseCaseProvider;
  private final Provider<GetCliqueBudgetPlansUseCase> getCliqueBudgetPlansUseCaseProvider;
  private final Provider<ResendInvitationUseCase> resendInvitationUseCaseProvider;
  private final Provider<RemoveMemberUseCase> removeMemberUseCaseProvider;
  private final Provider<DeleteInvitationUseCase> deleteInvitationUseCaseProvider;
  private final Provider<CancelInvitationUseCase> cancelInvitationUseCaseProvider;
  private final Provider<GetCurrentUserUserIdUseCase> getCurrentUserUserIdUseCaseProvider;

  /**
   * Only stores references; no use case or repository is created until get is called.
   */
  public UserDetailsVM_Factory(Provider<CheckIfCurrentUserIsOrganizerUseCase> checkIfCurrentUserIsOrganizerUseCaseProvider, Provider<GetCliqueBudgetPlansUseCase> getCliqueBudgetPlansUseCaseProvider, Provider<ResendInvitationUseCase> resendInvitationUseCaseProvider, Provider<RemoveMemberUseCase> removeMemberUseCaseProvider, Provider<DeleteInvitationUseCase> deleteInvitationUseCaseProvider, Provider<CancelInvitationUseCase> cancelInvitationUseCaseProvider, Provider<GetCurrentUserUserIdUseCase> getCurrentUserUserIdUseCaseProvider) {
    this.checkIfCurrentUserIsOrganizerUseCaseProvider = checkIfCurrentUserIsOrganizerUseCaseProvider;
    this.getCliqueBudgetPlansUseCaseProvider = getCliqueBudgetPlansUseCaseProvider;
    this.resendInvitationUseCaseProvider = resendInvitationUseCaseProvider;
    this.removeMemberUseCaseProvider = removeMemberUseCaseProvider;
    this.deleteInvitationUseCaseProvider = deleteInvitationUseCaseProvider;
    this.cancelInvitationUseCaseProvider = cancelInvitationUseCaseProvider;
    this.getCurrentUserUserIdUseCaseProvider = getCurrentUserUserIdUseCaseProvider;
  }

  @Override
  public final UserDetailsVM get() {
    // Java evaluates these arguments left to right. If, for example,
    // getCliqueBudgetPlansUseCaseProvider throws, the five providers after it are never called and
    // no view model is built.
    return newInstance(checkIfCurrentUserIsOrganizerUseCaseProvider.get(), getCliqueBudgetPlansUseCaseProvider.get(), resendInvitationUseCaseProvider.get(), removeMemberUseCaseProvider.get(), deleteInvitationUseCaseProvider.get(), cancelInvitationUseCaseProvider.get(), getCurrentUserUserIdUseCaseProvider.get());
  }

  /**
   * Maps positionally onto the UserDetailsVM constructor for callers that already hold all seven
   * use cases. Every parameter has a distinct type, so an order mismatch with the constructor
   * fails to compile.
   */
  public static UserDetailsVM newInstance(CheckIfCurrentUserIsOrganizerUseCase checkIfCurrentUserIsOrganizerUseCase, GetCliqueBudgetPlansUseCase getCliqueBudgetPlansUseCase, ResendInvitationUseCase resendInvitationUseCase, RemoveMemberUseCase removeMemberUseCase, DeleteInvitationUseCase deleteInvitationUseCase, CancelInvitationUseCase cancelInvitationUseCase, GetCurrentUserUserIdUseCase getCurrentUserUserIdUseCase) {
    return new UserDetailsVM(checkIfCurrentUserIsOrganizerUseCase, getCliqueBudgetPlansUseCase, resendInvitationUseCase, removeMemberUseCase, deleteInvitationUseCase, cancelInvitationUseCase, getCurrentUserUserIdUseCase);
  }
}
