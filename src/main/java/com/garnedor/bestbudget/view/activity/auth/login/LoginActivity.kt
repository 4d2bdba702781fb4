/*
 * Runs an email-and-OTP login screen that also offers Google sign-in. setupViews attaches text
 * watchers that copy the email and password into the view model, and gives each button its own
 * LoginClickListener. validateInput sets the field icons and the getOtp button background.
 * observeViewModel reacts to the loading state, to error messages and to each LoginResult from
 * loginResultFlow; a Success starts a 90-second countdown in otpTimerJob that swaps the OTP
 * buttons for a timer. Deep links from initViews or onNewIntent start user verification, and
 * processOAuthResult turns Google sign-in outcomes into dialogs, snackbars or a saved session.
 */
package com.garnedor.bestbudget.view.activity.auth.login

import com.garnedor.bestbudget.base.MultiActionFunction
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.databinding.ActivityLoginBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.HelperUtils
import com.garnedor.bestbudget.utils.LoadingFlow
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.enums.LoginResult
import com.garnedor.bestbudget.utils.enums.OAuthException
import com.garnedor.bestbudget.utils.extensions.clearCompoundDrawables
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.setCompoundDrawable
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.activity.auth.signup.SignUpActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class LoginActivity :

    Hilt_LoginActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Holds the resend countdown coroutine. Each Success cancels the old job before starting a new
     * one, so only one countdown writes to tvTimer at a time.
     */
    var otpTimerJob: Job? = null
    /**
     * Its loading LiveData drives showLoading and hideLoading in observeViewModel. Most result
     * branches set it back to false before they show their message.
     */
    @Inject
    lateinit var isLoading: LoadingFlow
    override val viewModel: LoginViewModel by viewModels()
    /**
     * Built on first use and then reused for every ActiveSession result, so the dialog and its
     * binding are created at most once per activity.
     */
    val activeSessionDialog by lazy {
        CustomDialog.create(this, ActiveSessionDialogInflater)
    }
    /**
     * Called with the context and 8 to get the drawable padding for both input fields.
     */
    private val toPxFunction = HelperUtils.DisplayMetrics::dpToPx

    companion object {

        const val DEFAULT_CODE = 0
    }

    /**
     * Each clickable view gets a LoginClickListener that is built on this activity and differs
     * only by its number, so keep each number paired with its view when rewiring. Both text fields
     * write their text into the view model after every edit.
     */
    override fun setupViews() {
        val googleLoginFunction = LoginClickListener(this, 3)
        binding.composeView.setOnClickListener(googleLoginFunction)

        val emailFieldListener = LoginClickListener(this, 5)

        binding.clearField.setOnClickListener(emailFieldListener)

        binding.passwordField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {


                val passwordText = s.toString()
                // Written on every edit, so the view model follows the field, including "" after
                // the email watcher clears it.
                viewModel.password = passwordText

                // Reset on every edit so that the field returns to its normal background.
                binding.passwordField.setBackgroundResource(R.drawable.bg_edittext_black_otp)
                // Only exactly six characters show the verified icon. For example, typing a
                // seventh character brings back the lock icon.
                if (passwordText.length == 6) {

                    clearCompoundDrawables(binding.passwordField)
                    binding.passwordField.setCompoundDrawable(
                        R.drawable.ic_verify_password,
                        direction = LayoutDirection.LEFT,
                        drawablePadding = toPxFunction(context, 8)
                    )
                } else {
                    binding.passwordField.setCompoundDrawable(
                        R.drawable.ic_lock_password,
                        direction = LayoutDirection.LEFT,
                        drawablePadding = toPxFunction(context, 8)
                    )
                }
            }
        })

        binding.emailField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(s: Editable?) {
                val emailText = s.toString()
                viewModel.email = emailText
                // Any change to the email empties the password field. That fires the password
                // watcher, which sets viewModel.password to "".
                binding.passwordField.text = null

                binding.emailField.setBackgroundResource(R.drawable.bg_edittext_black_otp)
                // Called with trimField false, so typing shows no snackbars; it still switches the
                // getOtp background between enabled and disabled.
                if (validateInput()) {
                    binding.emailField.setCompoundDrawable(
                        R.drawable.ic_email_verified,
                        direction = LayoutDirection.LEFT,
                        drawablePadding = toPxFunction(context, 8)
                    )
                } else {
                    binding.emailField.setCompoundDrawable(
                        R.drawable.ic_email_field,
                        direction = LayoutDirection.LEFT,
                        drawablePadding = toPxFunction(context, 8)
                    )
                }
            }
        })


        // These numbers, together with 3 and 5 above, are the only thing that tells the listeners
        // apart.
        val otpButtonFunction = LoginClickListener(this, 0)

        binding.getOtp.setOnClickListener(otpButtonFunction)

        val resendClickableFunction = LoginClickListener(this, 1)
        binding.resendOtp.setOnClickListener(resendClickableFunction)

        val verifyFunction = LoginClickListener(this, 6)

        binding.verifyButton.setOnClickListener(verifyFunction)

        val backClickFunction = LoginClickListener(this, 2)

        binding.backButton.setOnClickListener(backClickFunction)
    }

    /**
     * A null email is validated as "". With trimField true, each invalid reason is shown as a
     * snackbar and the email field gets the error background. The getOtp background always follows the result.
     */
    fun validateInput(trimField: Boolean = false): Boolean {
        val onError = ErrorMessageHandler(0, trimField, this)
        val email = viewModel.email ?: ""
        val validationResult = viewModel.emailValidator.validate(email)
        // The result's errors go to onError; only isValid decides the return value and the button
        // background.
        validationResult.ifError { onError(it) }
        val emailValidation = validationResult.isValid()
        if (emailValidation) {
            binding.getOtp.setBackgroundResource(R.drawable.bg_button_enabled)
        } else {
            binding.getOtp.setBackgroundResource(R.drawable.bg_button_disabled)
        }
        return emailValidation
    }


    /**
     * Each call adds another LiveData observer and another collector of loginResultFlow, so it
     * must run only once per activity.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {

            isLoading.loading.observe(this@LoginActivity) { loading ->
                if (loading) showLoading() else hideLoading()
            }


            // Each message goes through showAlertDialog, which expects "title:message" and
            // otherwise shows a plain message bar.
            loginErrorMessage.observe(this@LoginActivity, ::showAlertDialog)

            // Runs in lifecycleScope, so collection continues while the activity is stopped and
            // ends only when it is destroyed.
            lifecycleScope.launch {
                viewModel.loginResultFlow.collect {

                    when (it) {

                        LoginResult.Uninitialized -> {}

                        is LoginResult.LoginFailure.ActiveSession -> {
                            try {
                                // "title:message" with Continue (request the OTP ending the other
                                // session) and Cancel
                                activeSessionDialog { MultiActionFunction(5, it, this@LoginActivity)(this) }
                            } catch (t: Exception) {
                                // A failure to build or show the dialog is only printed, which
                                // keeps the collector alive for later results.
                                t.printStackTrace()
                            }
                        }


                        is LoginResult.LoginFailure.ServerError -> {
                            // Loading is cleared before the message so the indicator does not stay
                            // over it.
                            isLoading.setLoading(false)
                            showSnackbar(it.message)
                        }

                        is LoginResult.LoginFailure.UnknownError -> {
                            isLoading.setLoading(false)
                            // Shown as a dialog with an OK button when the message is
                            // "title:message"; otherwise it falls back to an error snackbar.
                            showInfoDialog(it.message)
                        }

                        is LoginResult.LoginFailure.VerificationPending -> {
                            isLoading.setLoading(false)
                            showInfoDialog(it.message)
                            // Shows the verification area. Only the verify button's background
                            // changes here; its click listener was already attached in setupViews.
                            binding.verificationLayout.show()
                            binding.verifyButton.setBackgroundResource(R.drawable.bg_button_enabled)
                        }

                        is LoginResult.Success -> {
                            isLoading.setLoading(false)
                            // The keyboard is hidden using the decor view's window token, then
                            // focus moves to the password field, where the OTP is typed.
                            val imm =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                            imm?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                            binding.passwordField.requestFocus()

                            MessageBar.create(
                                it.message,
                                anchor = binding.root,
                                iconRes = R.drawable.ic_otp_sent
                            ).show()
                            binding.verifyButton.setBackgroundResource(R.drawable.bg_button_enabled)
                            binding.clearField.show()
                            // Stops any running countdown first; without this, a second Success
                            // would leave two jobs writing to tvTimer.
                            otpTimerJob?.cancel()
                            otpTimerJob = lifecycleScope.launch {
                                // Cancellation, whether from a new Success or from the lifecycle,
                                // is caught here silently. The views then keep whatever the
                                // countdown last set.
                                try {
                                    coroutineScope {
                                        // Hide the OTP buttons and show the countdown
                                        binding.getOtp.hide()
                                        binding.resendOtp.hide()
                                        binding.tvTimer.show()
                                        binding.resendOtp2.show()
                                    }

                                    coroutineScope {
                                        // Counts from 90 000 ms down to 0 in steps of 1 000 ms,
                                        // which is 91 ticks. For example, i = 75 000 gives 75 s,
                                        // shown as 01:15 (75 / 60 = 1, 75 % 60 = 15).
                                        val start = 90 * 1000
                                        for (i in start downTo 0 step 1000) {
                                            val timeString = String.format(
                                                Locale.getDefault(),
                                                "%02d:%02d",
                                                i / 1000 / 60, i / 1000 % 60
                                            )
                                            binding.tvTimer.text = getString(
                                                R.string.resend_in_timer_text,
                                                timeString
                                            )
                                            // Waits one second between ticks. This is also the
                                            // point where a cancel takes effect.
                                            delay(1000)
                                        }
                                    }
                                    coroutineScope {
                                        // Runs after 00:00 is shown: the resend button comes back
                                        // and the timer hides.
                                        binding.resendOtp.show()
                                        binding.resendOtp2.hide()
                                        binding.tvTimer.hide()
                                        otpTimerJob?.cancel()
                                    }
                                } catch (e: CancellationException) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When this instance is reused, the new intent replaces getIntent() and its deep link is
     * handled the same way as at launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeepLink(intent)
    }

    /**
     * Builds the sign-up sentence with a clickable, coloured, bold and underlined link, handles
     * any deep link in the launch intent, and mounts the Compose Google button.
     */
    override fun initViews() {
        val context = this@LoginActivity

        val spanable = binding.signUpText

        binding.signUpText.highlightColor = Color.TRANSPARENT // Prevent selection highlight

        val text = getString(R.string.signup_text)

        val spannableString = SpannableString(text)

        val spanableText = getString(R.string.signup_spannableText)

        // signup_spannableText must occur inside signup_text. If it doesn't, indexOf returns -1
        // and setSpan throws for the negative start.
        val startPosition = text.indexOf(spanableText)
        val endPosition = startPosition + spanableText.length

        val clickedSpan = object : ClickableSpan() {
            override fun onClick(v: View) {

                val intent = Intent(context, SignUpActivity::class.java)
                // If SignUpActivity is already in the task, the activities above it are closed.
                intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // ClickableSpan underlines its text by default, and this turns that off for the
                // span's own drawing.
                ds.isUnderlineText = false
            }
        }
        val colorSpan = ForegroundColorSpan(context.getColor(R.color.ss_brand))

        spannableString.setSpan(clickedSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Underline and bold use EXCLUSIVE_INCLUSIVE, so they would stretch over text inserted
        // right after the link. The text is never edited afterwards, so it looks the same as the
        // other two spans.
        spannableString.setSpan(UnderlineSpan(), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        spanable.text = spannableString
        // Without LinkMovementMethod, taps would never reach the ClickableSpan's onClick.
        binding.signUpText.movementMethod = LinkMovementMethod.getInstance()

        handleDeepLink(intent)

        binding.composeView.setContent {
            // A tap launches the suspend loginWithGoogle in lifecycleScope, so it is cancelled if
            // the activity is destroyed.
            GoogleSignIn(onSignInClick = {
                lifecycleScope.launch { loginWithGoogle() }
            })
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SystemBarStyle.auto takes a light scrim and a dark scrim. The status bar uses ss_white
        // in light mode and status_bar_scrim_dark in dark mode; the navigation bar uses ss_white
        // in both.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                context.getColor(R.color.ss_white),
                context.getColor(R.color.status_bar_scrim_dark)
            ),
            navigationBarStyle = SystemBarStyle.auto(
                context.getColor(R.color.ss_white),
                context.getColor(R.color.ss_white)
            )
        )
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()

        binding.composeView.disposeComposition()
    }

    override fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        // The overlay is hidden while the keyboard is open and shown again when it closes.
        binding.progressOverlay.visibility =
            if (isKeyboardVisible) View.GONE else View.VISIBLE
    }


    override fun onBackPressedAction() {

        finish()
    }

    /**
     * Runs on Dispatchers.IO. Failures switch to Main for their UI work, while a success clears
     * the credential state and calls saveLoginData from the IO coroutine.
     */
    fun processOAuthResult(result: Either<OAuthException, UserDataModel>) {
        lifecycleScope.launch(Dispatchers.IO) {
            when (result) {
                is Either.Left -> {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        // ActiveSession, NoAccountFound and ExpiredOrPendingInvitation each get a
                        // dialog with an OAuthErrorAction numbered 0, 1 and 2. Server and unknown
                        // errors get only a snackbar.
                        when (val exception = result.value) {
                            is OAuthException.ActiveSessionException ->
                                showAlertWithAction(exception.message, OAuthErrorAction(this@LoginActivity, exception, 0))

                            is OAuthException.NoAccountFoundException ->
                                showAlertWithAction(exception.message, OAuthErrorAction(this@LoginActivity, exception, 1))

                            is OAuthException.ServerError ->
                                showSnackbar(exception.message)

                            is OAuthException.UnknownError ->
                                showSnackbar(exception.message)

                            is OAuthException.ExpiredOrPendingInvitation -> {
                                Timber.d("ExpiredOrPendingInvitation executed")
                                // When the message is null, no dialog appears and only the log
                                // line records the case.
                                exception.message?.let { message ->
                                    showAlertWithAction(message, OAuthErrorAction(this@LoginActivity, exception, 2))
                                }
                            }
                        }
                    }
                }

                is Either.Right -> {
                    val user = result.value
                    // Sign out of the credential provider before saving the session
                    CredentialManager.create(this@LoginActivity)
                        .clearCredentialState(ClearCredentialStateRequest())
                    viewModel.saveLoginData(user, PostLoginNavigator(this@LoginActivity, 1))
                }
            }
        }
    }

    /**
     * Clearing both fields also fires their watchers, so the view model's email and password
     * become "". The explicit getOtp background set at the end then overrides whatever
     * validateInput chose for the empty email. The countdown job is left as it is.
     */
    fun resetLoginForm() {
        binding.getOtp.isEnabled = true
        binding.passwordField.text = null
        binding.emailField.text = null
        binding.tvTimer.hide()
        binding.clearField.hide()
        binding.getOtp.show()
        binding.resendOtp.hide()
        binding.getOtp.setBackgroundResource(R.drawable.bg_button_enabled)
        binding.resendOtp2.hide()
        binding.verifyButton.setBackgroundResource(R.drawable.bg_button_disabled)
    }

    fun showSnackbar(message: String) {
        // Every message sent through this helper uses the error style.
        MessageBar.create(message, anchor = binding.root, isError = true).show()
    }

    // Messages come as "title:message"; anything else is shown under a generic title
    fun showAlertWithAction(message: String, onAction: () -> Unit) {
        try {
            // split(":") cuts at every colon. For example, "A:b:c" gives title A and message b,
            // and c is dropped. Text with no colon has one part, so parts[1] throws and the catch
            // shows it under the title "Alert".
            val parts = message.split(":")
            showDialog(parts[0], parts[1], onAction)
        } catch (e: Exception) {
            showDialog("Alert", message, onAction)
        }
    }

    fun showInfoDialog(message: String) {
        try {
            // Parsed the same way as in showAlertWithAction; without a colon the text falls back
            // to an error snackbar.
            val parts = message.split(":")
            showError(parts[0], parts[1], "OK")
        } catch (e: Exception) {
            showSnackbar(message)
        }
    }

    fun showAlertDialog(message: String) {
        try {
            val parts = message.split(":")
            // With a null action, the dialog only shows the text.
            showDialog(parts[0], parts[1], null)
        } catch (e: Exception) {
            // Text without a colon goes to a message bar in the default, non-error style.
            MessageBar.create(message, anchor = binding.root).show()
        }
    }

    fun handleDeepLink(intent: Intent) {
        val data = intent.data
        if (data != null) {
            // Only the last path segment selects the action. Other segments, and intents without
            // data, do nothing.
            when (intent.data?.lastPathSegment) {
                "email-verification" -> {
                    val userId = data.getQueryParameter("userId") ?: ""
                    val token = data.getQueryParameter("token") ?: ""
                    // Email verification needs both userId and token; if either is missing or
                    // blank, the call is skipped.
                    if (userId.isNotEmpty() && token.isNotEmpty()) {
                        viewModel.verifyUser(userId, token, LoginResultHandler(this, 2))
                    }
                }

                "verifyclique" -> {
                    // Missing parameters become "", and verifyCliqueUser is called even when all
                    // three are empty.
                    val userId = data.getQueryParameter("userId") ?: ""
                    val token = data.getQueryParameter("token") ?: ""
                    val groupId = data.getQueryParameter("groupId") ?: ""
                    viewModel.verifyCliqueUser(userId, token, groupId, LoginResultHandler(this, 8))
                }
            }
        }
    }
}
