/*
 * Holds typed references to the views of the layout_music_play_new layout, so callers reach its
 * text views, images, seek bar and circular progress view without repeated lookups. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or from bind
 * directly on a view that is already inflated. bind resolves every child before it constructs the
 * object, so a finished binding has no null fields; a missing child aborts with an exception
 * instead. The root RelativeLayout also serves as the appIncludeRootWebMusicbar field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.CircularProgressView;

public final class LayoutMusicPlayNewBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as appIncludeRootWebMusicbar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appIncludeDescriptionTv;

  @NonNull
  public final ImageView appIncludeHead;

  @NonNull
  public final ImageView appIncludeImv;

  @NonNull
  public final SeekBar appIncludeProgressbar;

  /**
   * This field is not looked up among the children: bind fills it by casting the root view, so it
   * always equals getRoot().
   */
  @NonNull
  public final RelativeLayout appIncludeRootWebMusicbar;

  @NonNull
  public final TextView appIncludeSubtitleTv;

  @NonNull
  public final TextView appIncludeTitleTv;

  @NonNull
  public final CircularProgressView cpvView;

  @NonNull
  public final RelativeLayout rlAppIncludePlay;

  private LayoutMusicPlayNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appIncludeDescriptionTv, @NonNull ImageView appIncludeHead,
      @NonNull ImageView appIncludeImv, @NonNull SeekBar appIncludeProgressbar,
      @NonNull RelativeLayout appIncludeRootWebMusicbar, @NonNull TextView appIncludeSubtitleTv,
      @NonNull TextView appIncludeTitleTv, @NonNull CircularProgressView cpvView,
      @NonNull RelativeLayout rlAppIncludePlay) {
    this.rootView = rootView;
    this.appIncludeDescriptionTv = appIncludeDescriptionTv;
    this.appIncludeHead = appIncludeHead;
    this.appIncludeImv = appIncludeImv;
    this.appIncludeProgressbar = appIncludeProgressbar;
    this.appIncludeRootWebMusicbar = appIncludeRootWebMusicbar;
    this.appIncludeSubtitleTv = appIncludeSubtitleTv;
    this.appIncludeTitleTv = appIncludeTitleTv;
    this.cpvView = cpvView;
    this.rlAppIncludePlay = rlAppIncludePlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_music_play_new, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that child's ID,
    // which skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.app_include_description_tv;
      TextView appIncludeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.app_include_head;
      ImageView appIncludeHead = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeHead == null) {
        break missingId;
      }

      id = R.id.app_include_imv;
      ImageView appIncludeImv = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeImv == null) {
        break missingId;
      }

      id = R.id.app_include_progressbar;
      SeekBar appIncludeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeProgressbar == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root itself is taken by a cast; a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout appIncludeRootWebMusicbar = (RelativeLayout) rootView;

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

      id = R.id.cpv_view;
      CircularProgressView cpvView = ViewBindings.findChildViewById(rootView, id);
      if (cpvView == null) {
        break missingId;
      }

      id = R.id.rl_app_include_play;
      RelativeLayout rlAppIncludePlay = ViewBindings.findChildViewById(rootView, id);
      if (rlAppIncludePlay == null) {
        break missingId;
      }

      return new LayoutMusicPlayNewBinding((RelativeLayout) rootView, appIncludeDescriptionTv,
          appIncludeHead, appIncludeImv, appIncludeProgressbar, appIncludeRootWebMusicbar,
          appIncludeSubtitleTv, appIncludeTitleTv, cpvView, rlAppIncludePlay);
    }
    // Example: if both app_include_head and cpv_view are absent, the lookups stop at
    // app_include_head, since it is checked first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
