/*
 * Builds MemberPlanExpiredVM instances from three providers: the logout, clique details and leave
 * group use cases. The providers are kept from construction. get() draws one value from each and
 * passes them to newInstance, which calls the view model constructor. create is the static way to
 * wire the providers, and newInstance builds a view model from use cases already in hand.
 */
package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LeaveGroupUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain.GetCliqueDetailsUseCase;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MemberPlanExpiredVM_Factory implements Factory<MemberPlanExpiredVM> {
  /**
   * Each field keeps a provider rather than a use case, so values are only resolved when get()
   * runs, once per field per call.
   */
  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<GetCliqueDetailsUseCase> getCliqueDetailsUseCaseProvider;

  private final Provider<LeaveGroupUseCase> leaveGroupUseCaseProvider;

  public MemberPlanExpiredVM_Factory(Provider<LogoutUserUseCase> logoutUserUseCaseProvider, Provider<GetCliqueDetailsUseCase> getCliqueDetailsUseCaseProvider, Provider<LeaveGroupUseCase> leaveGroupUseCaseProvider) {
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.getCliqueDetailsUseCaseProvider = getCliqueDetailsUseCaseProvider;
    this.leaveGroupUseCaseProvider = leaveGroupUseCaseProvider;
  }

  @Override
  public MemberPlanExpiredVM get() {
    // Arguments are evaluated left to right, so logout, clique details and leave group are
    // requested in that order; a provider that throws stops the build before the constructor runs.
    return newInstance(logoutUserUseCaseProvider.get(), getCliqueDetailsUseCaseProvider.get(), leaveGroupUseCaseProvider.get());
  }

  public static MemberPlanExpiredVM_Factory create(Provider<LogoutUserUseCase> logoutUserUseCaseProvider, Provider<GetCliqueDetailsUseCase> getCliqueDetailsUseCaseProvider, Provider<LeaveGroupUseCase> leaveGroupUseCaseProvider) {
    return new MemberPlanExpiredVM_Factory(logoutUserUseCaseProvider, getCliqueDetailsUseCaseProvider, leaveGroupUseCaseProvider);
  }

  public static MemberPlanExpiredVM newInstance(LogoutUserUseCase logoutUserUseCase, GetCliqueDetailsUseCase getCliqueDetailsUseCase, LeaveGroupUseCase leaveGroupUseCase) {
    return new MemberPlanExpiredVM(logoutUserUseCase, getCliqueDetailsUseCase, leaveGroupUseCase);
  }
}
