/*
 * Declares the dependency-injection component tree: one Singleton root component and the scoped
 * subcomponents that Hilt's Android managers create beneath it. SingletonC names ActivityRetainedC
 * and ServiceC through its builder modules, ActivityRetainedC names ActivityC and ViewModelC, and
 * ActivityC names FragmentC, so each child can use every binding of its ancestors. Each component
 * implements the injector interfaces of the app classes it serves, plus library entry-point
 * interfaces through which Hilt's component managers fetch builders and factories at runtime.
 * Hilt_BestBudgetApp, for instance, casts the root component to BestBudgetApp_GeneratedInjector,
 * so an injector interface dropped from its component would fail that cast.
 */
package com.garnedor.bestbudget;

import com.garnedor.bestbudget.view.activity.MainActivity_GeneratedInjector;
import com.garnedor.bestbudget.view.activity.guide.TourActivity_GeneratedInjector;
import com.garnedor.bestbudget.view.activity.guide.startupGuide.GuideVideoFragment_GeneratedInjector;
import com.garnedor.bestbudget.view.activity.guide.startupGuide.StartupGuideFragment_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only a container: it has no members of its own and nests every module and component under one
 * outer name.
 */
public final class BestBudgetApp_HiltComponents {
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @dagger.Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern for services: installed in SingletonC, it makes ServiceC a child of the root and
   * exposes its Builder as ServiceComponentBuilder for ServiceComponentManager.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @dagger.Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created as a child of a retained
   * component and sees its bindings; ActivityComponentManager reaches this Builder through the
   * entry point ActivityRetainedC implements.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @dagger.Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which puts ViewModelC beside ActivityC rather than under
   * it, so view-model bindings cannot depend on activity-scoped objects.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @dagger.Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component so that
   * fragment bindings can use activity-scoped ones.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @dagger.Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements GuideVideoFragment_GeneratedInjector, StartupGuideFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.dashboard.DashboardFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.dashboard.summary.SummaryDashboard_GeneratedInjector, com.garnedor.bestbudget.view.fragment.dashboard.allocations.AllocationsDashboard_GeneratedInjector, com.garnedor.bestbudget.view.fragment.dashboard.topCharts.TopChartsDashboard_GeneratedInjector, com.garnedor.bestbudget.view.fragment.dashboard.upcoming.UpcomingDashboard_GeneratedInjector, com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin.AuthFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.profile.mpin.MpinFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.profile.mpin.SetPinFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan.CreateUpdatePlan_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetPlansFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation.ShareBudgetFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.budgetSettings.CurrencyFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.budgetSettings.BudgetSettings_GeneratedInjector, com.garnedor.bestbudget.view.fragment.notification.NotificationFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.budgetHome.BudgetFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.globalAllocation.AllocateByBottomSheet_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.globalAllocation.AllocationTypes_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.categoryDetails.CategoryDetails_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.categoryTransactions.CategoryTransactions_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overSpentList.OverSpentCategoriesFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList.OverFundedGroupsFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.accounts.showClosedAc.ShowClosedAccounts_GeneratedInjector, com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AddAccountFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AccountTypeFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.accounts.closeAccount.CloseAccount_GeneratedInjector, com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount.RearrangeFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategories_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.HiddenCategories_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup.NewCategoryAndGroup_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.transactions.transactionOption.AccountSelection_GeneratedInjector, com.garnedor.bestbudget.view.fragment.transactions.transactionOption.CategorySelection_GeneratedInjector, com.garnedor.bestbudget.view.fragment.MoreFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.profile.SettingsFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ManageDevicesFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation.DeviceDetailsFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteAccountFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.report.ReportFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.CategorySpendsFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.report.incomeVsExpense.IncomeVsExpenseFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.report.mortgageReport.MortgageSummary_GeneratedInjector, com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.payees.payeesHome.PayeesFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud.CrudCategoriesFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.CliqueFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation.InviteMembersFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation.UserDetailsFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayee_GeneratedInjector, com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatum_GeneratedInjector, com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation.TransferOwnershipFragment_GeneratedInjector, com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingFragment_GeneratedInjector, com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.GettingStartedFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.CategoryGroupManagerFragment_GeneratedInjector, com.garnedor.bestbudget.view.fragment.budget.searchCategory.SearchCategory_GeneratedInjector {
    // FragmentCBuilderModule binds this Builder to FragmentComponentBuilder; Dagger provides its
    // implementation, so it declares no methods.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(modules = FragmentCBuilderModule.class)
  @ActivityScoped
  public abstract static class ActivityC implements com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity_GeneratedInjector, com.garnedor.bestbudget.view.activity.newDevice.NewDeviceActivity_GeneratedInjector, com.garnedor.bestbudget.view.activity.auth.login.LoginActivity_GeneratedInjector, com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity_GeneratedInjector, com.garnedor.bestbudget.view.activity.auth.signup.SignUpActivity_GeneratedInjector, MainActivity_GeneratedInjector, TourActivity_GeneratedInjector, com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation.PlaidActivity_GeneratedInjector, com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation.CliqueDeepLinkActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements com.garnedor.bestbudget.fcm.PushNotificationService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class})
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(modules = {ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class})
  @Singleton
  public abstract static class SingletonC implements BestBudgetApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
