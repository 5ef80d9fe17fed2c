/*
 * Binds the views of the short_video_player_view layout, whose root is a FrameLayout, to typed
 * final fields. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up nine child views by resource ID in a fixed order and hands them to the private constructor.
 * If any lookup returns null, bind throws a NullPointerException naming that ID instead of
 * building an instance, so every field of a returned binding is non-null. getRoot returns the same
 * FrameLayout that bind received.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Use the {@link #inflate} or {@link #bind} methods to create an instance of this class.
 */
public final class ShortVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icVideoPlay;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final CardView previewLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout progressTextLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final SurfaceView videoScreen;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all nine
   * lookups have succeeded.
   */
  private ShortVideoPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icVideoPlay, @NonNull ImageView preview, @NonNull CardView previewLayout,
      @NonNull SeekBar progressBar, @NonNull TextView progressText,
      @NonNull LinearLayout progressTextLayout, @NonNull TextView totalText,
      @NonNull ImageView videoCover, @NonNull SurfaceView videoScreen) {
    this.rootView = rootView;
    this.icVideoPlay = icVideoPlay;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.progressTextLayout = progressTextLayout;
    this.totalText = totalText;
    this.videoCover = videoCover;
    this.videoScreen = videoScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach false lets the inflater build layout params for
    // the root, yet still returns the layout's own root rather than parent. The root is then added
    // by hand, which needs a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.short_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, and id
    // always holds the last ID tried. For example, if preview_layout is absent, the first two
    // lookups succeed, id is left at R.id.preview_layout, and the message names that view.
    missingId: {
      id = R.id.ic_video_play;
      ImageView icVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (icVideoPlay == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      CardView previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_text_layout;
      LinearLayout progressTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressTextLayout == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_screen;
      SurfaceView videoScreen = ViewBindings.findChildViewById(rootView, id);
      if (videoScreen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other view passed to bind
      // raises ClassCastException here.
      return new ShortVideoPlayerViewBinding((FrameLayout) rootView, icVideoPlay, preview,
          previewLayout, progressBar, progressText, progressTextLayout, totalText, videoCover,
          videoScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
