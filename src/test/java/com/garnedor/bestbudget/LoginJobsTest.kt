/*
 * Exercises the View-based login and sign-up activities end to end. Tests build activities with
 * Robolectric, fill and click their bound views, and wait on the backend's recorded codes, links
 * and sessions or on the dialogs the app shows. The opened list keeps every ActivityController it
 * builds. stop() then destroys them, clears the Google account, removes windows and stops the
 * backend, in that order. Local helpers read a view tree's texts, find the newest showing dialog
 * and tap ClickableSpans, while DeviceJobs supplies account setup and Compose clicks.
 */
package com.garnedor.bestbudget

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation.CliqueDeepLinkActivity
import com.garnedor.bestbudget.view.activity.auth.signup.SignUpActivity
import com.garnedor.bestbudget.view.activity.guide.TourActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Sign-in from the login and sign-up screens, against the backend and Google sign-in stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * A backend per test, set before any activity builds the app's clients.
     */
    private val backend = DeviceJobs.backend()
    /**
     * Every controller this test built; stop() destroys each one.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // Each teardown is wrapped in runCatching, so a controller that fails to pause or stop
        // does not keep the others, or the backend, from being stopped.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        CredentialProviderPlayServicesImpl.setAccount(null, null)
        DeviceJobs.closeWindows()
        backend.stop()
    }

    private fun login(link: String? = null): LoginActivity {
        // An optional link becomes the intent's data, as when LoginActivity is opened from an
        // invitation.
        val intent = Intent(DeviceJobs.app, LoginActivity::class.java).apply { if (link != null) data = Uri.parse(link) }
        return Robolectric.buildActivity(LoginActivity::class.java, intent).also { opened += it }.setup().get()
    }

    /** Opens a mailed [link] as Android delivers it: an implicit VIEW intent, resolved through the manifest's filters. */
    private fun open(link: String): android.app.Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity picks the activity whose manifest filters match the link, the same one
        // Android would open. The !! fails the test when no activity matches.
        val target = Class.forName(DeviceJobs.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(target as Class<android.app.Activity>, intent).also { opened += it }.setup().get()
    }

    /**
     * Ten rounds of 50 ms real time and 100 ms looper time, so 500 ms real and 1 s looper time in
     * all. Replies that arrive in real time are then handled on the main looper between steps.
     */
    private fun idle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Polls up to 200 times: 1000 ms of the app's time before each look and 500 ms of real time
     * after it, without drawing frames.
     */
    private fun await(what: String, done: () -> Boolean) = DeviceJobs.await(what, 1000, 200, 500, false, done)

    /**
     * Collects the text of every TextView below v, depth first. EditText and Button are TextViews
     * too, so field contents and button labels count.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the newest dialog counts, and only while it shows; one that was shown and then
     * dismissed gives null.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    /**
     * Matches substrings over the dialog's whole decor view; gives false when no dialog is
     * showing.
     */
    private fun dialogSays(text: String) = dialog()?.let { d -> texts(d.window!!.decorView).any { it.contains(text) } } == true
    private fun screenSays(a: LoginActivity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    /**
     * Taps the get-code button after filling the email. The request completes later, so callers
     * await its effect.
     */
    private fun requestCode(a: LoginActivity, email: String) {
        a.binding.emailField.setText(email)
        a.binding.getOtp.performClick()
    }

    /** Taps the clickable span over [word] in [view]'s text. */
    private fun tapSpan(view: TextView, word: String) {
        // The text must be Spanned. The span is looked up at the first character of the word's
        // first occurrence, and single() fails unless exactly one ClickableSpan covers it.
        val text = view.text as Spanned
        val at = text.toString().indexOf(word)
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(view)
    }

    @Test
    fun requestCodeThenVerifyItSignsInAndOpensTheTour() {
        val a = login()
        requestCode(a, "otp@user.co")
        // Waits for both the backend having issued a code and the countdown view being shown, so
        // the screen has handled the reply.
        await("code sent") { backend.otpFor("otp@user.co") != null && a.binding.tvTimer.visibility == View.VISIBLE }

        a.binding.passwordField.setText(backend.otpFor("otp@user.co"))
        a.binding.verifyButton.performClick()
        // nextStartedActivity removes each recorded start as it reads it, so the check is repeated
        // until the start read is TourActivity.
        await("signed in") { shadowOf(a).nextStartedActivity?.let { next -> next.component!!.className == TourActivity::class.java.name } == true }
        val c = DeviceJobs.c
        runBlocking {
            // Verification stored a token and the profile of the user who signed in.
            assertNotNull(c.dataStoreHelper().getStringFlow("userAuthToken").first())
            assertEquals("otp@user.co", c.profileRepository().getUserDataFromDataStore().first()?.email)
        }
    }

    @Test
    fun resendAfterTheCountdownSendsANewCode() {
        val a = login()
        requestCode(a, "again@user.co")
        await("code sent") { backend.otpFor("again@user.co") != null && a.binding.tvTimer.visibility == View.VISIBLE } // the countdown has started
        val first = backend.otpFor("again@user.co")
        // Moves the main looper's clock on by 92 s at once; by then the countdown must have ended
        // and shown the resend button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(92))
        assertEquals(View.VISIBLE, a.binding.resendOtp.visibility)
        var code = first
        a.binding.resendOtp.performClick()
        // Runs up to 20 rounds of idle() while the backend still holds the first code. Once the
        // code has changed, the remaining rounds do nothing.
        repeat(20) { if (code == first) { idle(); code = backend.otpFor("again@user.co") } }
        assertNotEquals(first, code)
    }

    @Test
    fun activeSessionElsewhereIsReplacedAfterContinue() {
        // The account is first signed in from device "tablet", so this login meets a session on
        // another device.
        DeviceJobs.signIn(backend, "busy@user.co", otherDevice = "tablet")
        val a = login()
        requestCode(a, "busy@user.co")
        await("active session dialog") { dialogSays("You are signed in on another device") }
        val before = backend.otpFor("busy@user.co")
        // The dialog's first button continues. A new code is then sent, seen as the backend's code
        // changing from before.
        dialog()!!.findViewById<TextView>(R.id.firstButton)!!.performClick()
        await("code sent") { backend.otpFor("busy@user.co") != before }
        a.binding.passwordField.setText(backend.otpFor("busy@user.co"))
        a.binding.verifyButton.performClick()
        await("signed in") { shadowOf(a).nextStartedActivity != null }
        // One session remains for the account: the tablet's was replaced.
        assertEquals(1, backend.sessionsOf("busy@user.co"))
    }

    @Test
    fun unverifiedUserAsksForANewVerificationEmailThenOpensTheLink() {
        // Signing up through the API leaves the account unverified with a recorded verification
        // link, so requesting a code shows the pending-verification layout.
        runBlocking { DeviceJobs.c.authApi().signUp(mutableMapOf("email" to "late@user.co", "fullname" to "Late User")) }
        val oldLink = backend.verificationLinkFor("late@user.co")
        val a = login()
        requestCode(a, "late@user.co")
        await("verification pending") { a.binding.verificationLayout.visibility == View.VISIBLE }
        assertTrue(dialogSays("Open the link we sent"))
        // In this state, backButton leads to a new verification email. It shows up as a
        // confirmation text on screen and a new link at the backend.
        a.binding.backButton.performClick()
        await("mail sent") { screenSays(a, "Verification email sent to late@user.co") }
        val link = backend.verificationLinkFor("late@user.co")
        assertNotEquals(oldLink, link)

        // The mailed link resolves to LoginActivity; opening it verifies the email, after which
        // the same account can request a code.
        val b = open(link) as LoginActivity
        await("verified") { dialogSays("Your email is verified") }
        requestCode(b, "late@user.co")
        await("code sent") { backend.otpFor("late@user.co") != null }
    }

    @Test
    fun googleAccountWithoutBestBudgetRegistersFromTheLoginScreen() {
        CredentialProviderPlayServicesImpl.setAccount("grace@gmail.com", "Grace H")
        val a = login()
        // The Google button is a Compose element, found and clicked through DeviceJobs by its
        // text.
        DeviceJobs.click("Continue with Google")
        await("no account") { dialogSays("You don't have a BestBudget account") }
        // The dialog's first button registers the Google account and signs in to the tour; the
        // stored display name is the one from Google.
        dialog()!!.findViewById<TextView>(R.id.firstButton)!!.performClick()
        await("signed in") { shadowOf(a).nextStartedActivity?.component?.className == TourActivity::class.java.name }
        runBlocking { assertEquals("Grace H", DeviceJobs.c.profileRepository().getUserDataFromDataStore().first()?.displayName) }
    }

    @Test
    fun googleSignUpFromTheSignUpScreen() {
        CredentialProviderPlayServicesImpl.setAccount("alan@gmail.com", "Alan T")
        val s = Robolectric.buildActivity(SignUpActivity::class.java).also { opened += it }.setup().get()
        DeviceJobs.click("Continue with Google")
        await("signed in") { shadowOf(s).nextStartedActivity?.component?.className == TourActivity::class.java.name }
        // Sign-up through Google leaves exactly one backend session for the account.
        assertEquals(1, backend.sessionsOf("alan@gmail.com"))
    }

    @Test
    fun googleSignUpOfAGroupMemberStoresOwnAndSharedBudgets() {
        // ada owns My Pot, and boss owns Family Pot and invites ada. ada accepts with the token
        // from the invitation link's query before signing up with Google.
        val me = DeviceJobs.signIn(backend, "ada@gmail.com")
        runBlocking { DeviceJobs.c.userApi().createBudget(CreateBudgetReq(me, budgetName = "My Pot", currency = "EUR")) }
        val organizer = DeviceJobs.signIn(backend, "boss@user.co")
        runBlocking { DeviceJobs.c.userApi().createBudget(CreateBudgetReq(organizer, budgetName = "Family Pot", currency = "EUR")) }
        val link = Uri.parse(backend.invite("boss@user.co", "ada@gmail.com"))
        runBlocking { DeviceJobs.c.authApi().verifyInvitation(me, organizer, link.getQueryParameter("token")!!) }

        CredentialProviderPlayServicesImpl.setAccount("ada@gmail.com", "Ada L")
        val s = Robolectric.buildActivity(SignUpActivity::class.java).also { opened += it }.setup().get()
        DeviceJobs.click("Continue with Google")
        await("signed in") { shadowOf(s).nextStartedActivity != null }
        // Reads Room on the IO dispatcher. Google sign-up must have stored both budgets, with
        // isOwner telling ada's own budget from the shared one.
        val budgets = runBlocking { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { DeviceJobs.c.budgetDAO().getBudgets() } }
        assertEquals(setOf("My Pot" to true, "Family Pot" to false), budgets.map { it.budgetName to it.isOwner }.toSet())
    }

    @Test
    fun linksBetweenLoginSignUpAndThePolicies() {
        val a = login()
        // The span covers the sign-up string resource inside the longer sentence; tapping it
        // records a start of SignUpActivity.
        tapSpan(a.binding.signUpText, a.getString(R.string.signup_spannableText))
        assertEquals(SignUpActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        val s = Robolectric.buildActivity(SignUpActivity::class.java).also { opened += it }.setup().get()
        tapSpan(s.binding.textViewPolicyLink, "Privacy Policy")
        // The policy spans start ACTION_VIEW intents whose data are the URLs from string
        // resources.
        assertEquals(Intent.ACTION_VIEW to s.getString(R.string.privacy_policy_url), shadowOf(s).nextStartedActivity.let { it.action to it.data.toString() })
        tapSpan(s.binding.textViewPolicyLink, "Service Terms")
        assertEquals(Intent.ACTION_VIEW to s.getString(R.string.service_terms_url), shadowOf(s).nextStartedActivity.let { it.action to it.data.toString() })
        tapSpan(s.binding.textViewLoginLink, s.getString(R.string.login))
        assertEquals(LoginActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }

    /** An organizer with budget "Family" invites [email] (signed up); answers the emailed link. */
    private fun invitation(email: String): String {
        // The organizer signs in first, so Family is created as theirs. Signing email in
        // afterwards makes an existing account to invite.
        val organizer = DeviceJobs.signIn(backend, "boss@user.co")
        runBlocking { DeviceJobs.c.userApi().createBudget(CreateBudgetReq(organizer, budgetName = "Family", currency = "EUR")) }
        DeviceJobs.signIn(backend, email)
        runBlocking { DeviceJobs.c.dataStoreHelper().saveString("userAuthToken", "") }
        return backend.invite("boss@user.co", email)
    }

    @Test
    fun teamInviteLinkOpenedAtLoginJoinsTheGroup() {
        val link = invitation("mate@user.co")
        // LoginActivity takes the invite link from its intent data and reports joining in a
        // dialog; the backend then shares Family with the member.
        login(link)
        await("joined") { dialogSays("You have joined boss@user.co's group") }
        assertEquals(listOf("Family"), backend.budgetsSharedWith("mate@user.co"))
    }

    @Test
    fun teamInviteLinkScreenWelcomesThenProceedsToLogin() {
        val link = invitation("pal@user.co")
        // The same link, opened as Android would open it, reaches CliqueDeepLinkActivity, whose
        // Compose screen welcomes the member and joins them.
        val a = open(link) as CliqueDeepLinkActivity
        DeviceJobs.await("welcome") { "Welcome to the team" in DeviceJobs.texts() }
        assertEquals(listOf("Family"), backend.budgetsSharedWith("pal@user.co"))
        DeviceJobs.click("Proceed")
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // The same link again is refused.
        val b = open(link)
        DeviceJobs.await("refusal") { "Already joined" in DeviceJobs.texts() }
        DeviceJobs.click("Close")
        assertEquals(LoginActivity::class.java.name, shadowOf(b).nextStartedActivity.component!!.className)
    }
}
