/*
 * Tells Hilt which implementation to inject wherever each of the fifteen repository interfaces is
 * asked for, with one @Binds method per interface. The module is abstract and builds nothing
 * itself: Hilt reuses the implementation's own binding. So each implementation needs an @Inject
 * constructor or another binding, and its scope, or lack of one, decides whether callers share an
 * instance. Each interface can be bound only once in the singleton component; a second binding for
 * the same type makes the graph fail at compile time.
 */
package com.garnedor.bestbudget.di

import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepositoryImpl
import com.garnedor.bestbudget.data.repository.authRepository.AuthRepoImpl
import com.garnedor.bestbudget.data.repository.authRepository.AuthRepository
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepoImpl
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepositoryImpl
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepository
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepositoryImpl
import com.garnedor.bestbudget.data.repository.dashboardRepo.DashboardRepository
import com.garnedor.bestbudget.data.repository.dashboardRepo.DashboardRepositoryImpl
import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepoImpl
import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepository
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepoImpl
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepository
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepositoryImpl
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepoImpl
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepository
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepositoryImpl
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepoImpl
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository
import com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepositoryImpl
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepoImpl
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository
import com.garnedor.bestbudget.fcm.FcmRepository
import com.garnedor.bestbudget.fcm.FcmRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * The parameter type names the concrete class Hilt builds; the return type is the interface
     * callers inject.
     */
    @Binds
    abstract fun bindProfileRepository(impl: ProfileRepoImpl): ProfileRepository

    /**
     * MPinModule provides MPINManager and the MPIN DAO separately; this binding covers only the
     * repository interface.
     */
    @Binds
    abstract fun bindMpinRepository(impl: MpinRepositoryImpl): MpinRepository

    @Binds
    abstract fun bindAuthRepository(impl: AuthRepoImpl): AuthRepository

    @Binds
    abstract fun bindExternalLinksRepository(impl: ExternalLinksRepoImpl): ExternalLinksRepository

    @Binds
    abstract fun bindInviteRepository(impl: InviteRepoImpl): InviteRepository

    @Binds
    abstract fun bindDashboardRepository(impl: DashboardRepositoryImpl): DashboardRepository

    @Binds
    abstract fun bindBudgetRepository(impl: BudgetRepoImpl): BudgetRepository

    @Binds
    abstract fun bindNotificationRepository(impl: NotificationRepoImpl): NotificationRepository

    @Binds
    abstract fun bindPayeesRepository(impl: PayeesRepositoryImpl): PayeesRepository

    @Binds
    abstract fun bindReportsRepository(impl: ReportsRepositoryImpl): ReportsRepository

    /**
     * Changing the implementation class for transactions means editing only this line, since
     * callers depend on TransactionsRepository alone.
     */
    @Binds
    abstract fun bindTransactionsRepository(impl: TransactionsRepoImpl): TransactionsRepository

    @Binds
    abstract fun bindAccountsRepository(impl: AccountsRepositoryImpl): AccountsRepository

    @Binds
    abstract fun bindCliqueRepository(impl: CliqueRepositoryImpl): CliqueRepository

    /**
     * FcmRepository sits in the fcm package but is bound here with the data repositories, in the
     * same singleton component.
     */
    @Binds
    abstract fun bindFcmRepository(impl: FcmRepositoryImpl): FcmRepository

    @Binds
    abstract fun bindCategoryRepository(impl: CategoryRepositoryImpl): CategoryRepository
}
