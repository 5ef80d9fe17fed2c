/*
 * Binds the layout_music_play layout, a LinearLayout root with an image, three text views and a
 * SeekBar, to typed fields. appIncludeRootWebMusicbar is the root itself, so it and the private
 * rootView refer to the same view and need no lookup. inflate builds the tree and feeds its root
 * to bind. bind looks up the five children in order and throws a NullPointerException naming the
 * first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LayoutMusicPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appIncludeDescriptionTv;

  @NonNull
  public final ImageView appIncludeImv;

  @NonNull
  public final SeekBar appIncludeProgressbar;

  /**
   * Same object as rootView, exposed publicly under this name while getRoot also returns it.
   */
  @NonNull
  public final LinearLayout appIncludeRootWebMusicbar;

  @NonNull
  public final TextView appIncludeSubtitleTv;

  @NonNull
  public final TextView appIncludeTitleTv;

  private LayoutMusicPlayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appIncludeDescriptionTv, @NonNull ImageView appIncludeImv,
      @NonNull SeekBar appIncludeProgressbar, @NonNull LinearLayout appIncludeRootWebMusicbar,
      @NonNull TextView appIncludeSubtitleTv, @NonNull TextView appIncludeTitleTv) {
    this.rootView = rootView;
    this.appIncludeDescriptionTv = appIncludeDescriptionTv;
    this.appIncludeImv = appIncludeImv;
    this.appIncludeProgressbar = appIncludeProgressbar;
    this.appIncludeRootWebMusicbar = appIncludeRootWebMusicbar;
    this.appIncludeSubtitleTv = appIncludeSubtitleTv;
    this.appIncludeTitleTv = appIncludeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. addView does, only when attachToParent is true, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order: description, image, progress bar, subtitle, title. A null at any
      // step breaks out with id naming that view.
      id = R.id.app_include_description_tv;
      TextView appIncludeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.app_include_imv;
      ImageView appIncludeImv = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeImv == null) {
        break missingId;
      }

      // If app_include_progressbar is missing while both earlier views are present, id is left as
      // R.id.app_include_progressbar for the message.
      id = R.id.app_include_progressbar;
      SeekBar appIncludeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeProgressbar == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not changed here and still holds
      // app_include_progressbar until the next lookup assigns it.
      LinearLayout appIncludeRootWebMusicbar = (LinearLayout) rootView;

      id = R.id.app_include_subtitle_tv;
      TextView appIncludeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.app_include_title_tv;
      TextView appIncludeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeTitleTv == null) {
        break missingId;
      }

      return new LayoutMusicPlayBinding((LinearLayout) rootView, appIncludeDescriptionTv,
          appIncludeImv, appIncludeProgressbar, appIncludeRootWebMusicbar, appIncludeSubtitleTv,
          appIncludeTitleTv);
    }
    // The message is the fixed prefix plus the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
