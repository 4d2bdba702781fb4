/*
 * Builds and caches the app's dependency graph as a tree of Hilt component classes. SingletonCImpl
 * keeps one lazily built instance each of the database, the HTTP clients and APIs, both preference
 * data stores and the main repositories; it builds the other repositories and use cases afresh on
 * each request. Below it, ActivityRetainedCImpl carries a lifecycle, and ActivityCImpl and
 * ServiceCImpl inject their targets from singleton bindings. FragmentCImpl reuses its activity's
 * view model factory, and ViewModelCImpl maps each view model class to a provider that assembles
 * it from singleton bindings. Nothing is built until a provider's get() is first called.
 */
package com.garnedor.bestbudget;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.NotificationDAO;
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper;
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelperImplUsers_Factory;
import com.garnedor.bestbudget.data.data_source.remote.api.AuthApi;
import com.garnedor.bestbudget.data.data_source.remote.api.PlaidApiService;
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.data_source.remote.api.interceptors.AuthInterceptor;
import com.garnedor.bestbudget.data.data_source.remote.api.interceptors.AuthInterceptor_Factory;
import com.garnedor.bestbudget.data.data_source.remote.api.interceptors.AuthInterceptor_MembersInjector;
import com.garnedor.bestbudget.data.data_source.remote.api.interceptors.DeviceIdInterceptor_Factory;
import com.garnedor.bestbudget.data.repository.authRepository.AuthRepoImpl;
import com.garnedor.bestbudget.data.repository.authRepository.AuthRepoImpl_Factory;
import com.garnedor.bestbudget.data.repository.authRepository.AuthRepoImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.authRepository.AuthRepository;
import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepoImpl;
import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepoImpl_Factory;
import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepoImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepository;
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepoImpl;
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepoImpl_Factory;
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepoImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepository;
import com.garnedor.bestbudget.data.repository.dashboardRepo.DashboardRepositoryImpl;
import com.garnedor.bestbudget.data.repository.dashboardRepo.DashboardRepositoryImpl_Factory;
import com.garnedor.bestbudget.data.repository.dashboardRepo.DashboardRepository;
import com.garnedor.bestbudget.data.repository.dashboardRepo.DashboardRepositoryImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepoImpl;
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepoImpl_Factory;
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository;
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepositoryImpl;
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepositoryImpl_Factory;
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepository;
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepositoryImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepositoryImpl;
import com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepositoryImpl_Factory;
import com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository;
import com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepositoryImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepoImpl;
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepoImpl_Factory;
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository;
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepoImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepositoryImpl;
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepositoryImpl_Factory;
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository;
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepositoryImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepositoryImpl;
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepositoryImpl_Factory;
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepository;
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepositoryImpl_MembersInjector;
import com.garnedor.bestbudget.fcm.FcmRepositoryImpl;
import com.garnedor.bestbudget.fcm.FcmRepositoryImpl_Factory;
import com.garnedor.bestbudget.fcm.FcmRepository;
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepositoryImpl;
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepositoryImpl_Factory;
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository;
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepositoryImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository;
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepositoryImpl;
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepositoryImpl_Factory;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepoImpl;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepoImpl_Factory;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepoImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepoImpl;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepoImpl_Factory;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepoImpl_MembersInjector;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.di.ApiModule;
import com.garnedor.bestbudget.di.ApiModule_ProvidesAuthPIFactory;
import com.garnedor.bestbudget.di.ApiModule_ProvidesBankSyncAPIFactory;
import com.garnedor.bestbudget.di.ApiModule_ProvidesOkHttpClientFactory;
import com.garnedor.bestbudget.di.ApiModule_ProvidesOkHttpClientTokenFactory;
import com.garnedor.bestbudget.di.ApiModule_ProvidesRetrofitBuilderFactory;
import com.garnedor.bestbudget.di.ApiModule_ProvidesUserAPIFactory;
import com.garnedor.bestbudget.di.LoadingFlowModule_ProvideLoadingFlowFactory;
import com.garnedor.bestbudget.di.MPinModule;
import com.garnedor.bestbudget.di.MPinModule_BindsMPinModuleFactory;
import com.garnedor.bestbudget.di.MPinModule_ProvidesMpinDAOFactory;
import com.garnedor.bestbudget.di.RoomModule_ProvideBestBudgetDBFactory;
import com.garnedor.bestbudget.di.RoomModule_ProviderNotificationDAOFactory;
import com.garnedor.bestbudget.di.RoomModule_ProvidesBudgetDAOFactory;
import com.garnedor.bestbudget.di.SharedPrefModule;
import com.garnedor.bestbudget.di.SharedPrefModule_ProvidePreferenceManagerFactory;
import com.garnedor.bestbudget.di.UtilModule_ProvidesAppUpdateManagerFactory;
import com.garnedor.bestbudget.di.datastore.DataStoreModule_ProvideTransactionsDataStoreFactory;
import com.garnedor.bestbudget.di.datastore.DataStoreModule_ProvideUserDataStoreFactory;
import com.garnedor.bestbudget.di.datastore.FirebaseModule_ProvidesCrashlyticsFactory;
import com.garnedor.bestbudget.utils.LoadingFlow;
import com.garnedor.bestbudget.utils.security.mpin.MPINManager;
import com.garnedor.bestbudget.utils.security.mpin.MPINManagerImpl;
import com.garnedor.bestbudget.utils.security.mpin.MPINManagerImpl_Factory;
import com.garnedor.bestbudget.utils.sharedPref.PreferenceManager;
import com.garnedor.bestbudget.utils.play.inAppReview.ReviewManager_Factory;
import com.garnedor.bestbudget.utils.play.inAppUpdate.InAppUpdateChecker_Factory;
import com.garnedor.bestbudget.view.activity.MainActivity;
import com.garnedor.bestbudget.view.activity.MainActivityVM;
import com.garnedor.bestbudget.view.activity.MainActivityVM_Factory;
import com.garnedor.bestbudget.view.activity.MainActivity_MembersInjector;
import com.garnedor.bestbudget.view.activity.guide.startupGuide.StartUpViewModel;
import com.garnedor.bestbudget.view.activity.guide.startupGuide.StartUpViewModel_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data.DeviceSetupRepoImpl;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data.DeviceSetupRepoImpl_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data.DeviceSetupRepoImpl_MembersInjector;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupRepository;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.repository.RestoreDeviceRepoImpl;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.repository.RestoreDeviceRepoImpl_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.repository.RestoreDeviceRepoImpl_MembersInjector;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.repository.RestoreDeviceRepository;
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenVM;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.usecases.DeviceSetupNavigationUseCase_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupViewModel;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupViewModel_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceUseCase_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation.RegisterDeviceViewModel;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation.RegisterDeviceViewModel_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.GetActiveSessionsUseCase_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.GetRestoreDeviceOtpUseCase_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.VerifyRestoreDeviceOtpUseCase_Factory;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.RestoreDeviceViewModel;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.RestoreDeviceViewModel_Factory;
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin.AuthPINViewModel;
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin.AuthPINViewModel_Factory;
import com.garnedor.bestbudget.view.fragment.profile.mpin.MpinViewModel;
import com.garnedor.bestbudget.view.fragment.profile.mpin.MpinViewModel_Factory;
import com.garnedor.bestbudget.view.fragment.profile.mpin.usecases.CheckOldMPinMatchUseCase_Factory;
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.repository.PlaidRepositoryImpl;
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.repository.PlaidRepositoryImpl_Factory;
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.repository.PlaidRepositoryImpl_MembersInjector;
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.repository.PlaidRepository;
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenVM_Factory;
import com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanViewModel;
import com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.ExpiredPlanViewModel_Factory;
import com.garnedor.bestbudget.view.activity.subscription.loadSubscription.LoadSubscriptionViewModel;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase_Factory;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.ReconcileSubscriptionUseCase_Factory;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ViewSubscriptionVM;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ViewSubscriptionVM_Factory;
import com.garnedor.bestbudget.view.activity.subscription.loadSubscription.LoadSubscriptionViewModel_Factory;
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanExpiredVM;
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanExpiredVM_Factory;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LeaveGroupUseCase_Factory;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain.GetCliqueDetailsUseCase_Factory;
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionVM;
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionVM_Factory;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository.PaymentGatewayRepoImpl;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase_Factory;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetUserIdUserCase_Factory;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.SubscribeUserUseCase_Factory;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository.PaymentGatewayRepoImpl_Factory;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository.PaymentGatewayRepoImpl_MembersInjector;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository.SubscriptionRepoImpl;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository.SubscriptionRepoImpl_Factory;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository.SubscriptionRepoImpl_MembersInjector;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.PaymentGatewayRepository;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.SubscriptionRepository;
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.GetSubStatusUseCase_Factory;
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase_Factory;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The component tree of BestBudgetApp_HiltComponents, written by hand in the shape Dagger generates
 * (no annotation processor runs in this build). Hilt_BestBudgetApp fills the Builder's modules and
 * builds SingletonCImpl; each lower component is built by its parent's builder entry point.
 * The ViewModel map and the injectors grow as their classes come into the build.
 */
