package com.garnedor.bestbudget.di

import com.garnedor.bestbudget.data.repository.authRepository.AuthRepoImpl
import com.garnedor.bestbudget.data.repository.authRepository.AuthRepository
import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepoImpl
import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepository
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepoImpl
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepository
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepositoryImpl
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepoImpl
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepoImpl
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract, so Hilt never creates an instance; installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun bindProfileRepository(impl: ProfileRepoImpl): ProfileRepository

    @Binds
    abstract fun bindMpinRepository(impl: MpinRepositoryImpl): MpinRepository

    @Binds
    abstract fun bindAuthRepository(impl: AuthRepoImpl): AuthRepository

    @Binds
    abstract fun bindExternalLinksRepository(impl: ExternalLinksRepoImpl): ExternalLinksRepository

    @Binds
    abstract fun bindInviteRepository(impl: InviteRepoImpl): InviteRepository

    @Binds
    abstract fun bindNotificationRepository(impl: NotificationRepoImpl): NotificationRepository
}
