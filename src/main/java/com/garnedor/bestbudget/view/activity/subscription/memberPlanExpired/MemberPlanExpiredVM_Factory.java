package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever it needs a MemberPlanExpiredVM.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MemberPlanExpiredVM_Factory implements Factory<MemberPlanExpiredVM> {
  @Override
  public MemberPlanExpiredVM get() {
    throw null;
  }
}
