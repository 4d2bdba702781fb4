/*
 * Shows the first startup guide screen: the view model's startup items in a recycler view, a
 * Lottie animation that calls hide on itself when it ends, and a next button that navigates to the
 * guide video screen. Back press here exits the app flow instead of navigating back.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.FragmentStartupGuideBinding
import com.garnedor.bestbudget.utils.extensions.hide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartupGuideFragment :
    Hilt_StartupGuideFragment<FragmentStartupGuideBinding, StartUpViewModel>(FragmentStartupGuideBinding::inflate) {

    override val viewModel: StartUpViewModel by viewModels()
    /**
     * Lazy, so the items are loaded once per fragment instance, even if the view is recreated.
     */
    private val startupItems by lazy { viewModel.loadStartupItems() }

    override fun registerBackCallback() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and not stacked
        // again on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity.
            activity?.finishAffinity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewBound()

        val adapter = AdapterStartupItem(startupItems)
        binding.recyclerView.adapter = adapter

        binding.lottieAnimation.addAnimatorListener(
            object: Animator.AnimatorListener {
                override fun onAnimationStart(anim: Animator) {}

                override fun onAnimationEnd(anim: Animator) {
                    binding.lottieAnimation.hide()
                }

                override fun onAnimationCancel(anim: Animator) {}

                override fun onAnimationRepeat(anim: Animator) {}
            }
        )
    }

    override fun onViewBound() {
        binding.btnNext.setOnClickListener {
            findNavController().navigate(R.id.action_startupGuideFragment_to_guideVideoFragment)
        }
    }
}
