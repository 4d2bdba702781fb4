/*
 * Shows the onboarding screen. A subtitle holds a tappable sign-in link that opens LoginActivity,
 * an image pager moves to the next page by itself, and a button navigates to the getting-started
 * screen. A java.util.Timer runs on its own thread, so each page change is posted to mainHandler
 * and runs on the UI thread. onCleanup cancels the timer and clears that handler's queue. Back
 * presses finish the activity, both through a dispatcher callback and through a Compose
 * BackHandler until the composition is disposed.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.BackHandler
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.FragmentOnboardingBinding
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.slider.ViewPagerAdapter
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.slider.ViewPagerScroller
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class OnboardingFragment :
    Hilt_OnboardingFragment<FragmentOnboardingBinding, OnboardingVM>(FragmentOnboardingBinding::inflate) {

    /**
     * viewModels() scopes the view model to this fragment.
     */
    override val viewModel: OnboardingVM by viewModels()

    override fun registerBackCallback() {
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Passing this as the lifecycle owner removes the callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callBack)
    }

    override fun onViewBound() {
        binding.btnGetStarted.setOnClickListener {
            findNavController().navigate(R.id.gettingStartedFragment)
        }
    }

    /**
     * The pager must be changed on the main thread, so the timer posts its updates here.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var timer: Timer? = null
    override fun onBeforeViewCreated() {
        binding.tvSignIn.apply {
            // A transparent highlight hides the colored flash when the link is pressed.
            highlightColor = Color.TRANSPARENT
            val onboarding = getString(R.string.item_onboarding_subtitle)
            val ss = SpannableString(onboarding)
            val signIn = getString(R.string.item_sign_in)
            // The spans cover the first occurrence of the sign-in text. For example, with "Already
            // a member? Sign in" and "Sign in", the range is 18 to 25.
            val firstPart = onboarding.indexOf(signIn)
            val lastPart = firstPart + signIn.length
            val span: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    // If LoginActivity is already in the task, the activities above it are
                    // cleared.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // This removes the underline that ClickableSpan draws by default.
                    ds.isUnderlineText = false
                }
            }
            ss.setSpan(span, firstPart, lastPart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(
                ForegroundColorSpan(attachedContext.getColor(R.color.red)),
                firstPart,
                lastPart,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(UnderlineSpan(), firstPart, lastPart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            ss.setSpan(StyleSpan(BOLD), firstPart, lastPart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            setText(ss)
            // Without LinkMovementMethod, the ClickableSpan would get no taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        val imageList = listOf(
            PagerItems(R.drawable.onboarding_2),
            PagerItems(R.drawable.onboarding_3),
            PagerItems(R.drawable.onboarding_4),
            PagerItems(R.drawable.onboarding_5),
            PagerItems(R.drawable.onboarding_6),
        )

        val viewPagerScroller = ViewPagerScroller(attachedContext)
        // A 2000 ms transition only takes effect once the field swap below installs this scroller.
        viewPagerScroller.setDuration(2000)

        // Swap the pager's internal scroller so page transitions run slower
        try {
            // This reflects on the private ViewPager field. If the lookup fails, the stack trace
            // is printed and the default scroller stays.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(binding.viewPager, viewPagerScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.viewPager.adapter = ViewPagerAdapter(imageList)
        binding.dotsIndicator.attachTo(binding.viewPager)
        val update = Runnable {
            // The pager wraps around. With five images, index 4 is at least 4, so it goes back to
            // 0; otherwise it moves forward one page.
            if (binding.viewPager.currentItem >= imageList.size - 1) binding.viewPager.currentItem = 0
            else binding.viewPager.currentItem++
        }
        timer = Timer()
        // The first tick comes after 3000 ms and then every 3000 ms after that.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                mainHandler.post(update)
            }
        }, 3000, 3000)

        binding.composeView.setContent {
            BackHandler {
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This disposes the composition set earlier, so its BackHandler stops intercepting back
        // presses after the first resume.
        binding.composeView.disposeComposition()

    }

    override fun onCleanup() {
        timer?.cancel()
        timer = null
        // Clearing the queue stops page changes that were already posted from running after
        // cleanup.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
