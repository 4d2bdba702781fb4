/*
 * Factory without inputs that yields a constant Boolean for each request.
 */
package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RearrangeVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Returns the shared Boolean.TRUE instance on every call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
