package com.garnedor.bestbudget.data.repository.invitationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteRepoImpl_Factory implements Factory<InviteRepoImpl> {
  @Override
  public InviteRepoImpl get() {
    throw null;
  }
}
