package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so any bindings declared here live for the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SubscriptionModule
