/*
 * Binds fragment_guide_video's next and skip buttons and its YouTubePlayerView. bind uses nested
 * null checks instead of a labelled block. Each level updates id before its look-up, so if any
 * look-up returns null, control leaves the nesting and the throw names that id.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * View binding for fragment_guide_video: the guide video player with next and skip buttons.
 */
public final class FragmentGuideVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final YouTubePlayerView startUpYoutubePlayer;

  private FragmentGuideVideoBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton, @NonNull Button skipButton, @NonNull YouTubePlayerView startUpYoutubePlayer) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.startUpYoutubePlayer = startUpYoutubePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no overload that takes a parent. The root is inflated unattached with no parent
    // layout params, and it must be a LinearLayout for bind's cast.
    return bind(inflater.inflate(R.layout.fragment_guide_video, null, false));
  }

  @NonNull
  public static FragmentGuideVideoBinding bind(@NonNull View rootView) {
    int id = R.id.nextButton;
    Button nextButton = ViewBindings.findChildViewById(rootView, id);
    if (nextButton != null) {
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton != null) {
        id = R.id.startUpYoutubePlayer;
        YouTubePlayerView startUpYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
        if (startUpYoutubePlayer != null) {
          // Innermost level, reached only when all three look-ups returned non-null.
          return new FragmentGuideVideoBinding((LinearLayout) rootView, nextButton, skipButton, startUpYoutubePlayer);
        }
      }
    }
    // Example: if skipButton is missing, nextButton passes and id becomes R.id.skipButton. The
    // second check then fails, and this line resolves that id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
