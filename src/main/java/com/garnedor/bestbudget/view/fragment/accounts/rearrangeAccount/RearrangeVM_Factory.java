package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RearrangeVM_Factory implements Factory<RearrangeVM> {
  @Override
  public final RearrangeVM get() {
    throw null;
  }
}
