/*
 * Shows the budget dashboard: a header with the selected budget and notification state, and two
 * ViewPager2s (a row of action tabs and the content pages) that are kept on the same page. It
 * reads state from an activity-scoped DashboardViewModel and reloads stats on resume and on
 * pull-to-refresh. When no auth token is stored at attach, it sends the user to
 * SplashScreenActivity instead. Header buttons navigate through the nav controller. A bottom sheet
 * with a mail link opens when the view model reports that support is required.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.BottomsheetSupportBinding
import com.garnedor.bestbudget.databinding.FragmentDashboardBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.launchWhenStarted
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment<FragmentDashboardBinding,DashboardViewModel>(FragmentDashboardBinding::inflate) {

    override val viewModel : DashboardViewModel by activityViewModels()

    /**
     * Both pagers use this list, and its order fixes page indices: 0 allocations, 1 summary, 2 top
     * charts, 3 upcoming.
     */
    val dashboardActions = listOf(
        DashboardAction.ALLOCATIONS,
        DashboardAction.SUMMARY,
        DashboardAction.TOP_CHARTS,
        DashboardAction.UP_COMING
    )

    /**
     * Built once, on the first show, and reused after that; the close button only dismisses it.
     */
    val supportBottomSheet by lazy {
        BottomSheetDialog(requireContext()).apply {
            val sheetBinding = layoutInflater.let(BottomsheetSupportBinding::inflate)
            sheetBinding.supportMessage.text = getSupportMessage()
            // Without LinkMovementMethod the ClickableSpan in the message would not react to taps.
            sheetBinding.supportMessage.movementMethod = LinkMovementMethod.getInstance()
            sheetBinding.closeButton.setOnClickListener { dismiss() }
            setContentView(sheetBinding.root)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null budget sets null text, which leaves the label empty.
        viewModel.selectedBudget.launchWhenStarted(viewLifecycleOwner) { budget ->
            binding.fragmentDashboardBudget.text = budget?.budgetName
        }
        viewModel.notificationsCount.launchWhenStarted(viewLifecycleOwner) { count ->
            Log.d("NOTIFIER", count.toString())
            // For example, a count of 3 shows the unread icon and 0 shows the plain one.
            if (count > 0) {
                binding.fragmentDashboardNotification.setImageResource(R.drawable.ic_notification_unread)
            } else {
                binding.fragmentDashboardNotification.setImageResource(R.drawable.ic_notification)
            }
        }
        // LiveData hands its last value to a new observer, so a stored true shows the sheet again
        // when the view is recreated.
        // A tapped insight's action (summary page) runs here; each one resets it to None.
        viewModel._insightAction.observe(viewLifecycleOwner) { DashboardInsightCallback(this, 1).invoke(it) }
        viewModel.supportRequired.observe(viewLifecycleOwner) { required ->
            if (required == true) {
                supportBottomSheet.show()
            }
        }
    }

    override fun onViewBound() {
        binding.apply {
            fragmentDashboardRefresh.setOnRefreshListener { viewModel.getDashboardStats() }
            // Pull-to-refresh starts only when the content pager cannot scroll further up.
            fragmentDashboardRefresh.setOnChildScrollUpCallback { _, _ -> fragmentDashboard1.canScrollVertically(-1) }
            profileAnchor.setOnClickListener(DashboardMenuClickListener(this@DashboardFragment, 0))
            fragmentDashboardMenu.setOnClickListener { findNavController().navigate(R.id.action_open_menu) }
            fragmentDashboardNotification.setOnClickListener { findNavController().navigate(R.id.action_open_notifications) }
            fragmentDashboardBudget.setOnClickListener { findNavController().navigate(R.id.action_open_budgets) }
            // The arrows are hidden at the ends, so taps keep the index within 0..3.
            previousPage.setOnClickListener { binding.fragmentDashboard1.currentItem -= 1 }
            nextPage.setOnClickListener { binding.fragmentDashboard1.currentItem += 1 }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity-scoped view model is already reachable here because the activity exists at
        // attach.
        val authToken = viewModel.profileRepository.getToken()
        if (authToken.isNullOrEmpty()) {
            startActivity(Intent(requireActivity(), SplashScreenActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK empties the task, so back cannot return to the
                // dashboard.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Stats are reloaded each time the fragment comes to the foreground, not only on the first
        // show.
        viewModel.getDashboardStats()
    }

    override fun onPause() {
        super.onPause()
        // The refresh indicator is cleared in a posted main-thread message, after onPause has
        // returned.
        Handler(Looper.getMainLooper()).post {
            binding.fragmentDashboardRefresh.isRefreshing = false
        }
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(13, binding.root)
        // Guards against the two pagers moving each other in a loop
        var isSyncingPages = false
        binding.fragmentDashboardActions.adapter = CircularAdapter(dashboardActions)
        // Both pagers start on index 1 (summary) without animation.
        binding.fragmentDashboardActions.setCurrentItem(1, false)
        binding.fragmentDashboard1.adapter = PagerDashboardContent(dashboardActions, this)
        // The view (and this adapter, with its pages) is kept while the fragment is on the back
        // stack, so there is no pager state to restore on return; restoring into the adapter that
        // holds its pages throws ("Expected the adapter to be 'fresh'").
        binding.fragmentDashboard1.isSaveEnabled = false
        binding.fragmentDashboard1.setCurrentItem(1, false)
        binding.fragmentDashboardActions.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position : Int) {
                // The arrows are hidden on the first and last page
                when(position) {
                    0 -> binding.previousPage.hide()
                    else -> binding.previousPage.show()
                }
                when(position){
                    // 3 is the last index of the four-entry dashboardActions, so this must change
                    // if the list does.
                    3 -> binding.nextPage.hide()
                    else -> binding.nextPage.show()
                }
                if (!isSyncingPages) {
                    isSyncingPages = true
                    // For example, tapping to tab 2 moves the content pager to 2. Its callback
                    // then sees the flag set and does not move the tabs back.
                    binding.fragmentDashboard1.setCurrentItem(position, true)
                    isSyncingPages = false
                }
            }
        })
        binding.fragmentDashboard1.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position : Int) {
                if (!isSyncingPages) {
                    isSyncingPages = true
                    binding.fragmentDashboardActions.setCurrentItem(position, true)
                    isSyncingPages = false
                }
            }
        })
        // Returning true makes the refresh layout treat its child as scrollable upward, so a pull
        // does not start a refresh while this callback is set.
        binding.fragmentDashboardRefresh.setOnChildScrollUpCallback { _, _ -> true }
    }

    private fun getSupportMessage(): SpannableString {
        val clickableSpan = SupportMessageClickableSpan(this)
        return SpannableString(getString(R.string.support_message)).apply {
            // One span covers the whole string (0 to length), so a tap anywhere in the message
            // opens the mail chooser.
            setSpan(clickableSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** The support link: opens a mail to the support address. */
    class SupportMessageClickableSpan(private val fragment: DashboardFragment) : ClickableSpan() {
            /**
             * ACTION_SENDTO with a bare mailto: URI limits the targets to mail apps, and the
             * extras fill in the recipient and subject.
             */
            override fun onClick(view: View) = with(fragment) {

                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.password_forgot_support_email)))
                    putExtra(Intent.EXTRA_SUBJECT, "Support")
                }

                // With no app able to handle the intent, the tap does nothing.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"))
                }

            }
    }

    companion object

}
