/*
 * Hilt module in the singleton component that makes PlaidRepository injectable by binding it to
 * PlaidRepositoryImpl.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.di

import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.repository.PlaidRepositoryImpl
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.repository.PlaidRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class PlaidModule {
    /**
     * Hilt must be able to provide PlaidRepositoryImpl itself for this binding to resolve.
     */
    @Binds
    abstract fun bindPlaidRepository(impl: PlaidRepositoryImpl): PlaidRepository
}
