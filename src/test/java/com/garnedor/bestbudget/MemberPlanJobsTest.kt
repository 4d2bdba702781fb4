package com.garnedor.bestbudget

import androidx.lifecycle.SavedStateHandle
import com.garnedor.bestbudget.DaggerBestBudgetApp_HiltComponents_SingletonC as Dagger
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanExpiredVM
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanUiEvent
import android.content.Intent
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import org.robolectric.Robolectric
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A member sees the organizer of their group and leaves the group, from the member screen, and the leave rule through MemberPlanExpiredVM, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemberPlanJobsTest {
    private val c = (RuntimeEnvironment.getApplication() as BestBudgetApp).generatedComponent() as Dagger.SingletonCImpl
    private val backend = DeviceJobs.backend()

    @After
    fun stop() {
        DeviceJobs.closeWindows()
        backend.stop()
    }

    private fun signIn(email: String): Pair<String, UserData> = runBlocking {
        c.authApi().requestOtp(LoginOtpReq(email, false))
        val login = c.authApi().verifyOtp(LoginReq(email, backend.otpFor(email), device = "Pixel")).body()!!.apiData!!
        login.token!! to login.user!!
    }

    private fun actAs(user: Pair<String, UserData>) = runBlocking {
        c.dataStoreHelper().saveString("userAuthToken", user.first)
        c.profileRepository().updateUserDataOnDataStore(user.second)
    }

    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 0, frames = false, done = done)

    private fun memberVm(): MemberPlanExpiredVM {
        val vm = Dagger.ViewModelCImpl(c, null, SavedStateHandle()).hiltViewModelMap[MemberPlanExpiredVM::class.java]!!.get() as MemberPlanExpiredVM
        await("organizer") { vm.uiState.value.organizer != null }
        return vm
    }

    /** An organizer who shares a budget with a member; the app acts as the member. */
    private fun group(): Pair<Pair<String, UserData>, Pair<String, UserData>> {
        val member = signIn("member@group.co")
        val organizer = signIn("organizer@group.co")
        actAs(organizer)
        DeviceJobs.subscribe(organizer.second.userId!!)
        runBlocking { c.userApi().createBudget(CreateBudgetReq(organizer.second.userId!!, budgetName = "Home", memberIds = listOf(member.second.userId!!))) }
        actAs(member)
        return organizer to member
    }

    /** Opens the member's subscription hub (as Settings does), waits for the organizer, taps [labels] in turn and waits for sign-in. */
    private fun onMemberHub(vararg labels: String, entitled: Boolean = true) {
        val hub = Robolectric.buildActivity(SubscriptionActivity::class.java, Intent(DeviceJobs.app, SubscriptionActivity::class.java)).setup()
        try {
            DeviceJobs.await("organizer", frames = false) { "Group Organizer: organizer@group.co" in DeviceJobs.texts() }
            // While the organizer pays for Essential the member is entitled; else the wall offers Log out.
            assertEquals(entitled, DeviceJobs.texts().any { it.startsWith("Your premium access has been provided by") })
            labels.forEach { DeviceJobs.click(it) }
            DeviceJobs.await("sign-in", frames = false) { DeviceJobs.started(hub.get()) == LoginActivity::class.java.name }
        } finally {
            hub.pause().stop().destroy()
        }
    }

    /** From the screen: the member's subscription hub names the organizer; Leave Group, confirmed, ends the sharing and goes to sign-in. */
    @Test
    fun memberSeesTheOrganizerThenLeavesTheGroup() {
        val (organizer, _) = group()
        onMemberHub("Leave Group", "Leave")
        actAs(organizer)
        val members = runBlocking { c.userApi().getCliqueDetails(mapOf("userId" to organizer.second.userId!!)).body()!!.apiData!!.members }
        assertEquals(emptyList<String>(), members.map { it.userId })
    }

    /** From the member wall: Log out, confirmed, ends the session on the server and goes to sign-in. */
    @Test
    fun memberLogsOutFromTheMemberWallAfterConfirming() {
        group()
        backend.setPlanStatus("organizer@group.co", "expired")
        onMemberHub("Log out", "Yes", entitled = false)
        assertEquals(0L, backend.sessionsOf("member@group.co"))
    }

    @Test
    fun theOrganizerCannotLeaveTheirOwnGroup() {
        val (organizer, _) = group()
        actAs(organizer)
        val vm = memberVm()
        vm.onEvent(MemberPlanUiEvent.LeaveGroup)
        await("refused") { vm.uiState.value.error != null }
        assertEquals(listOf("You are not a member of this group", false), listOf(vm.uiState.value.error, vm.uiState.value.logoutUser))
    }
}
