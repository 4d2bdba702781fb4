/*
 * Drives the sign-up screen. Text watchers copy the full name and email into SignUpViewModel,
 * refresh their icons and call updateSubmitButton, whose background follows validateInputs.
 * Button, checkbox, keyboard and LiveData callbacks are handed to small handler objects, each
 * built with this activity and an integer code. Google sign-in flows from loginWithGoogle through
 * the view model to processOAuthResult. There it either shows an error through showOAuthError, or
 * clears stored credentials and saves the login data. initViews builds the clickable login and
 * policy texts, while showError and showTitledMessage give the snackbar and dialog feedback used
 * along these paths.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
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
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.databinding.ActivitySignUpBinding
import com.garnedor.bestbudget.utils.HelperUtils
import com.garnedor.bestbudget.utils.LoadingFlow
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.enums.OAuthException
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.activity.auth.GoogleAuthUtils
import com.garnedor.bestbudget.view.activity.auth.login.GoogleSignIn
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

@Suppress("unused", "LocalVariableName", "INFERRED_TYPE_VARIABLE_INTO_EMPTY_INTERSECTION_WARNING")
@AndroidEntryPoint
class SignUpActivity : Hilt_SignUpActivity<ActivitySignUpBinding, SignUpViewModel>() {

    /**
     * The viewModel override further down returns this delegate, so every access shares one lazily
     * created instance.
     */
    private val viewModelLazy by viewModels<SignUpViewModel>()


    /**
     * Injected loading state; its loading LiveData is observed in observeViewModel.
     */
    @Inject
    lateinit var isLoading: LoadingFlow


    /**
     * Created on first access, with a SignUpDeferredAction serving as the lazy initializer.
     */
    val signupSuccessDialog by lazy(SignUpDeferredAction(this, 0))


    /**
     * *** SnackBar and Alerts ***
     */

    // 🔸 Show error message
    fun showError(message: String) {
        // Matching is case-sensitive and runs in order, so a message containing both "email" and
        // "name" outlines only the email field. The outline stays until that field's text watcher
        // resets it on the next edit, and the snackbar is shown in every case.
        when {
            "email" in message ->
                binding.editTextEmail.setBackgroundResource(R.drawable.tv_outline_error)

            "name" in message ->
                binding.editTextFullName.setBackgroundResource(R.drawable.tv_outline_error)
        }
        MessageBar.create(
            message = message,
            anchor = binding.root,
            isError = true
        ).show()
    }

    // 🔸 Show title dialog message
    fun showTitledMessage(message: String, action: () -> Unit) {
        try {
            // "Session active: Sign out first" becomes title "Session active" and body " Sign out
            // first" with its leading space kept; anything after a second colon is dropped.
            val messageParts = message.split(":")
            showDialog(
                title = messageParts[0],
                message = messageParts[1],
                function = action
            )
        } catch (_: Exception) {
            // Without a colon, split yields one part and messageParts[1] throws, so the whole text
            // is shown under the "Alert" title.
            showDialog(
                title = "Alert",
                message = message,
                function = action
            )
        }
    }


    // 🔸 setup views
    override fun setupViews() {
        // 🔹 Setup Google button
        binding.composeViewGoogleSignIn.setContent {
            // A new SignUpDeferredAction with code 1 is built and invoked each time the Compose
            // button fires its callback.
            GoogleSignIn { SignUpDeferredAction(this@SignUpActivity, 1)() }
        }

        // 🔹 Sign-up and back button click listeners
        with(binding) {
            // Both buttons use the same listener class, told apart only by the code passed in.
            buttonSignUp.setOnClickListener(SignUpClickListener(this@SignUpActivity, 0))
            buttonBack.setOnClickListener(SignUpClickListener(this@SignUpActivity, 1))
        }

        // 🔹 Full Name setup
        binding.editTextFullName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // Keeps the view model in step with every edit, so validateInputs in
                    // updateSubmitButton sees the latest value.
                    viewModel.fullName = text
                    // Clears any red outline left by showError as soon as the user edits the
                    // field.
                    binding.editTextFullName.setBackgroundResource(R.drawable.tv_selector)
                    // Empty text shows the placeholder person icon; any other text shows the user
                    // icon.
                    if (text.isNotEmpty())
                        binding.editTextFullName.setDrawable(
                            resId = R.drawable.ic_user,
                            direction = LayoutDirection.LEFT
                        )
                    else binding.editTextFullName.setDrawable(
                        resId = R.drawable.ic_male_person,
                        direction = LayoutDirection.LEFT
                    )
                    // Re-evaluated after each edit so the button background tracks whether the
                    // input is valid.
                    updateSubmitButton()
                }
            }
        )

        // 🔹 Email setup
        binding.editTextEmail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    viewModel.email = text
                    binding.editTextEmail.setBackgroundResource(R.drawable.tv_selector)
                    when {
                        // Branch order matters: empty input is caught first, so the null-safe
                        // match below only sees non-empty text, and anything that fails the
                        // pattern falls to the invalid icon.
                        viewModel.email.isNullOrEmpty() -> binding.editTextEmail.setDrawable(
                            resId = R.drawable.ic_invalid_mail,
                            padPx = HelperUtils.DisplayMetrics.dpToPx(context, 8),
                            direction = LayoutDirection.LEFT
                        )

                        viewModel.email?.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")) != false -> binding.editTextEmail.setDrawable(
                            resId = R.drawable.ic_valid_mail,
                            padPx = HelperUtils.DisplayMetrics.dpToPx(context, 8),
                            direction = LayoutDirection.LEFT
                        )

                        else -> binding.editTextEmail.setDrawable(
                            resId = R.drawable.ic_invalid_mail,
                            padPx = HelperUtils.DisplayMetrics.dpToPx(context, 8),
                            direction = LayoutDirection.LEFT
                        )
                    }
                    updateSubmitButton()
                }
            }
        )

        // 🔹 Checkbox changed listener
        binding.checkBoxPolicyLink.setOnCheckedChangeListener(
            SignUpCheckedChangeListener(this)
        )
    }


    /**
     * Both observers are bound to this activity's lifecycle, so they stop receiving updates once
     * it is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        isLoading.loading.observe(this, SignUpResultHandler(this, 6))
        viewModel.liveData.observe(this, SignUpResultHandler(this, 7))
    }


    override fun onBackPressedAction() {
        this@SignUpActivity.finish()
    }

    // 🔸 On Activity Create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SystemBarStyle.auto takes a light and a dark scrim: the status bar uses app_color in
        // light mode and black in dark mode, and the navigation bar uses app_color in both.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(context.getColor(R.color.app_color), context.getColor(R.color.black)),
            navigationBarStyle = SystemBarStyle.auto(context.getColor(R.color.app_color), context.getColor(R.color.app_color))
        )

        // Registered on each creation; keyboard open and close events go to a listener built
        // around this activity.
        KeyboardVisibilityEvent.setEventListener(
            this@SignUpActivity, SignUpKeyboardListener(this@SignUpActivity)
        )

    }

    // 🔸 On Activity Resume
    override fun onResume() {
        super.onResume()
        binding.composeViewGoogleSignIn.disposeComposition()
    }

    // 🔸 On keyboard Visibility Changed
    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        binding.viewBottom.visibility = if (!isVisible) View.VISIBLE else View.GONE
    }


    /**
     * *** Init Views
     */
    override fun initViews() {
        // Remove the click highlight of the login link
        binding.textViewLoginLink.highlightColor = Color.TRANSPARENT
        // Login Text
        val loginTextView = binding.textViewLoginLink
        val loginMessageText = getString(R.string.already_have_an_account)
        val loginSpannableString = SpannableString(loginMessageText)
        val loginText = getString(R.string.login)
        // indexOf returns -1 when the login word is missing from the message, which would hand
        // setSpan a negative start, so the two strings must agree in every locale.
        val startIndex = loginMessageText.indexOf(loginText)
        val endIndex = startIndex + loginText.length
        val foregroundColorSpan = ForegroundColorSpan(context.getColor(R.color.secondary_color))
        val loginClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = navigateToLogin()
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // Remove underline
            }
        }
        loginSpannableString.setSpan(loginClickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        loginSpannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Underline and bold use EXCLUSIVE_INCLUSIVE, so text inserted at the end of the range
        // would take these styles, unlike the click and colour spans.
        loginSpannableString.setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        loginSpannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        loginTextView.text = loginSpannableString

        binding.textViewPolicyLink.highlightColor = Color.TRANSPARENT
        // Policy Text
        val policyTextView = binding.textViewPolicyLink
        // The sentence is hard-coded, and each phrase in the spans list must appear in it verbatim
        // for indexOf to find it.
        val policyMessageText = "I accept the Privacy Policy and Service Terms"
        val spannableString = SpannableString(policyMessageText)
        val spans = listOf(
            "Privacy Policy" to privacyPolicySpan(),
            "Service Terms" to serviceTermsSpan(),
        )
        // Each phrase gets freshly created click, colour and bold spans, because setting one span
        // instance again moves it instead of marking a second range.
        spans.forEach { (text, clickableSpan) ->
            val start = policyMessageText.indexOf(text)
            val end = start + text.length
            val colorSpan = ForegroundColorSpan(context.getColor(R.color.secondary_color))
            val boldSpan = StyleSpan(Typeface.BOLD)

            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        policyTextView.text = spannableString
        // Enable click listener only for the link text
        binding.textViewLoginLink.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewPolicyLink.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Opens the privacy policy URL from resources, and the draw-state override removes the default
     * link underline.
     */
    private fun privacyPolicySpan() = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val url = getString(R.string.privacy_policy_url)
            openLink(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // Remove underline
        }
    }

    /**
     * Works like privacyPolicySpan but reads the service terms URL resource.
     */
    private fun serviceTermsSpan() = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val url = getString(R.string.service_terms_url)
            openLink(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // Remove underline
        }
    }

    // Function to open the link in the browser
    private fun openLink(url: String) {
        val validUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(validUrl))
        startActivity(intent)
    }


    /**
     * *** Update Submit Button ***
     */
    fun updateSubmitButton() {
        try {
            // validateInputs is called with null here only to choose the button's look; the click
            // listener stays attached either way.
            val isSubmitButtonReadyToPress = viewModel.validateInputs(null)
            if (isSubmitButtonReadyToPress)
                binding.buttonSignUp.setBackgroundResource(R.drawable.button_selector)
            else
                binding.buttonSignUp.setBackgroundResource(R.drawable.button_disable_selector)
        } catch (e: Exception) {
            // If validation throws, the stack trace is printed and the previous background stays
            // in place.
            e.printStackTrace()
        }
    }


    override val viewModel: SignUpViewModel
        get() = viewModelLazy

    // 🔸 Navigate to Login
    fun navigateToLogin() {
        val intent = Intent(this@SignUpActivity, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP // Clears activities above an existing login screen
        }
        startActivity(intent)
        finish() // Close the sign-up screen
    }


    /**
     * Sign in with Google and pass the token to the view model
     */
    fun loginWithGoogle() {
        // Launched in lifecycleScope, so the sign-in is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            GoogleAuthUtils.doGoogleSignIn(this@SignUpActivity)
                .onLeft { error ->
                    withContext(Dispatchers.Main) {
                        // An error without a message shows a snackbar with empty text.
                        MessageBar.create(
                            message = error.message ?: "",
                            anchor = binding.root,
                            isError = true
                        ).show()
                    }
                }
                .onRight { token ->
                    coroutineScope { showLoading() }
                    // coroutineScope waits for its body, so showLoading runs before the token
                    // reaches handleGoogleSignIn, whose result goes to the handler with code 8.
                    coroutineScope {
                        viewModel.handleGoogleSignIn(token, false, false, SignUpResultHandler(this@SignUpActivity, 8))
                    }
                }
        }
    }


    /**
     * Process oauth result
     */
    fun processOAuthResult(result: Either<OAuthException, UserDataModel>) {
        // Runs on the IO dispatcher; the error branch switches to Main before touching any views.
        lifecycleScope.launch(Dispatchers.IO) {
            when (result) {
                is Either.Left -> {
                    withContext(Dispatchers.Main) {
                        // This hideLoading pairs with the showLoading call made in
                        // loginWithGoogle.
                        hideLoading()
                        showOAuthError(result.value)
                    }
                }
                is Either.Right -> {
                    val credentialManager = CredentialManager.create(this@SignUpActivity)

                    // Clear the stored credential state
                    val clearRequest = ClearCredentialStateRequest()
                    // Clearing the credential state before saving means a later Credential Manager
                    // request does not automatically sign the same account back in.
                    credentialManager.clearCredentialState(clearRequest)

                    // The login data is saved with a navigation handler that receives the outcome;
                    // this branch does not hide the loading indicator itself.
                    viewModel.saveLoginData(
                        result.value,
                        SignUpNavigationHandler(this@SignUpActivity)
                    )
                }
            }
        }
    }


    /**
     * Session and missing-account errors get a titled dialog with a handler per case, while
     * unknown and server errors get only a snackbar.
     */
    private fun showOAuthError(error: OAuthException) {
        when (error) {
            is OAuthException.ActiveSessionException -> {
                showTitledMessage(
                    message = error.message,
                    action = SignUpOAuthHandler(this@SignUpActivity, error, 0)
                )
            }
            is OAuthException.NoAccountFoundException -> {
                showTitledMessage(
                    message = error.message,
                    action = SignUpOAuthHandler(this@SignUpActivity, error, 1)
                )
            }
            is OAuthException.UnknownError -> {
                MessageBar.create(
                    message = error.message,
                    anchor = binding.root,
                    isError = true
                ).show()
            }
            is OAuthException.ServerError -> {
                MessageBar.create(
                    message = error.message,
                    anchor = binding.root,
                    isError = true
                ).show()
            }
            is OAuthException.ExpiredOrPendingInvitation -> {
                // This case's message is nullable, and when it is null no dialog is shown at all.
                error.message?.let {
                    showTitledMessage(
                        message = it,
                        action = SignUpOAuthHandler(this@SignUpActivity, error, 2)
                    )
                }
            }
        }
    }

}
