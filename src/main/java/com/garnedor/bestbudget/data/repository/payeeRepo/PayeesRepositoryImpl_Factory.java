package com.garnedor.bestbudget.data.repository.payeeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayeesRepositoryImpl_Factory implements Factory<PayeesRepositoryImpl> {
  @Override
  public PayeesRepositoryImpl get() {
    throw null;
  }
}
