package com.garnedor.bestbudget

import androidx.lifecycle.SavedStateHandle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.view.activity.subscription.loadSubscription.LoadSubscriptionViewModel
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ViewSubscriptionVM
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.content.Intent
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The subscription screens (the hub, the expired wall, the plan and switch screens), the refused token and the trial offer through ViewSubscriptionVM, against the backend and billing stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private val app = RuntimeEnvironment.getApplication() as BestBudgetApp
    private val c = app.generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()

    init {
        BillingClient.Store.reset()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        DeviceJobs.closeWindows()
        backend.stop()
    }

    /** The subscription screen as MainActivity opens it on the gate (no extras: it loads the plan first). */
    private fun wall() = Robolectric.buildActivity(SubscriptionActivity::class.java, Intent(app, SubscriptionActivity::class.java))
        .also { opened += it }.setup().get()

    private fun signIn(email: String): String = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, false))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        c.dataStoreHelper().saveString("userAuthToken", login.token!!)
        c.profileRepository().updateUserDataOnDataStore(login.user!!)
        login.user!!.userId!!
    }

    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 0, frames = false, done = done)

    private fun <T> vm(cls: Class<T>): T = cls.cast(Dagger.ViewModelCImpl(c, null, SavedStateHandle()).hiltViewModelMap[cls]!!.get())

    private fun loadedStatus(): SubscriptionStatus? = vm(LoadSubscriptionViewModel::class.java).let { vm -> await("hub") { !vm.uiState.value.isLoading && vm.uiState.value.subscriptionStatus != null }; vm.uiState.value.subscriptionStatus }

    private fun viewVm() = vm(ViewSubscriptionVM::class.java)

    private fun products(vararg ids: String): List<ProductDetails> {
        var found: List<ProductDetails>? = null
        val list = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build() }
        BillingClient.newBuilder(app).build().queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(list).build()) { _, l -> found = l }
        await("products") { found != null }
        return found!!
    }

    private fun essential() = products("bestbudget_essential").single()

    @Test
    fun tokenNotIssuedByTheBillingStandInIsRefusedAndTheUserStaysUnpaid() {
        val userId = signIn("forged@user.co")
        val vm = viewVm()
        vm.onEvent(SubscriptionUiEvent.ProcessProducts(essential()))
        vm.onEvent(SubscriptionUiEvent.SubscribeToPlan(PlanType.EssentialMonthly))
        await("offer") { vm.uiStateFlow.value.showingBillingDialog }
        val real = BillingClient.Store.addPurchase("bestbudget_essential", "essential-monthly-autorenew", userId)
        val forged = Purchase(real.originalJson.replace(real.purchaseToken, real.purchaseToken.dropLast(6) + "000000"), "")
        vm.onEvent(SubscriptionUiEvent.ProcessPurchase(listOf(forged)))

        await("refusal") { vm.messageEvent.value != null }
        assertEquals("Invalid purchase token", vm.messageEvent.value)
        assertEquals(SubscriptionStatus.NotSubscribed, loadedStatus())
    }

    /** From the expired wall: Play offers a user who never had a plan the trial, so the Essential card buys it; 21 days free, and the plan screen says when they end. */
    @Test
    fun expiredWallEssentialCardStartsTheTrial() {
        val userId = signIn("wall@user.co")
        wall()
        shows("Try before you buy")
        DeviceJobs.click("ESSENTIAL")
        BillingClient.Store.completeNextPurchase()
        DeviceJobs.click("Subscribe")
        await("trial end") { DeviceJobs.texts().any { it.startsWith("Your FREE TRIAL ends on") && "The ESSENTIAL - YEARLY Plan kicks in" in it } }
        val plan = runBlocking { c.userApi().getUserSubscriptionDetails(mapOf("userId" to userId)).body()!!.apiData!! }
        assertEquals("free_trial", plan.status)
        assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(21), java.time.ZonedDateTime.parse(plan.expiry).toLocalDate())
    }

    @Test
    fun budgetDataIsClosedUntilAVerifiedPurchase() {
        val userId = signIn("gate@user.co")
        val create = { runBlocking { c.userApi().createBudget(com.garnedor.bestbudget.data.model.request.CreateBudgetReq(userId, budgetName = "Home")).code() } }
        assertEquals(403, create())
        DeviceJobs.subscribe(userId)
        assertEquals(200, create())
    }

    @Test
    fun expiredWallRestoresAPurchaseMadeBeforeFromTheScreen() {
        val userId = signIn("restore@user.co")
        // Bought on Play earlier (e.g. before a reinstall), never verified by the backend.
        BillingClient.Store.addPurchase("bestbudget_lite", "lite-yearly-autorenew", userId)
        wall()
        DeviceJobs.await("restored") { loadedStatus() is SubscriptionStatus.Active }
        assertEquals("bestbudget_lite", runBlocking { c.userApi().getUserSubscriptionDetails(mapOf("userId" to userId)).body()!!.apiData!!.productId })
        // The wall gives way to the plan screen, which shows the restored plan.
        shows("LITE - YEARLY")
    }

    @Test
    fun logOutFromTheWallAfterConfirming() {
        signIn("leave@user.co")
        val a = wall()
        DeviceJobs.await("wall") { "Try before you buy" in DeviceJobs.texts() }
        DeviceJobs.click("Logout")
        DeviceJobs.click("Yes")
        DeviceJobs.await("login") { shadowOf(a).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertEquals(0L, backend.sessionsOf("leave@user.co"))
        assertEquals(null, runBlocking { c.dataStoreHelper().getStringFlow("userAuthToken").first() })
    }

    /** The plan screen open while the server's plan lapses; the user comes back to it (a resume reloads the plan). */
    private fun lapseWhileOnThePlanScreen(email: String) {
        wall()
        shows("Cancel Subscription")
        backend.setPlanStatus(email, "expired")
        opened.last().pause().resume()
    }

    /** From the screen: an Expired status leaves the plan screen at once for the wall (Play holds no purchase to reconcile here). */
    @Test
    fun expiredStatusLeavesThePlanScreenForTheWall() {
        DeviceJobs.subscribe(signIn("gone@user.co"))
        BillingClient.Store.reset()
        lapseWhileOnThePlanScreen("gone@user.co")
        shows("Try before you buy")
        assertTrue(loadedStatus() is SubscriptionStatus.Expired)
    }

    /** From the screen: the purchase Play still holds is sent again when the server says expired, and the plan is active again. */
    @Test
    fun purchaseStillHeldOnPlayIsReconciledWhenTheServerSaysExpired() {
        DeviceJobs.subscribe(signIn("lapsed@user.co"))
        lapseWhileOnThePlanScreen("lapsed@user.co")
        DeviceJobs.await("reconciled", frames = false) { loadedStatus() is SubscriptionStatus.Active }
    }

    @Test
    fun freeTrialOfferedByPlayStartsTheTrial() {
        val userId = signIn("trial@user.co")
        val vm = viewVm()
        vm.onEvent(SubscriptionUiEvent.ProcessProducts(essential()))
        vm.onEvent(SubscriptionUiEvent.ApplyTrial(PlanType.EssentialMonthly))
        await("trial offer") { vm.uiStateFlow.value.showingBillingDialog }
        val offer = vm.uiStateFlow.value.subscriptionOfferDetails!!
        assertEquals(0L, offer.pricingPhases.pricingPhaseList.first().priceAmountMicros)
        vm.onEvent(SubscriptionUiEvent.ProcessPurchase(listOf(BillingClient.Store.addPurchase("bestbudget_essential", offer.basePlanId, userId))))
        await("subscription") { vm.uiStateFlow.value.subscription != null }
        assertTrue(loadedStatus() is SubscriptionStatus.FreeTrial)
        // The plan screen tells when the trial ends and the plan begins.
        wall()
        await("trial end") { DeviceJobs.texts().any { it.startsWith("Your FREE TRIAL ends on") && "The ESSENTIAL - MONTHLY Plan kicks in" in it } }
    }

    /** From the screen: the Lite plan's upgrade button opens the switch screen; Confirm buys Essential yearly over the held purchase and the plan screen shows it. */
    @Test
    fun switchFromLiteToEssentialYearly() {
        val userId = signIn("switch@user.co")
        DeviceJobs.subscribe(userId, "bestbudget_lite", "lite-monthly-autorenew")
        val a = wall()
        shows("Upgrade now & save 30%")
        assertTrue("LITE - MONTHLY" in DeviceJobs.texts())
        DeviceJobs.click("Upgrade now & save 30%")
        shows("Confirm")
        assertTrue(DeviceJobs.texts().containsAll(listOf("Your Current Plan", "ESSENTIAL", "$ 49.99")))
        BillingClient.Store.completeNextPurchase()
        DeviceJobs.click("Confirm")
        // Back on the plan screen, which now shows the new plan.
        shows("ESSENTIAL - YEARLY")
        assertTrue(!a.isFinishing)
        assertEquals(SubscriptionStatus.Active(EssentialPlan.Yearly(price = 49.99)), loadedStatus())
    }

    /** Waits for [label] without drawing: Robolectric's bitmaps can't hold these screens' vector icons. */
    private fun shows(label: String) = await(label) { label in DeviceJobs.texts() }

    private fun storePageFrom(label: String): Pair<String?, String> {
        val a = wall()
        shows(label)
        DeviceJobs.click(label)
        return shadowOf(a).nextStartedActivity.let { it.action to it.data.toString() }
    }

    @Test
    fun manageOpensThePlayStorePageOfThePlan() {
        DeviceJobs.subscribe(signIn("manage@user.co"))
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/account/subscriptions?sku=bestbudget_essential&package=com.garnedor.bestbudget",
            storePageFrom("Cancel Subscription"))
    }

    @Test
    fun cancelledPlanIsReactivatedOnItsPlayStorePage() {
        DeviceJobs.subscribe(signIn("back@user.co"), "bestbudget_lite", "lite-yearly-autorenew")
        backend.setPlanStatus("back@user.co", "canceled")
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/account/subscriptions?sku=bestbudget_lite&package=com.garnedor.bestbudget",
            storePageFrom("Reactivate Subscription"))
        assertTrue(DeviceJobs.texts().any { it.startsWith("You’ve successfully canceled your LITE - YEARLY Subscription Plan.") })
    }

    /** From the plan screen: a cancelled Lite yearly plan; picking the monthly period turns Reactivate into Change Subscription, which buys Lite monthly. */
    @Test
    fun cancelledPlanChangesToTheOtherPeriodFromThePlanScreen() {
        DeviceJobs.subscribe(signIn("period@user.co"), "bestbudget_lite", "lite-yearly-autorenew")
        backend.setPlanStatus("period@user.co", "canceled")
        wall()
        shows("Reactivate Subscription")
        DeviceJobs.click("MONTHLY")
        shows("Change Subscription")
        BillingClient.Store.completeNextPurchase()
        DeviceJobs.click("Change Subscription")
        shows("LITE - MONTHLY")
        assertEquals(SubscriptionStatus.Active(LitePlan.Monthly(price = 2.99)), loadedStatus())
    }

    /** From the plan screen on hold: Update Payment Method until the yearly period is picked, then Change Subscription buys Essential yearly. */
    @Test
    fun planOnHoldChangesToTheYearlyPlanFromThePlanScreen() {
        DeviceJobs.subscribe(signIn("hold@user.co"))
        backend.setPlanStatus("hold@user.co", "on_Hold")
        wall()
        shows("Update Payment Method")
        DeviceJobs.click("YEARLY")
        shows("Change Subscription")
        BillingClient.Store.completeNextPurchase()
        DeviceJobs.click("Change Subscription")
        shows("ESSENTIAL - YEARLY")
        assertEquals(SubscriptionStatus.Active(EssentialPlan.Yearly(price = 49.99)), loadedStatus())
    }

    /** In the grace period: the plan screen tells of the unpaid renewal and its button opens the plan's store page to update the payment. */
    @Test
    fun planInGraceAsksToUpdateThePaymentOnItsPlayStorePage() {
        DeviceJobs.subscribe(signIn("late@user.co"), "bestbudget_essential", "essential-yearly-autorenew")
        backend.setPlanStatus("late@user.co", "grace_period")
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/account/subscriptions?sku=bestbudget_essential&package=com.garnedor.bestbudget",
            storePageFrom("Update Payment Method"))
        assertTrue(DeviceJobs.texts().any { it.startsWith("Your ESSENTIAL - YEARLY subscription is not renewed and you're in a grace period until") })
    }

    @Test
    fun leaveTheAppFromTheWall() {
        signIn("quit@user.co")
        val a = wall()
        DeviceJobs.await("wall") { "Try before you buy" in DeviceJobs.texts() }
        // The close icon: the one tap target without a label.
        tapUnlabelled()
        assertTrue(a.isFinishing)
    }

    /** Taps the screen's one tap target without a label (an icon). */
    private fun tapUnlabelled() = DeviceJobs.nodes().first { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null &&
            n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).isNullOrEmpty() && n.children.isEmpty() }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()

    /** From the plan screen: a plan without access (on hold) has Log out in its title bar (its icon is the tap target); confirmed, it ends the session and goes to sign-in. */
    @Test
    fun logOutFromAPlanOnHoldAfterConfirming() {
        DeviceJobs.subscribe(signIn("held@user.co"))
        backend.setPlanStatus("held@user.co", "on_Hold")
        val a = wall()
        shows("Log out")
        tapUnlabelled()
        shows("Yes")
        DeviceJobs.click("Yes")
        await("login") { DeviceJobs.started(a) == LoginActivity::class.java.name }
        assertEquals(0L, backend.sessionsOf("held@user.co"))
    }

    @Test
    fun memberWhoseOrganizerMovedToLiteIsShownTheMemberWall() {
        val memberId = signIn("crew@user.co")
        val organizerId = signIn("lead@user.co")
        DeviceJobs.subscribe(organizerId)
        runBlocking { c.userApi().createBudget(com.garnedor.bestbudget.data.model.request.CreateBudgetReq(organizerId, budgetName = "Home", memberIds = listOf(memberId))) }
        DeviceJobs.subscribe(organizerId, "bestbudget_lite", "lite-monthly-autorenew")
        signIn("crew@user.co")
        assertEquals("member", runBlocking { c.userApi().getUserSubscriptionDetails(mapOf("userId" to memberId)).body()!!.apiData!!.userRole })

        val main = Robolectric.buildActivity(com.garnedor.bestbudget.view.activity.MainActivity::class.java).also { opened += it }.setup().get()
        DeviceJobs.await("member wall") {
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == SubscriptionActivity::class.java.name && it.getBooleanExtra("hasOwnerSwitchedToLite", false) }
        }
    }

    /** The organizer check that sharing and ownership transfer ask (the backend gives the role). */
    @Test
    fun theOrganizerCheckAnswersTheRoleTheBackendGives() {
        val memberId = signIn("mate@user.co")
        val organizerId = signIn("host@user.co")
        DeviceJobs.subscribe(organizerId)
        runBlocking { c.userApi().createBudget(com.garnedor.bestbudget.data.model.request.CreateBudgetReq(organizerId, budgetName = "Home", memberIds = listOf(memberId))) }
        val check = com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CheckIfCurrentUserIsOrganizerUseCase_Factory
            .newInstance(com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase(c.subscriptionRepository()))
        assertEquals(true, runBlocking { check().first() })
        signIn("mate@user.co")
        assertEquals(false, runBlocking { check().first() })
    }
}
