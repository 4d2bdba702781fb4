/*
 * Tells Hilt which concrete class to supply whenever the device-setup or restore-device repository
 * interface is requested, and registers both bindings in the application-wide singleton component.
 * The methods have no bodies because Dagger generates the wiring from the parameter-to-return-type
 * pairs.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.di

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data.DeviceSetupRepoImpl
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupRepository
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.repository.RestoreDeviceRepoImpl
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.repository.RestoreDeviceRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryDiModule {
    @Binds
    abstract fun bindDeviceSetupRepository(impl: DeviceSetupRepoImpl): DeviceSetupRepository

    @Binds
    abstract fun bindRestoreDeviceRepository(impl: RestoreDeviceRepoImpl): RestoreDeviceRepository
}
