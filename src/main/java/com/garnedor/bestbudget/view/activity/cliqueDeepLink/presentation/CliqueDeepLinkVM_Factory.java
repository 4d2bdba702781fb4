package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory declared for CliqueDeepLinkVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CliqueDeepLinkVM_Factory implements Factory<CliqueDeepLinkVM> {
  @Override
  public final CliqueDeepLinkVM get() {
    throw null;
  }
}
