/*
 * Provides one PreferenceManager for the app: a SharedPrefManager whose sharedPreferences is set
 * to the private best_budget_preferences file. The property is assigned inside apply, before the
 * instance is returned, so callers never receive it unset.
 */
package com.garnedor.bestbudget.di

import android.content.Context

import com.garnedor.bestbudget.utils.sharedPref.PreferenceManager
import com.garnedor.bestbudget.utils.sharedPref.SharedPrefManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SharedPrefModule {
    @Provides
    @Singleton
    fun providePreferenceManager(@ApplicationContext context: Context): PreferenceManager =
        SharedPrefManager().apply {
            sharedPreferences = context.getSharedPreferences("best_budget_preferences", Context.MODE_PRIVATE)
        }
}