public final class DaggerBestBudgetApp_HiltComponents_SingletonC {
  /**
   * Serves only as a namespace for the nested component classes; it is never instantiated.
   */
  private DaggerBestBudgetApp_HiltComponents_SingletonC() {
  }

  /**
   * Holds the four module instances that SingletonCImpl's constructor takes, as public fields with
   * no checks and no build step.
   */
  public static final class Builder {
    /**
     * Passed to every ApiModule factory call: the two OkHttp clients, the Retrofit builder and the
     * three API services.
     */
    public ApiModule apiModule;

    /**
     * Source of Context for the whole singleton graph. The database, preferences, app update
     * manager and both data stores are created from context(), which reads this module.
     */
    public ApplicationContextModule applicationContextModule;

    /**
     * Needed both to obtain MpinDAO from the database and to expose MPINManagerImpl as
     * MPINManager.
     */
    public MPinModule mPinModule;

    /**
     * Read only by singleton provider 2, when PreferenceManager is first built.
     */
    public SharedPrefModule sharedPrefModule;
  }

  /**
   * Root of the tree and owner of every cached binding. Its accessors come in two forms. Those
   * that call get() on a provider field return one shared object for the component's lifetime.
   * Those that call a _Factory.newInstance method return a new object each time, though that
   * object's own dependencies may still be shared. Switching an accessor from one form to the
   * other changes whether its callers share state.
   */
  static final class SingletonCImpl extends BestBudgetApp_HiltComponents.SingletonC {
    /**
     * The module references stay on the component so SwitchingProvider can hand them to module
     * factory methods when a binding is first requested.
     */
    final ApiModule apiModule;

    final ApplicationContextModule applicationContextModule;

    final MPinModule mPinModule;

    final SharedPrefModule sharedPrefModule;

    /**
     * This and the provider fields after it are assigned once, in initialize(), and each caches
     * one binding. The number in its SwitchingProvider selects the case that builds it.
     */
    dagger.internal.Provider<BestBudgetDB> provideBestBudgetDBProvider;

    dagger.internal.Provider<LoadingFlow> provideLoadingFlowProvider;

    dagger.internal.Provider<PreferenceManager> providePreferenceManagerProvider;

    dagger.internal.Provider<AppUpdateManager> providesAppUpdateManagerProvider;

    dagger.internal.Provider<FirebaseCrashlytics> providesCrashlyticsProvider;

    /**
     * Two OkHttpClient providers of the same type, kept apart only by field and accessor name. The
     * first is built with a DeviceIdInterceptor alone; the second adds an AuthInterceptor.
     */
    dagger.internal.Provider<OkHttpClient> providesOkHttpClientProvider;

    dagger.internal.Provider<OkHttpClient> providesOkHttpClientTokenProvider;

    dagger.internal.Provider<AuthApi> providesAuthPIProvider;

    dagger.internal.Provider<UserApi> providesUserAPIProvider;

    dagger.internal.Provider<PlaidApiService> providesBankSyncAPIProvider;

    /**
     * Separate stores for user data and transaction data. Both are Preferences DataStores, so only
     * the field tells them apart.
     */
    dagger.internal.Provider<DataStore<Preferences>> provideUserDataStoreProvider;

    dagger.internal.Provider<DataStore<Preferences>> provideTransactionsDataStoreProvider;

    /**
     * Repository providers hold one instance of each repository per component. Every unscoped
     * binding that asks for one of these repositories receives that same instance.
     */
    dagger.internal.Provider<ProfileRepoImpl> profileRepoImplProvider;

    dagger.internal.Provider<MpinRepositoryImpl> mpinRepositoryImplProvider;

    dagger.internal.Provider<MPINManagerImpl> mPINManagerImplProvider;

    dagger.internal.Provider<BudgetRepoImpl> budgetRepoImplProvider;
    dagger.internal.Provider<AuthRepoImpl> authRepoImplProvider;
    dagger.internal.Provider<DashboardRepositoryImpl> dashboardRepositoryImplProvider;
    dagger.internal.Provider<PayeesRepositoryImpl> payeesRepositoryImplProvider;
    dagger.internal.Provider<ReportsRepositoryImpl> reportsRepositoryImplProvider;
    dagger.internal.Provider<TransactionsRepoImpl> transactionsRepoImplProvider;
    dagger.internal.Provider<AccountsRepositoryImpl> accountsRepositoryImplProvider;
    dagger.internal.Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

    /**
     * Stores the modules and installs the providers but builds nothing, so creating the component
     * opens no database and creates no HTTP client. The first get() on a provider does that work.
     */
    SingletonCImpl(ApiModule apiModule, ApplicationContextModule applicationContextModule,
        MPinModule mPinModule, SharedPrefModule sharedPrefModule) {
      this.apiModule = apiModule;
      this.applicationContextModule = applicationContextModule;
      this.mPinModule = mPinModule;
      this.sharedPrefModule = sharedPrefModule;
      initialize();
    }

