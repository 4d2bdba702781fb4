package com.garnedor.bestbudget.view.fragment.accounts.closeAccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloseAccountVM_Factory implements Factory<CloseAccountVM> {
  @Override
  public final CloseAccountVM get() {
    throw null;
  }
}
