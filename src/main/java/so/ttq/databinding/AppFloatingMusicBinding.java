/*
 * Gives typed access to a FloatingView root from the app_floating_music layout and its seven
 * children: four image views, two text views and a FrameLayout. inflate builds the tree and passes
 * it to bind, which requires all seven ids and returns a binding whose fields are fixed for its
 * lifetime. getRoot returns that root typed as FloatingView, so callers get its own API without a
 * cast.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.core.widget.floatingview.FloatingView;

import so.ttq.R;

public final class AppFloatingMusicBinding implements ViewBinding {
  @NonNull
  private final FloatingView rootView;

  @NonNull
  public final ImageView appCloseBtn;

  @NonNull
  public final ImageView appImv;

  @NonNull
  public final FrameLayout appImvGroup;

  @NonNull
  public final ImageView appMenuBtn;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final ImageView appPlayBtn;

  @NonNull
  public final TextView appTitleTv;

  private AppFloatingMusicBinding(@NonNull FloatingView rootView, @NonNull ImageView appCloseBtn,
      @NonNull ImageView appImv, @NonNull FrameLayout appImvGroup, @NonNull ImageView appMenuBtn,
      @NonNull TextView appNameTv, @NonNull ImageView appPlayBtn, @NonNull TextView appTitleTv) {
    this.rootView = rootView;
    this.appCloseBtn = appCloseBtn;
    this.appImv = appImv;
    this.appImvGroup = appImvGroup;
    this.appMenuBtn = appMenuBtn;
    this.appNameTv = appNameTv;
    this.appPlayBtn = appPlayBtn;
    this.appTitleTv = appTitleTv;
  }

  @Override
  @NonNull
  public FloatingView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFloatingMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFloatingMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_floating_music, parent, false);
    // addView runs on parent, so a true attachToParent needs a non-null parent; the earlier false
    // keeps the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFloatingMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_close_btn;
      ImageView appCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (appCloseBtn == null) {
        break missingId;
      }

      id = R.id.app_imv;
      ImageView appImv = ViewBindings.findChildViewById(rootView, id);
      if (appImv == null) {
        break missingId;
      }

      // appImvGroup is looked up directly by id, like every other field, not through appImv's
      // parent; only being a descendant of rootView matters to findChildViewById.
      id = R.id.app_imv_group;
      FrameLayout appImvGroup = ViewBindings.findChildViewById(rootView, id);
      if (appImvGroup == null) {
        break missingId;
      }

      id = R.id.app_menu_btn;
      ImageView appMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (appMenuBtn == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.app_play_btn;
      ImageView appPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (appPlayBtn == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      TextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      return new AppFloatingMusicBinding((FloatingView) rootView, appCloseBtn, appImv, appImvGroup,
          appMenuBtn, appNameTv, appPlayBtn, appTitleTv);
    }
    // Reached only by a break, with id set to the first missing view in lookup order, from
    // app_close_btn to app_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