    /**
     * The order of assignment is free. A SwitchingProvider keeps only the component and an id, and
     * reaches other provider fields only inside get(), which cannot run before initialize()
     * returns. DoubleCheck.provider makes each one build on its first get() and return that same
     * object afterwards, with locking so that concurrent first calls still yield one instance.
     */
    private void initialize() {
      // One Room database per component. Every DAO accessor below asks this provider, so all DAOs
      // come from the same database object.
      this.provideBestBudgetDBProvider = DoubleCheck.provider(new SwitchingProvider<BestBudgetDB>(this, 0));
      this.provideLoadingFlowProvider = DoubleCheck.provider(new SwitchingProvider<LoadingFlow>(this, 1));
      this.providePreferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceManager>(this, 2));
      this.providesAppUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateManager>(this, 3));
      this.providesCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(this, 4));
      // Providers 5 and 6 each build their own DeviceIdInterceptor, so the two clients share no
      // interceptor object.
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 5));
      this.providesOkHttpClientTokenProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 6));
      // The three API services are built on the token client of provider 6. Building any of them
      // first therefore also builds that client, its AuthInterceptor and the user data store.
      this.providesAuthPIProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(this, 7));
      this.providesUserAPIProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(this, 8));
      this.providesBankSyncAPIProvider = DoubleCheck.provider(new SwitchingProvider<PlaidApiService>(this, 9));
      // Cached because a DataStore must have a single active instance per file; a second instance
      // on the same file fails when used. dataStoreHelper() builds new helpers, but each wraps
      // this one store.
      this.provideUserDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(this, 10));
      this.provideTransactionsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(this, 11));
      // Built once and handed to every repository, use case and view model here that takes a
      // ProfileRepository, so they all work on the same ProfileRepoImpl.
      this.profileRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepoImpl>(this, 12));
      this.mpinRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<MpinRepositoryImpl>(this, 13));
      this.mPINManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<MPINManagerImpl>(this, 14));
      // BudgetRepoImpl is cached in the same way. The repositories of providers 17 to 21,
      // NotificationRepoImpl, FcmRepositoryImpl and several use cases all take this one instance.
      this.budgetRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<BudgetRepoImpl>(this, 15));
      this.authRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepoImpl>(this, 16));
      this.dashboardRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<DashboardRepositoryImpl>(this, 17));
      this.payeesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PayeesRepositoryImpl>(this, 18));
      this.reportsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ReportsRepositoryImpl>(this, 19));
      this.transactionsRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<TransactionsRepoImpl>(this, 20));
      this.accountsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AccountsRepositoryImpl>(this, 21));
      this.categoryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepositoryImpl>(this, 22));
    }

    /**
     * Not cached here; each call asks ApplicationContextModule again.
     */
    Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    BestBudgetDB bestBudgetDB() {
      return provideBestBudgetDBProvider.get();
    }

    /**
     * The DAO is fetched from the cached database on every call rather than stored.
     */
    BudgetDAO budgetDAO() {
      return RoomModule_ProvidesBudgetDAOFactory.providesBudgetDAO(provideBestBudgetDBProvider.get());
    }

    NotificationDAO notificationDAO() {
      return RoomModule_ProviderNotificationDAOFactory.providerNotificationDAO(provideBestBudgetDBProvider.get());
    }

    MpinDAO mpinDAO() {
      // Routed through mPinModule, unlike the two Room DAOs, which go through static RoomModule
      // factories.
      return MPinModule_ProvidesMpinDAOFactory.providesMpinDAO(mPinModule, provideBestBudgetDBProvider.get());
    }

    LoadingFlow loadingFlow() {
      // SignUpActivity, LoginActivity, SplashScreenActivity and MainActivity get this same
      // LoadingFlow object, as does each repository's member injection below.
      return provideLoadingFlowProvider.get();
    }

    PreferenceManager preferenceManager() {
      return providePreferenceManagerProvider.get();
    }

    AppUpdateManager appUpdateManager() {
      // Shared by the MainActivity injection and by MainActivityVM (view model id 7).
      return providesAppUpdateManagerProvider.get();
    }

    FirebaseCrashlytics firebaseCrashlytics() {
      return providesCrashlyticsProvider.get();
    }

    Retrofit.Builder retrofitBuilder() {
      // Not cached. The three API providers each call this, so each starts from its own builder
      // result.
      return ApiModule_ProvidesRetrofitBuilderFactory.providesRetrofitBuilder(apiModule);
    }

    /** The @DeviceIdHeaderOkHttpClient client. */
    OkHttpClient deviceIdHeaderOkHttpClient() {
      // A cached client built with only a DeviceIdInterceptor.
      return providesOkHttpClientProvider.get();
    }

    /** The @AuthInterceptorOkHttpClient client: device headers plus the bearer token. */
    OkHttpClient authInterceptorOkHttpClient() {
      // The one client object that providers 7, 8 and 9 build the three API services on.
      return providesOkHttpClientTokenProvider.get();
    }

    AuthInterceptor authInterceptor() {
      // Unscoped, but provider 6 calls it once when the token client is built, so that client
      // keeps a single interceptor.
      return injectAuthInterceptor(AuthInterceptor_Factory.newInstance());
    }

    private AuthInterceptor injectAuthInterceptor(AuthInterceptor instance) {
      // The helper is set as a field after construction, so the new interceptor has no
      // DataStoreHelper until this line runs.
      AuthInterceptor_MembersInjector.injectUserDataStore(instance, dataStoreHelper());
      return instance;
    }

    AuthApi authApi() {
      return providesAuthPIProvider.get();
    }

    UserApi userApi() {
      return providesUserAPIProvider.get();
    }

    PlaidApiService plaidApiService() {
      return providesBankSyncAPIProvider.get();
    }

    /** The @UserDataStore store. */
    DataStore<Preferences> userDataStore() {
      return provideUserDataStoreProvider.get();
    }

    /** The @TransactionsDataStore store. */
    DataStore<Preferences> transactionsDataStore() {
      return provideTransactionsDataStoreProvider.get();
    }

    /** DataStoreHelperModule binds DataStoreHelper to DataStoreHelperImplUsers on the user store. */
    DataStoreHelper dataStoreHelper() {
      // Each call makes a new DataStoreHelperImplUsers. Every one of them wraps the one cached
      // user store, so the helpers are separate objects over the same data.
      return DataStoreHelperImplUsers_Factory.newInstance(provideUserDataStoreProvider.get());
    }

    /** RepositoryModule binds ProfileRepository to ProfileRepoImpl. */
    ProfileRepository profileRepository() {
      return profileRepoImplProvider.get();
    }

    private ProfileRepoImpl injectProfileRepoImpl(ProfileRepoImpl instance) {
      // Each inject...Impl method builds its injector from the same two cached providers. Every
      // injected repository therefore receives the same LoadingFlow and FirebaseCrashlytics
      // objects.
      ProfileRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds MpinRepository to MpinRepositoryImpl. */
    MpinRepository mpinRepository() {
      return mpinRepositoryImplProvider.get();
    }

    /** RepositoryModule binds BudgetRepository to BudgetRepoImpl. */
    BudgetRepository budgetRepository() {
      return budgetRepoImplProvider.get();
    }

    private BudgetRepoImpl injectBudgetRepoImpl(BudgetRepoImpl instance) {
      BudgetRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    MPINManager mPINManager() {
      // MPINManagerImpl is cached by provider 14; only the binding call through mPinModule repeats
      // on each request.
      return MPinModule_BindsMPinModuleFactory.bindsMPinModule(mPinModule, mPINManagerImplProvider.get());
    }

    /** RepositoryModule binds AuthRepository to AuthRepoImpl. */
    AuthRepository authRepository() {
      return authRepoImplProvider.get();
    }

    private AuthRepoImpl injectAuthRepoImpl(AuthRepoImpl instance) {
      AuthRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds ExternalLinksRepository to ExternalLinksRepoImpl (unscoped). */
    ExternalLinksRepository externalLinksRepository() {
      // Unscoped: each call builds a new ExternalLinksRepoImpl on the cached UserApi and then
      // injects its members.
      return injectExternalLinksRepoImpl(ExternalLinksRepoImpl_Factory.newInstance(userApi()));
    }

    private ExternalLinksRepoImpl injectExternalLinksRepoImpl(ExternalLinksRepoImpl instance) {
      ExternalLinksRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds InviteRepository to InviteRepoImpl (unscoped). */
    InviteRepository inviteRepository() {
      // Each call makes a new InviteRepoImpl. UserDetailsVM (view model id 1402) calls this three
      // times and so holds three separate instances, all on the cached UserApi and
      // ProfileRepoImpl.
      return injectInviteRepoImpl(InviteRepoImpl_Factory.newInstance(userApi(), profileRepository()));
    }

    private InviteRepoImpl injectInviteRepoImpl(InviteRepoImpl instance) {
      InviteRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryDiModule binds DeviceSetupRepository to DeviceSetupRepoImpl (unscoped). */
    DeviceSetupRepository deviceSetupRepository() {
      // Each call makes a new instance; DeviceSetupViewModel receives one through
      // DeviceSetupNavigationUseCase.
      return injectDeviceSetupRepoImpl(DeviceSetupRepoImpl_Factory.newInstance(userApi(), profileRepository()));
    }

    private DeviceSetupRepoImpl injectDeviceSetupRepoImpl(DeviceSetupRepoImpl instance) {
      DeviceSetupRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryDiModule binds RestoreDeviceRepository to RestoreDeviceRepoImpl (unscoped). */
    RestoreDeviceRepository restoreDeviceRepository() {
      // Each call makes a new instance. RestoreDeviceViewModel calls this twice, so its OTP
      // request and OTP check use cases get separate repositories.
      return injectRestoreDeviceRepoImpl(RestoreDeviceRepoImpl_Factory.newInstance(userApi(), profileRepository()));
    }

    private RestoreDeviceRepoImpl injectRestoreDeviceRepoImpl(RestoreDeviceRepoImpl instance) {
      RestoreDeviceRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** PlaidModule binds PlaidRepository to PlaidRepositoryImpl (unscoped). */
    PlaidRepository plaidRepository() {
      // Built on the cached PlaidApiService rather than UserApi. PlaidViewModel calls this twice,
      // once for each of its use cases.
      return injectPlaidRepositoryImpl(PlaidRepositoryImpl_Factory.newInstance(plaidApiService(), profileRepository()));
    }

    private PlaidRepositoryImpl injectPlaidRepositoryImpl(PlaidRepositoryImpl instance) {
      PlaidRepositoryImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** SubscriptionModule binds SubscriptionRepository to SubscriptionRepoImpl. */
    SubscriptionRepository subscriptionRepository() {
      // Each call makes a new instance on the cached UserApi and ProfileRepoImpl. Several view
      // models wrap it in their own GetSubscriptionUseCase.
      return injectSubscriptionRepoImpl(SubscriptionRepoImpl_Factory.newInstance(userApi(), profileRepository()));
    }

    private SubscriptionRepoImpl injectSubscriptionRepoImpl(SubscriptionRepoImpl instance) {
      SubscriptionRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** SubscriptionModule binds PaymentGatewayRepository to PaymentGatewayRepoImpl. */
    PaymentGatewayRepository paymentGatewayRepository() {
      // Each call makes a new instance. In ViewSubscriptionVM the subscribe and reconcile use
      // cases each receive a separate one.
      return injectPaymentGatewayRepoImpl(PaymentGatewayRepoImpl_Factory.newInstance(userApi(), profileRepository()));
    }

    private PaymentGatewayRepoImpl injectPaymentGatewayRepoImpl(PaymentGatewayRepoImpl instance) {
      PaymentGatewayRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds DashboardRepository to DashboardRepositoryImpl. */
    DashboardRepository dashboardRepository() {
      return dashboardRepositoryImplProvider.get();
    }

    private DashboardRepositoryImpl injectDashboardRepositoryImpl(DashboardRepositoryImpl instance) {
      DashboardRepositoryImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds NotificationRepository to NotificationRepoImpl (unscoped). */
    NotificationRepository notificationRepository() {
      // Each call makes a new NotificationRepoImpl from a DAO of the cached database and the
      // cached BudgetRepoImpl, with no member injection step. Each call to logoutUserUseCase()
      // also makes one of these.
      return NotificationRepoImpl_Factory.newInstance(notificationDAO(), budgetRepository());
    }

    RegisterDeviceLocallyUseCase registerDeviceLocallyUseCase() {
      // Each call makes a new instance. Login (view model id 9) and plan creation (id 400) build
      // the same use case inline through its factory instead of calling this.
      return RegisterDeviceLocallyUseCase_Factory.newInstance(profileRepository(), budgetRepository());
    }

    LogoutUserUseCase logoutUserUseCase() {
      // Each call makes a new use case with its own NotificationRepoImpl. Ten view model cases
      // take one: ids 3, 4, 6, 7, 100, 200, 401, 902, 903 and 1500.
      return LogoutUserUseCase_Factory.newInstance(profileRepository(), budgetRepository(), notificationRepository());
    }

    /** RepositoryModule binds PayeesRepository to PayeesRepositoryImpl. */
    PayeesRepository payeesRepository() {
      return payeesRepositoryImplProvider.get();
    }

    private PayeesRepositoryImpl injectPayeesRepositoryImpl(PayeesRepositoryImpl instance) {
      PayeesRepositoryImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds ReportsRepository to ReportsRepositoryImpl. */
    ReportsRepository reportsRepository() {
      return reportsRepositoryImplProvider.get();
    }

    private ReportsRepositoryImpl injectReportsRepositoryImpl(ReportsRepositoryImpl instance) {
      ReportsRepositoryImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds TransactionsRepository to TransactionsRepoImpl. */
    TransactionsRepository transactionsRepository() {
      return transactionsRepoImplProvider.get();
    }

    private TransactionsRepoImpl injectTransactionsRepoImpl(TransactionsRepoImpl instance) {
      TransactionsRepoImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds AccountsRepository to AccountsRepositoryImpl. */
    AccountsRepository accountsRepository() {
      return accountsRepositoryImplProvider.get();
    }

    private AccountsRepositoryImpl injectAccountsRepositoryImpl(AccountsRepositoryImpl instance) {
      AccountsRepositoryImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds CliqueRepository to CliqueRepositoryImpl (unscoped). */
    CliqueRepository cliqueRepository() {
      // Each call makes a new instance. MemberPlanExpiredVM and UserDetailsVM each receive two
      // separate instances, one for each of their clique use cases.
      return injectCliqueRepositoryImpl(CliqueRepositoryImpl_Factory.newInstance(userApi(), profileRepository()));
    }

    private CliqueRepositoryImpl injectCliqueRepositoryImpl(CliqueRepositoryImpl instance) {
      CliqueRepositoryImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    /** RepositoryModule binds FcmRepository to FcmRepositoryImpl (unscoped). */
    FcmRepository fcmRepository() {
      // Each call makes a new instance, on the cached ProfileRepoImpl and BudgetRepoImpl;
      // PushNotificationService receives one at each injection.
      return FcmRepositoryImpl_Factory.newInstance(profileRepository(), budgetRepository());
    }

    /** RepositoryModule binds CategoryRepository to CategoryRepositoryImpl. */
    CategoryRepository categoryRepository() {
      return categoryRepositoryImplProvider.get();
    }

    private CategoryRepositoryImpl injectCategoryRepositoryImpl(CategoryRepositoryImpl instance) {
      CategoryRepositoryImpl_MembersInjector.create(provideLoadingFlowProvider, providesCrashlyticsProvider).injectMembers(instance);
      return instance;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set leaves Hilt's fragment getContext() handling at its default.
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on each call. The ActivityRetainedCImpl it builds keeps a reference to this
      // singleton component.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on each call; the service components it builds also point back at this
      // singleton component.
      return new ServiceCBuilder(this);
    }

    /** Builds binding {@code id} of the singleton component; the providers above cache each one. */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      /**
       * Back-reference used to reach accessors and module fields when a binding is built.
       */
      private final SingletonCImpl singletonC;

      /**
       * Selects the case in get(). It is set from the literal given in initialize().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonC, int id) {
        this.singletonC = singletonC;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls accessors of singletonC rather than reading provider fields directly.
        // For cached bindings this goes through the DoubleCheck provider, so a dependency built
        // here is the same object that later accessor calls return.
        switch (id) {
          case 0:
            // The Room database is built from the application context on the first request only.
            return (T) RoomModule_ProvideBestBudgetDBFactory.provideBestBudgetDB(singletonC.context());
          case 1:
            return (T) LoadingFlowModule_ProvideLoadingFlowFactory.provideLoadingFlow();
          case 2:
            return (T) SharedPrefModule_ProvidePreferenceManagerFactory.providePreferenceManager(singletonC.sharedPrefModule, singletonC.context());
          case 3:
            return (T) UtilModule_ProvidesAppUpdateManagerFactory.providesAppUpdateManager(singletonC.context());
          case 4:
            return (T) FirebaseModule_ProvidesCrashlyticsFactory.providesCrashlytics();
          case 5:
            // The client gets its own new DeviceIdInterceptor, created at the moment the client is
            // first requested.
            return (T) ApiModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonC.apiModule, DeviceIdInterceptor_Factory.newInstance());
          case 6:
            // Builds a client with a DeviceIdInterceptor and an AuthInterceptor. Building it first
            // builds the AuthInterceptor, which pulls in a DataStoreHelper and so the user data
            // store of case 10.
            return (T) ApiModule_ProvidesOkHttpClientTokenFactory.providesOkHttpClientToken(singletonC.apiModule, DeviceIdInterceptor_Factory.newInstance(), singletonC.authInterceptor());
          case 7:
            // AuthApi, UserApi (case 8) and PlaidApiService (case 9) each take their own Retrofit
            // builder result but the same cached token client object.
            return (T) ApiModule_ProvidesAuthPIFactory.providesAuthPI(singletonC.apiModule, singletonC.retrofitBuilder(), singletonC.authInterceptorOkHttpClient());
          case 8:
            return (T) ApiModule_ProvidesUserAPIFactory.providesUserAPI(singletonC.apiModule, singletonC.retrofitBuilder(), singletonC.authInterceptorOkHttpClient());
          case 9:
            return (T) ApiModule_ProvidesBankSyncAPIFactory.providesBankSyncAPI(singletonC.apiModule, singletonC.retrofitBuilder(), singletonC.authInterceptorOkHttpClient());
          case 10:
            return (T) DataStoreModule_ProvideUserDataStoreFactory.provideUserDataStore(singletonC.context());
          case 11:
            return (T) DataStoreModule_ProvideTransactionsDataStoreFactory.provideTransactionsDataStore(singletonC.context());
          case 12:
            // On a first request, ProfileRepoImpl needs userApi() (case 8). That builds the
            // Retrofit builder, the token client of case 6, its AuthInterceptor and the user store
            // of case 10. Then authApi() (case 7) reuses that client, a new DataStoreHelper
            // follows, and an MpinDAO comes from the database of case 0. Member injection runs
            // last. Later requests return the cached object without repeating any of this.
            return (T) singletonC.injectProfileRepoImpl(ProfileRepoImpl_Factory.newInstance(singletonC.userApi(), singletonC.authApi(), singletonC.dataStoreHelper(), singletonC.mpinDAO()));
          case 13:
            // Takes the MpinDAO and the cached ProfileRepoImpl; no member injection step follows.
            return (T) MpinRepositoryImpl_Factory.newInstance(singletonC.mpinDAO(), singletonC.profileRepository());
          case 14:
            // Wraps the cached MpinRepositoryImpl and ProfileRepoImpl, so MPINManager and direct
            // MpinRepository users share state.
            return (T) MPINManagerImpl_Factory.newInstance(singletonC.mpinRepository(), singletonC.profileRepository());
          case 15:
            // Arguments are evaluated left to right. The DAO comes first, and with it the
            // database; then UserApi, then ProfileRepoImpl. Finally the loading and crash
            // providers are injected.
            return (T) singletonC.injectBudgetRepoImpl(BudgetRepoImpl_Factory.newInstance(singletonC.budgetDAO(), singletonC.userApi(), singletonC.profileRepository()));
          case 16:
            return (T) singletonC.injectAuthRepoImpl(AuthRepoImpl_Factory.newInstance(singletonC.userApi(), singletonC.authApi(), singletonC.dataStoreHelper(), singletonC.profileRepository()));
          case 17:
            // Cases 17 to 21 build on the cached UserApi and BudgetRepoImpl, so asking for any of
            // them first also triggers case 15.
            return (T) singletonC.injectDashboardRepositoryImpl(DashboardRepositoryImpl_Factory.newInstance(singletonC.userApi(), singletonC.budgetRepository()));
          case 18:
            return (T) singletonC.injectPayeesRepositoryImpl(PayeesRepositoryImpl_Factory.newInstance(singletonC.userApi(), singletonC.budgetRepository()));
          case 19:
            return (T) singletonC.injectReportsRepositoryImpl(ReportsRepositoryImpl_Factory.newInstance(singletonC.userApi(), singletonC.budgetRepository()));
          case 20:
            return (T) singletonC.injectTransactionsRepoImpl(TransactionsRepoImpl_Factory.newInstance(singletonC.userApi(), singletonC.budgetRepository()));
          case 21:
            return (T) singletonC.injectAccountsRepositoryImpl(AccountsRepositoryImpl_Factory.newInstance(singletonC.userApi(), singletonC.budgetRepository()));
          case 22:
            // The only repository here that also takes PreferenceManager, so its first build
            // triggers case 2 as well.
            return (T) singletonC.injectCategoryRepositoryImpl(CategoryRepositoryImpl_Factory.newInstance(singletonC.userApi(), singletonC.budgetRepository(), singletonC.preferenceManager()));
          default:
            // Reached only for an id with no case. initialize() uses ids 0 to 22, and each of them
            // has a case.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder and builds one ActivityRetainedCImpl per build() call.
   */
  private static final class ActivityRetainedCBuilder implements BestBudgetApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonC;

    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public BestBudgetApp_HiltComponents.ActivityRetainedC build() {
      // The holder is passed on as it was set, or as null if savedStateHandleHolder() was not
      // called first.
      return new ActivityRetainedCImpl(singletonC, savedStateHandleHolder);
    }
  }

  static final class ActivityRetainedCImpl extends BestBudgetApp_HiltComponents.ActivityRetainedC {
    final SingletonCImpl singletonC;

    final SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Created once with the component, so every call to getActivityRetainedLifecycle() on this
     * component returns the same lifecycle object.
     */
    private final ActivityRetainedLifecycle lifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    ActivityRetainedCImpl(SingletonCImpl singletonC, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonC = singletonC;
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes this retained component down, so activity components and their view model builders
      // refer back to it.
      return new ActivityCBuilder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }
  }

  /**
   * Collects the Activity for one ActivityCImpl, alongside the singleton and retained components
   * it was created with.
   */
  private static final class ActivityCBuilder implements BestBudgetApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonC;

    private final ActivityRetainedCImpl retainedC;

    private Activity activity;

    ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl retainedC) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public BestBudgetApp_HiltComponents.ActivityC build() {
      return new ActivityCImpl(singletonC, retainedC, activity);
    }
  }

  /**
   * Injects activities from singleton bindings and hands out the fragment, view and view model
   * builders.
   */
  static final class ActivityCImpl extends BestBudgetApp_HiltComponents.ActivityC {
    final SingletonCImpl singletonC;

    final ActivityRetainedCImpl retainedC;

    final Activity activity;

    ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl retainedC, Activity activity) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;
      this.activity = activity;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(com.garnedor.bestbudget.view.activity.auth.signup.SignUpActivity instance) {
      // SignUpActivity, LoginActivity and SplashScreenActivity each receive only the shared
      // LoadingFlow.
      com.garnedor.bestbudget.view.activity.auth.signup.SignUpActivity_MembersInjector.injectIsLoading(instance, singletonC.loadingFlow());
    }

    @Override
    public void inject(com.garnedor.bestbudget.view.activity.auth.login.LoginActivity instance) {
      com.garnedor.bestbudget.view.activity.auth.login.LoginActivity_MembersInjector.injectIsLoading(instance, singletonC.loadingFlow());
    }

    @Override
    public void inject(com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity instance) {
      com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity_MembersInjector.injectIsLoading(instance, singletonC.loadingFlow());
    }

    @Override
    public void injectSubscriptionActivity(com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity instance) {
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Sets three fields in order: the shared LoadingFlow, the cached AppUpdateManager, and a
      // ReviewManager created new for this injection from the application context.
      MainActivity_MembersInjector.injectIsLoading(instance, singletonC.loadingFlow());
      MainActivity_MembersInjector.injectAppUpdateManager(instance, singletonC.appUpdateManager());
      MainActivity_MembersInjector.injectReviewManager(instance, ReviewManager_Factory.newInstance(singletonC.context()));
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from the key map and a fresh ViewModelCBuilder.
      // Fragments get this same result through FragmentCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /** The @HiltViewModel classes that Hilt's factory creates; ViewModelCImpl holds their providers. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The 53 keys match, class for class, those of ViewModelCImpl.getHiltViewModelMap(), so a
      // new view model has to be added to both. Each value is true. View model classes absent from
      // these keys are left to the default factory rather than built by Hilt.
      return MapBuilder.<Class<?>, Boolean>newMapBuilder(53).put(com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterViewModel.class, true).put(SplashScreenVM.class, true).put(com.garnedor.bestbudget.view.activity.auth.login.LoginViewModel.class, true).put(com.garnedor.bestbudget.view.activity.auth.signup.SignUpViewModel.class, true).put(LoadSubscriptionViewModel.class, true).put(SwitchSubscriptionVM.class, true).put(ViewSubscriptionVM.class, true).put(ExpiredPlanViewModel.class, true).put(StartUpViewModel.class, true).put(MemberPlanExpiredVM.class, true).put(MainActivityVM.class, true).put(com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel.class, true).put(DeviceSetupViewModel.class, true).put(RegisterDeviceViewModel.class, true).put(RestoreDeviceViewModel.class, true).put(AuthPINViewModel.class, true).put(MpinViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan.CreateUpdatePlanViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetPlansViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation.ShareBudgetVM.class, true).put(com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.TransferOwnerShipVM.class, true).put(com.garnedor.bestbudget.view.fragment.budget.budgetSettings.BudgetSettingsVM.class, true).put(com.garnedor.bestbudget.view.fragment.notification.NotificationViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.budget.budgetHome.BudgetViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.budget.globalAllocation.GlobalAllocationVM.class, true).put(com.garnedor.bestbudget.view.fragment.budget.categoryDetails.CategoryDetailsVM.class, true).put(com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.OverSpentVM.class, true).put(com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.CategoryTransactionsVM.class, true).put(com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AddEditViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.accounts.closeAccount.CloseAccountVM.class, true).put(com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation.PlaidViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount.RearrangeVM.class, true).put(com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation.CliqueDeepLinkVM.class, true).put(com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategoriesVM.class, true).put(com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup.NewCategoryAndGroupVM.class, true).put(com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.profile.ProfileViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ManageDevicesVM.class, true).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation.DeviceDetailsVM.class, true).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.DeleteAccountVM.class, true).put(com.garnedor.bestbudget.view.fragment.report.ReportViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.report.mortgageReport.MortgageSummaryVM.class, true).put(com.garnedor.bestbudget.view.fragment.payees.payeesHome.PayeesVM.class, true).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.CliqueViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation.InviteMembersVM.class, true).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation.UserDetailsVM.class, true).put(com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayeeVM.class, true).put(com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatumVM.class, true).put(com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingVM.class, true).put(com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryGroupManagerVM.class, true).put(com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterViewModel.class, true).put(com.garnedor.bestbudget.view.fragment.budget.searchCategory.SearchCategoryVM.class, true).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Given the singleton and retained components but not this activity component, so the view
      // models built through it have no path to this component's Activity.
      return new ViewModelCBuilder(singletonC, retainedC);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components point back at this activity component.
      return new FragmentCBuilder(this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new builder on each call; it holds no references.
      return new ViewCBuilder();
    }
  }

  /**
   * Collects the Fragment for one FragmentCImpl.
   */
  private static final class FragmentCBuilder implements BestBudgetApp_HiltComponents.FragmentC.Builder {
    private final ActivityCImpl activityC;

    private Fragment fragment;

    FragmentCBuilder(ActivityCImpl activityC) {
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public BestBudgetApp_HiltComponents.FragmentC build() {
      return new FragmentCImpl(activityC, fragment);
    }
  }

  static final class FragmentCImpl extends BestBudgetApp_HiltComponents.FragmentC {
    final ActivityCImpl activityC;

    final Fragment fragment;

    FragmentCImpl(ActivityCImpl activityC, Fragment fragment) {
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity's component. A fragment's view models therefore come from
      // the same key map and the same retained component as the activity's.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on each call; the components it builds have no members.
      return new ViewWithFragmentCBuilder();
    }
  }

  /**
   * Hilt uses one of these per view model creation. It carries the singleton and retained
   * components plus the SavedStateHandle given for that view model.
   */
  private static final class ViewModelCBuilder implements BestBudgetApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonC;

    private final ActivityRetainedCImpl retainedC;

    private SavedStateHandle savedStateHandle;

    ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl retainedC) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Kept for the ViewModelCImpl that build() creates.
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public BestBudgetApp_HiltComponents.ViewModelC build() {
      // Creates a new component per view model, which keeps the handle it was built with.
      return new ViewModelCImpl(singletonC, retainedC, savedStateHandle);
    }
  }

  /**
   * Per-view-model component whose providers assemble view models from singleton bindings.
   */
  static final class ViewModelCImpl extends BestBudgetApp_HiltComponents.ViewModelC {
    final SingletonCImpl singletonC;

    final ActivityRetainedCImpl retainedC;

    final SavedStateHandle savedStateHandle;

    ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl retainedC, SavedStateHandle savedStateHandle) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;
      this.savedStateHandle = savedStateHandle;
    }

    /** A provider for each key of ActivityCImpl.getViewModelKeys(). */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Built anew on each call, with a new SwitchingProvider for each entry. Nearby ids mostly
      // belong to one package area; for example, 600 to 604 are the accounts view models. Each id
      // put here must have a case in SwitchingProvider.get(), or creating that view model throws
      // an AssertionError.
      return MapBuilder.<Class<?>, Provider<ViewModel>>newMapBuilder(53).put(com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 2000)).put(SplashScreenVM.class, new SwitchingProvider<ViewModel>(singletonC, 0)).put(com.garnedor.bestbudget.view.activity.auth.login.LoginViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 9)).put(com.garnedor.bestbudget.view.activity.auth.signup.SignUpViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 8)).put(LoadSubscriptionViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 1)).put(SwitchSubscriptionVM.class, new SwitchingProvider<ViewModel>(singletonC, 2)).put(ViewSubscriptionVM.class, new SwitchingProvider<ViewModel>(singletonC, 3)).put(ExpiredPlanViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 4)).put(StartUpViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 5)).put(MemberPlanExpiredVM.class, new SwitchingProvider<ViewModel>(singletonC, 6)).put(MainActivityVM.class, new SwitchingProvider<ViewModel>(singletonC, 7)).put(com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 100)).put(DeviceSetupViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 200)).put(RegisterDeviceViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 201)).put(RestoreDeviceViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 202)).put(AuthPINViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 203)).put(MpinViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 204)).put(com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan.CreateUpdatePlanViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 400)).put(com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetPlansViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 401)).put(com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation.ShareBudgetVM.class, new SwitchingProvider<ViewModel>(singletonC, 402)).put(com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.TransferOwnerShipVM.class, new SwitchingProvider<ViewModel>(singletonC, 403)).put(com.garnedor.bestbudget.view.fragment.budget.budgetSettings.BudgetSettingsVM.class, new SwitchingProvider<ViewModel>(singletonC, 404)).put(com.garnedor.bestbudget.view.fragment.notification.NotificationViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 300)).put(com.garnedor.bestbudget.view.fragment.budget.budgetHome.BudgetViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 500)).put(com.garnedor.bestbudget.view.fragment.budget.globalAllocation.GlobalAllocationVM.class, new SwitchingProvider<ViewModel>(singletonC, 501)).put(com.garnedor.bestbudget.view.fragment.budget.categoryDetails.CategoryDetailsVM.class, new SwitchingProvider<ViewModel>(singletonC, 502)).put(com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.OverSpentVM.class, new SwitchingProvider<ViewModel>(singletonC, 503)).put(com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.CategoryTransactionsVM.class, new SwitchingProvider<ViewModel>(singletonC, 504)).put(com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 600)).put(com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AddEditViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 601)).put(com.garnedor.bestbudget.view.fragment.accounts.closeAccount.CloseAccountVM.class, new SwitchingProvider<ViewModel>(singletonC, 602)).put(com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation.PlaidViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 604)).put(com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount.RearrangeVM.class, new SwitchingProvider<ViewModel>(singletonC, 603)).put(com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation.CliqueDeepLinkVM.class, new SwitchingProvider<ViewModel>(singletonC, 1000)).put(com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategoriesVM.class, new SwitchingProvider<ViewModel>(singletonC, 800)).put(com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup.NewCategoryAndGroupVM.class, new SwitchingProvider<ViewModel>(singletonC, 801)).put(com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 700)).put(com.garnedor.bestbudget.view.fragment.profile.ProfileViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 900)).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ManageDevicesVM.class, new SwitchingProvider<ViewModel>(singletonC, 901)).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation.DeviceDetailsVM.class, new SwitchingProvider<ViewModel>(singletonC, 902)).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.DeleteAccountVM.class, new SwitchingProvider<ViewModel>(singletonC, 903)).put(com.garnedor.bestbudget.view.fragment.report.ReportViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 1100)).put(com.garnedor.bestbudget.view.fragment.report.mortgageReport.MortgageSummaryVM.class, new SwitchingProvider<ViewModel>(singletonC, 1101)).put(com.garnedor.bestbudget.view.fragment.payees.payeesHome.PayeesVM.class, new SwitchingProvider<ViewModel>(singletonC, 701)).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.CliqueViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 1400)).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation.InviteMembersVM.class, new SwitchingProvider<ViewModel>(singletonC, 1401)).put(com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation.UserDetailsVM.class, new SwitchingProvider<ViewModel>(singletonC, 1402)).put(com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayeeVM.class, new SwitchingProvider<ViewModel>(singletonC, 1300)).put(com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatumVM.class, new SwitchingProvider<ViewModel>(singletonC, 1200)).put(com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingVM.class, new SwitchingProvider<ViewModel>(singletonC, 1500)).put(com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryGroupManagerVM.class, new SwitchingProvider<ViewModel>(singletonC, 1700)).put(com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterViewModel.class, new SwitchingProvider<ViewModel>(singletonC, 2050)).put(com.garnedor.bestbudget.view.fragment.budget.searchCategory.SearchCategoryVM.class, new SwitchingProvider<ViewModel>(singletonC, 2150)).build();
    }

    /** Builds view model {@code id} afresh on each get(); the ViewModelStore keeps it. */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      /**
       * These ids are numbered apart from the singleton SwitchingProvider's. Id 0 here builds
       * SplashScreenVM, while id 0 there builds the database.
       */
      private final SingletonCImpl singletonC;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonC, int id) {
        this.singletonC = singletonC;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The cases appear out of numeric order. The switch selects by value, so their order has
        // no effect.
        switch (id) {
          case 0:
            // The three profileRepository() calls return the same cached ProfileRepoImpl, so the
            // view model and both use cases work on one repository.
            return (T) SplashScreenVM_Factory.newInstance(singletonC.profileRepository(), singletonC.mpinRepository(),
                GetSubStatusUseCase_Factory.newInstance(singletonC.profileRepository()),
                SetSubscriptionStatusUseCase_Factory.newInstance(singletonC.profileRepository()));
          case 1:
            // GetSubscriptionUseCase wraps a new SubscriptionRepoImpl each time this case runs.
            return (T) LoadSubscriptionViewModel_Factory.newInstance(GetSubscriptionUseCase_Factory.newInstance(singletonC.subscriptionRepository()));
          case 2:
            return (T) SwitchSubscriptionVM_Factory.newInstance(GetSubscriptionUseCase_Factory.newInstance(singletonC.subscriptionRepository()),
                SubscribeUserUseCase_Factory.newInstance(singletonC.paymentGatewayRepository()),
                GetUserIdUserCase_Factory.newInstance(singletonC.profileRepository()));
          case 3:
            // Besides its own repositories, ViewSubscriptionVM gets a LogoutUserUseCase that holds
            // a new NotificationRepoImpl. Every repository here rests on the cached UserApi and
            // ProfileRepoImpl.
            return (T) ViewSubscriptionVM_Factory.newInstance(GetSubscriptionUseCase_Factory.newInstance(singletonC.subscriptionRepository()),
                SubscribeUserUseCase_Factory.newInstance(singletonC.paymentGatewayRepository()),
                GetUserIdUserCase_Factory.newInstance(singletonC.profileRepository()),
                ReconcileSubscriptionUseCase_Factory.newInstance(singletonC.paymentGatewayRepository()), singletonC.logoutUserUseCase());
          case 4:
            return (T) ExpiredPlanViewModel_Factory.newInstance(SubscribeUserUseCase_Factory.newInstance(singletonC.paymentGatewayRepository()),
                SetSubscriptionStatusUseCase_Factory.newInstance(singletonC.profileRepository()),
                GetUserIdUserCase_Factory.newInstance(singletonC.profileRepository()), singletonC.logoutUserUseCase());
          case 5:
            return (T) StartUpViewModel_Factory.newInstance(singletonC.externalLinksRepository());
          case 6:
            return (T) MemberPlanExpiredVM_Factory.newInstance(singletonC.logoutUserUseCase(),
                GetCliqueDetailsUseCase_Factory.newInstance(singletonC.cliqueRepository()),
                LeaveGroupUseCase_Factory.newInstance(singletonC.cliqueRepository()));
          case 7:
            // InAppUpdateChecker comes from a factory object's get() instead of newInstance. The
            // AppUpdateManager is the cached instance that MainActivity is also injected with.
            return (T) MainActivityVM_Factory.newInstance(singletonC.profileRepository(), singletonC.budgetRepository(),
                singletonC.logoutUserUseCase(),
                new InAppUpdateChecker_Factory().get(), singletonC.appUpdateManager());
          case 8:
            // Takes the cached AuthRepoImpl, ProfileRepoImpl and BudgetRepoImpl, plus a new
            // SetSubscriptionStatusUseCase.
            return (T) com.garnedor.bestbudget.view.activity.auth.signup.SignUpViewModel_Factory.newInstance(singletonC.authRepository(), singletonC.profileRepository(), singletonC.budgetRepository(), SetSubscriptionStatusUseCase_Factory.newInstance(singletonC.profileRepository()));
          case 9:
            // The inline RegisterDeviceLocallyUseCase factory call builds the same thing that
            // registerDeviceLocallyUseCase() would.
            return (T) com.garnedor.bestbudget.view.activity.auth.login.LoginViewModel_Factory.newInstance(singletonC.profileRepository(), singletonC.budgetRepository(), SetSubscriptionStatusUseCase_Factory.newInstance(singletonC.profileRepository()),
                com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase_Factory.newInstance(singletonC.profileRepository(), singletonC.budgetRepository()), singletonC.authRepository());
          case 1100:
            // FilterSpendingCategoryUseCase is created with new and no arguments. The two query
            // use cases share the cached ReportsRepositoryImpl with the view model.
            return (T) com.garnedor.bestbudget.view.fragment.report.ReportViewModel_Factory.newInstance(singletonC.reportsRepository(), com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryGroupReportsSpendingAnalysisUseCase_Factory.newInstance(singletonC.reportsRepository()), com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryCategoryReportsSpendingAnalysisUseCase_Factory.newInstance(singletonC.reportsRepository()), new com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.FilterSpendingCategoryUseCase());
          case 2050:
            // GetAccountsUseCase is created with new here, while view model id 2000 gets the same
            // type through GetAccountsUseCase_Factory. Both wrap the cached
            // AccountsRepositoryImpl.
            return (T) com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterViewModel_Factory.newInstance(new com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetAccountsUseCase(singletonC.accountsRepository()), com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases.GetGroupLabelUseCase_Factory.newInstance(singletonC.categoryRepository()));
          case 1101:
            return (T) com.garnedor.bestbudget.view.fragment.report.mortgageReport.MortgageSummaryVM_Factory.newInstance(singletonC.accountsRepository());
          case 100:
            // notificationRepository() and the LogoutUserUseCase each bring their own
            // NotificationRepoImpl, so this view model holds two separate instances.
            return (T) com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel_Factory.newInstance(singletonC.dashboardRepository(), singletonC.profileRepository(), singletonC.budgetRepository(), singletonC.notificationRepository(), singletonC.logoutUserUseCase());
          case 200:
            // The navigation use case gets both a new DeviceSetupRepoImpl and a new
            // RegisterDeviceLocallyUseCase.
            return (T) DeviceSetupViewModel_Factory.newInstance(singletonC.logoutUserUseCase(),
                DeviceSetupNavigationUseCase_Factory.newInstance(singletonC.deviceSetupRepository(), singletonC.registerDeviceLocallyUseCase()));
          case 201:
            return (T) RegisterDeviceViewModel_Factory.newInstance(RegisterDeviceUseCase_Factory.newInstance(singletonC.profileRepository()), singletonC.registerDeviceLocallyUseCase());
          case 202:
            return (T) RestoreDeviceViewModel_Factory.newInstance(GetActiveSessionsUseCase_Factory.newInstance(singletonC.profileRepository()),
                GetRestoreDeviceOtpUseCase_Factory.newInstance(singletonC.restoreDeviceRepository()),
                VerifyRestoreDeviceOtpUseCase_Factory.newInstance(singletonC.restoreDeviceRepository()), singletonC.registerDeviceLocallyUseCase());
          case 203:
            // MPINManager and MpinRepository resolve to the cached MPINManagerImpl and
            // MpinRepositoryImpl; the former already holds the latter.
            return (T) AuthPINViewModel_Factory.newInstance(singletonC.mPINManager(), singletonC.mpinRepository(), singletonC.profileRepository());
          case 204:
            // CheckOldMPinMatchUseCase wraps the same cached MpinRepositoryImpl that the view
            // model receives.
            return (T) MpinViewModel_Factory.newInstance(singletonC.mPINManager(), singletonC.mpinRepository(),
                CheckOldMPinMatchUseCase_Factory.newInstance(singletonC.mpinRepository()), singletonC.profileRepository());
          case 400:
            return (T) com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan.CreateUpdatePlanViewModel_Factory.newInstance(singletonC.budgetRepository(), singletonC.profileRepository(),
                com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase_Factory.newInstance(singletonC.profileRepository(), singletonC.budgetRepository()));
          case 401:
            return (T) com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetPlansViewModel_Factory.newInstance(singletonC.budgetRepository(), singletonC.logoutUserUseCase());
          case 402:
            return (T) com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation.ShareBudgetVM_Factory.newInstance(
                com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.usecase.GetBudgetProfileUseCase_Factory.newInstance(singletonC.budgetRepository()));
          case 403:
            // GetBudgetProfileUseCase and TransferOwnerUseCase share the cached BudgetRepoImpl,
            // while GetSubscriptionUseCase gets a new SubscriptionRepoImpl.
            return (T) com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.TransferOwnerShipVM_Factory.newInstance(
                com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.usecase.GetBudgetProfileUseCase_Factory.newInstance(singletonC.budgetRepository()),
                com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.domain.TransferOwnerUseCase_Factory.newInstance(singletonC.budgetRepository()),
                GetSubscriptionUseCase_Factory.newInstance(singletonC.subscriptionRepository()));
          case 404:
            return (T) com.garnedor.bestbudget.view.fragment.budget.budgetSettings.BudgetSettingsVM_Factory.newInstance(singletonC.profileRepository());
          case 300:
            // notificationRepository() is called twice, so the view model and
            // FetchAllNotificationsUseCase hold separate NotificationRepoImpl instances.
            // FilterNotificationUseCase comes from its factory object's get().
            return (T) com.garnedor.bestbudget.view.fragment.notification.NotificationViewModel_Factory.newInstance(singletonC.notificationRepository(), singletonC.transactionsRepository(), singletonC.budgetRepository(),
                new com.garnedor.bestbudget.view.fragment.notification.domain.FilterNotificationUseCase_Factory().get(),
                com.garnedor.bestbudget.view.fragment.notification.domain.GetBudgetsForNotificationsUseCase_Factory.newInstance(singletonC.budgetRepository()),
                com.garnedor.bestbudget.view.fragment.notification.domain.GetDefaultBudgetUseCase_Factory.newInstance(singletonC.budgetRepository()),
                com.garnedor.bestbudget.view.fragment.notification.domain.FetchAllNotificationsUseCase_Factory.newInstance(singletonC.notificationRepository(), singletonC.budgetRepository()));
          case 800:
            return (T) com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategoriesVM_Factory.newInstance(singletonC.categoryRepository());
          case 801:
            return (T) com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup.NewCategoryAndGroupVM_Factory.newInstance(singletonC.categoryRepository());
          case 500:
            // BudgetViewModel and ManualAllocationUseCase share the cached CategoryRepositoryImpl.
            return (T) com.garnedor.bestbudget.view.fragment.budget.budgetHome.BudgetViewModel_Factory.newInstance(singletonC.categoryRepository(), com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.domain.usecases.ManualAllocationUseCase_Factory.newInstance(singletonC.categoryRepository()));
          case 501:
            return (T) com.garnedor.bestbudget.view.fragment.budget.globalAllocation.GlobalAllocationVM_Factory.newInstance(singletonC.categoryRepository());
          case 502:
            return (T) com.garnedor.bestbudget.view.fragment.budget.categoryDetails.CategoryDetailsVM_Factory.newInstance(singletonC.categoryRepository());
          case 503:
            return (T) com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.OverSpentVM_Factory.newInstance(singletonC.categoryRepository());
          case 504:
            // The only 5xx case built on TransactionsRepoImpl rather than CategoryRepositoryImpl.
            return (T) com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.CategoryTransactionsVM_Factory.newInstance(singletonC.transactionsRepository());
          case 1400:
            return (T) com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.CliqueViewModel_Factory.newInstance(com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain.GetCliqueDetailsUseCase_Factory.newInstance(singletonC.cliqueRepository()));
          case 1401:
            return (T) com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation.InviteMembersVM_Factory.newInstance(com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.domain.InviteMemberUseCase_Factory.newInstance(singletonC.inviteRepository()));
          case 1402:
            // Takes seven use cases. The three invitation ones get separate InviteRepoImpl
            // instances, and the two clique ones separate CliqueRepositoryImpl instances. The
            // organizer check wraps a GetSubscriptionUseCase with its own SubscriptionRepoImpl.
            return (T) com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation.UserDetailsVM_Factory.newInstance(
                com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CheckIfCurrentUserIsOrganizerUseCase_Factory.newInstance(GetSubscriptionUseCase_Factory.newInstance(singletonC.subscriptionRepository())),
                com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.GetCliqueBudgetPlansUseCase_Factory.newInstance(singletonC.cliqueRepository()),
                com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.ResendInvitationUseCase_Factory.newInstance(singletonC.inviteRepository()),
                com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.RemoveMemberUseCase_Factory.newInstance(singletonC.cliqueRepository()),
                com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.DeleteInvitationUseCase_Factory.newInstance(singletonC.inviteRepository()),
                com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CancelInvitationUseCase_Factory.newInstance(singletonC.inviteRepository()),
                com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.GetCurrentUserUserIdUseCase_Factory.newInstance(singletonC.profileRepository()));
          case 900:
            return (T) com.garnedor.bestbudget.view.fragment.profile.ProfileViewModel_Factory.newInstance(singletonC.profileRepository(), singletonC.mpinRepository(),
                GetSubscriptionUseCase_Factory.newInstance(singletonC.subscriptionRepository()));
          case 901:
            return (T) com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ManageDevicesVM_Factory.newInstance(GetActiveSessionsUseCase_Factory.newInstance(singletonC.profileRepository()));
          case 902:
            // EndSessionUseCase and UpdateDeviceNameUseCase share the cached ProfileRepoImpl; the
            // logout use case brings a new NotificationRepoImpl.
            return (T) com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation.DeviceDetailsVM_Factory.newInstance(
                com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain.EndSessionUseCase_Factory.newInstance(singletonC.profileRepository()),
                singletonC.logoutUserUseCase(),
                com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain.UpdateDeviceNameUseCase_Factory.newInstance(singletonC.profileRepository()));
          case 903:
            // The three OTP and deletion use cases wrap the cached ProfileRepoImpl, alongside a
            // new LogoutUserUseCase.
            return (T) com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.DeleteAccountVM_Factory.newInstance(
                com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases.GetOtpToDeleteAccountUseCase_Factory.newInstance(singletonC.profileRepository()),
                com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases.VerifyOtpDeleteAccount_Factory.newInstance(singletonC.profileRepository()),
                singletonC.logoutUserUseCase(),
                com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases.VerifyUserDeletionUseCase_Factory.newInstance(singletonC.profileRepository()));
          case 600:
            // Cases 600 to 603 each hand the cached AccountsRepositoryImpl straight to the view
            // model.
            return (T) com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsViewModel_Factory.newInstance(singletonC.accountsRepository());
          case 601:
            return (T) com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AddEditViewModel_Factory.newInstance(singletonC.accountsRepository());
          case 602:
            return (T) com.garnedor.bestbudget.view.fragment.accounts.closeAccount.CloseAccountVM_Factory.newInstance(singletonC.accountsRepository());
          case 603:
            return (T) com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount.RearrangeVM_Factory.newInstance(singletonC.accountsRepository());
          case 2150:
            return (T) com.garnedor.bestbudget.view.fragment.budget.searchCategory.SearchCategoryVM_Factory.newInstance(singletonC.categoryRepository());

          case 1700:
            // All nine use cases wrap the one cached CategoryRepositoryImpl, so a change made
            // through one is seen by the others.
            return (T) com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryGroupManagerVM_Factory.newInstance(
                com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.GetCategoryGroupUseCase_Factory.newInstance(singletonC.categoryRepository()),
                com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.SwitchGroupUseCase_Factory.newInstance(singletonC.categoryRepository()),
                com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.CheckForCategoryAllocationUseCase_Factory.newInstance(singletonC.categoryRepository()),
                com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.TransferAllocationAndDeleteUseCase_Factory.newInstance(singletonC.categoryRepository()),
                com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideCategoryUseCase_Factory.newInstance(singletonC.categoryRepository()),
                com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideGroupUseCase_Factory.newInstance(singletonC.categoryRepository()),
                com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteGroupUseCase_Factory.newInstance(singletonC.categoryRepository()),
                com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteCategoryUseCase_Factory.newInstance(singletonC.categoryRepository()),
                com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.AddMultipleGroupCategoryUseCase_Factory.newInstance(singletonC.categoryRepository()));
          case 1300:
            // Both payee view models (ids 1300 and 701) get a new DataStoreHelperImplUsers on the
            // shared user store, alongside the cached PayeesRepositoryImpl.
            return (T) com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayeeVM_Factory.newInstance(singletonC.payeesRepository(), singletonC.dataStoreHelper());
          case 2000:
            // Accounts, payees and categories each come through their own cached repository.
            return (T) com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterViewModel_Factory.newInstance(
                com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetAccountsUseCase_Factory.newInstance(singletonC.accountsRepository()),
                com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetPayeesUseCase_Factory.newInstance(singletonC.payeesRepository()),
                com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetCategoryUseCase_Factory.newInstance(singletonC.categoryRepository()));
          case 1200:
            return (T) com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatumVM_Factory.newInstance(singletonC.transactionsRepository(), singletonC.accountsRepository());
          case 701:
            return (T) com.garnedor.bestbudget.view.fragment.payees.payeesHome.PayeesVM_Factory.newInstance(singletonC.payeesRepository(), singletonC.dataStoreHelper());
          case 700:
            return (T) com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel_Factory.newInstance(
                singletonC.categoryRepository(), singletonC.accountsRepository(), singletonC.transactionsRepository());
          case 604:
            // Each use case gets its own PlaidRepositoryImpl, and the save use case also takes the
            // cached BudgetRepoImpl.
            return (T) com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation.PlaidViewModel_Factory.newInstance(
                com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases.GetLinkTokenUseCase_Factory.newInstance(singletonC.plaidRepository()),
                com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases.SavePlaidAccountsUseCase_Factory.newInstance(singletonC.plaidRepository(), singletonC.budgetRepository()));
          case 1500:
            // Takes the same arguments in the same order as ExpiredPlanViewModel (id 4):
            // subscribe, set status, user id and logout.
            return (T) com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingVM_Factory.newInstance(SubscribeUserUseCase_Factory.newInstance(singletonC.paymentGatewayRepository()),
                SetSubscriptionStatusUseCase_Factory.newInstance(singletonC.profileRepository()),
                GetUserIdUserCase_Factory.newInstance(singletonC.profileRepository()), singletonC.logoutUserUseCase());
          case 1000:
            // Both deep link use cases wrap the cached ProfileRepoImpl.
            return (T) com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation.CliqueDeepLinkVM_Factory.newInstance(com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain.IsUserLoggedInUseCase_Factory.newInstance(singletonC.profileRepository()),
                com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain.VerifyCliqueUserUseCase_Factory.newInstance(singletonC.profileRepository()));
          default:
            // Reached only for an id missing from the cases above. Every id that
            // getHiltViewModelMap() puts in has a case.
            throw new AssertionError(id);
        }
      }
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty, so no view model here is built through assisted injection.
      return Collections.emptyMap();
    }
  }

  /**
   * Builds a ServiceCImpl from the singleton component alone.
   */
  private static final class ServiceCBuilder implements BestBudgetApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonC;

    ServiceCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      return this;
    }

    @Override
    public BestBudgetApp_HiltComponents.ServiceC build() {
      return new ServiceCImpl(singletonC);
    }
  }

  /**
   * Injects services straight from singleton bindings.
   */
  static final class ServiceCImpl extends BestBudgetApp_HiltComponents.ServiceC {
    final SingletonCImpl singletonC;

    ServiceCImpl(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public void injectPushNotificationService(com.garnedor.bestbudget.fcm.PushNotificationService instance) {
      // Each injection builds a new NotificationRepoImpl and then a new FcmRepositoryImpl. Both
      // take the cached BudgetRepoImpl.
      com.garnedor.bestbudget.fcm.PushNotificationService_MembersInjector.injectNotificationRepository(instance, singletonC.notificationRepository());
      com.garnedor.bestbudget.fcm.PushNotificationService_MembersInjector.injectFcmRepository(instance, singletonC.fcmRepository());
    }
  }

  /**
   * Every build() returns a new ViewC with no members.
   */
  private static final class ViewCBuilder implements BestBudgetApp_HiltComponents.ViewC.Builder {
    @Override
    public ViewCBuilder view(View view) {
      return this;
    }

    @Override
    public BestBudgetApp_HiltComponents.ViewC build() {
      return new BestBudgetApp_HiltComponents.ViewC() {
      };
    }
  }

  /**
   * Built the same way for views inside fragments: each build() returns a new ViewWithFragmentC
   * with no members.
   */
  private static final class ViewWithFragmentCBuilder implements BestBudgetApp_HiltComponents.ViewWithFragmentC.Builder {
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      return this;
    }

    @Override
    public BestBudgetApp_HiltComponents.ViewWithFragmentC build() {
      return new BestBudgetApp_HiltComponents.ViewWithFragmentC() {
      };
    }
  }
}
