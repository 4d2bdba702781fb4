package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory bound to GetCliqueDetailsUseCase; its annotations declare no scope and no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCliqueDetailsUseCase_Factory implements Factory<GetCliqueDetailsUseCase> {
  @Override
  public final GetCliqueDetailsUseCase get() {
    throw null;
  }
}
