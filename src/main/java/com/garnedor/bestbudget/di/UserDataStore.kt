/*
 * Qualifier picking the DataStore backed by the user preferences file.
 */
package com.garnedor.bestbudget.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserDataStore
