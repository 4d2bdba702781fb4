/*
 * Hilt module installed in the singleton component. It tells Dagger which concrete implementation
 * to supply whenever the subscription or payment gateway repository interface is injected.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.di

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository.PaymentGatewayRepoImpl
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository.SubscriptionRepoImpl
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.PaymentGatewayRepository
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.SubscriptionRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SubscriptionModule {
    /**
     * Binds the interface to SubscriptionRepoImpl, so Dagger must be able to construct that
     * implementation itself.
     */
    @Binds
    abstract fun bindSubscriptionRepository(impl: SubscriptionRepoImpl): SubscriptionRepository

    @Binds
    abstract fun bindPaymentGatewayRepository(impl: PaymentGatewayRepoImpl): PaymentGatewayRepository
}
