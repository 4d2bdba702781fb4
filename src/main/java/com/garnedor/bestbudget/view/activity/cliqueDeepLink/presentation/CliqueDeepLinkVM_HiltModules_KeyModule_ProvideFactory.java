/*
 * Factory whose get returns Boolean.TRUE on every call, with no dependencies; its InstanceHolder
 * is empty.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CliqueDeepLinkVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
