/*
 * Shows the startup guide's video step, and both its next and skip buttons lead to the user-choice
 * screen. The view model's youtubeLink flow is observed for the view's lifetime, and each emitted
 * url gets its own YouTubeUrlListener attached to the player view.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide

import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.garnedor.bestbudget.databinding.FragmentGuideVideoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuideVideoFragment :
    Hilt_GuideVideoFragment<FragmentGuideVideoBinding, StartUpViewModel>(FragmentGuideVideoBinding::inflate) {



    override val viewModel by viewModels<StartUpViewModel>()

    override fun onViewBound() {
        binding.nextButton.setOnClickListener({
            navigateTo(GuideVideoFragmentDirections.actionGuideVideoFragmentToChooseUserFragment())
        })



        // Skip uses the same action as next, so both buttons leave this step the same way.
        binding.skipButton.setOnClickListener({
            navigateTo(GuideVideoFragmentDirections.actionGuideVideoFragmentToChooseUserFragment())
        })


    }


    override fun observeViewModel() {
        super.observeViewModel()
        // asLiveData with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel.youtubeLink.asLiveData().observe(viewLifecycleOwner) { url->
          binding.startUpYoutubePlayer.addYouTubePlayerListener(YouTubeUrlListener(url))


        }
    }
}
