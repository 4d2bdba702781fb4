package com.garnedor.bestbudget.data.repository.payeeRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link PayeesRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class PayeesRepositoryImpl_MembersInjector implements MembersInjector<PayeesRepositoryImpl> {
  @Override
  public void injectMembers(PayeesRepositoryImpl instance) {
  }
}
