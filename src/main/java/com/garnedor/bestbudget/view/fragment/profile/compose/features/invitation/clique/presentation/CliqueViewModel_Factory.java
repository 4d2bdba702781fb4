package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory bound to CliqueViewModel; its annotations declare no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CliqueViewModel_Factory implements Factory<CliqueViewModel> {
  @Override
  public final CliqueViewModel get() {
    throw null;
  }
}
