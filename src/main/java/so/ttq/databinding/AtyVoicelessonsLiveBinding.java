/*
 * Collects eight views of the aty_voicelessons_live layout under a FrameLayout root: two
 * TextViews, a LinearLayout, a Toolbar, a Button, a ViewAnimator and two FrameLayouts. inflate
 * creates the tree, and bind resolves every ID against it in the order the fields are declared. If
 * several views are missing, the first absent one in that order is the one named in the error.
 * Because the constructor is private and reached only from bind, a caller holding an instance can
 * use every field without null checks.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AtyVoicelessonsLiveBinding implements ViewBinding {
  /**
   * The root is not among the public fields below; it is reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idAppbarSubtitle;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final LinearLayout idLyRoot;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final Button resetLoadBtn;

  /**
   * Typed as ViewAnimator, so callers can change its displayed child through that class's methods
   * without a cast.
   */
  @NonNull
  public final ViewAnimator viewSwitch;

  @NonNull
  public final FrameLayout voicelessonsliveEditFrame;

  @NonNull
  public final FrameLayout voicelessonsliveWallLayout;

  private AtyVoicelessonsLiveBinding(@NonNull FrameLayout rootView,
      @NonNull TextView idAppbarSubtitle, @NonNull TextView idAppbarTitle,
      @NonNull LinearLayout idLyRoot, @NonNull Toolbar idToolbar, @NonNull Button resetLoadBtn,
      @NonNull ViewAnimator viewSwitch, @NonNull FrameLayout voicelessonsliveEditFrame,
      @NonNull FrameLayout voicelessonsliveWallLayout) {
    this.rootView = rootView;
    this.idAppbarSubtitle = idAppbarSubtitle;
    this.idAppbarTitle = idAppbarTitle;
    this.idLyRoot = idLyRoot;
    this.idToolbar = idToolbar;
    this.resetLoadBtn = resetLoadBtn;
    this.viewSwitch = viewSwitch;
    this.voicelessonsliveEditFrame = voicelessonsliveEditFrame;
    this.voicelessonsliveWallLayout = voicelessonsliveWallLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVoicelessonsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the resulting root has no parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVoicelessonsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_voicelessons_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVoicelessonsLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID just tried, so
    // the code after the block knows which view was absent. Reaching the return means all eight
    // lookups succeeded.
    missingId: {
      id = R.id.id_appbar_subtitle;
      TextView idAppbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarSubtitle == null) {
        break missingId;
      }

      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      id = R.id.id_ly_root;
      LinearLayout idLyRoot = ViewBindings.findChildViewById(rootView, id);
      if (idLyRoot == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      // This is the AndroidX appcompat Toolbar. A framework android.widget.Toolbar at this ID in
      // the layout would make this assignment fail with ClassCastException.
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.reset_load_btn;
      Button resetLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetLoadBtn == null) {
        break missingId;
      }

      id = R.id.view_switch;
      ViewAnimator viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      id = R.id.voicelessonslive_edit_frame;
      FrameLayout voicelessonsliveEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsliveEditFrame == null) {
        break missingId;
      }

      id = R.id.voicelessonslive_wall_layout;
      FrameLayout voicelessonsliveWallLayout = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsliveWallLayout == null) {
        break missingId;
      }

      return new AtyVoicelessonsLiveBinding((FrameLayout) rootView, idAppbarSubtitle, idAppbarTitle,
          idLyRoot, idToolbar, resetLoadBtn, viewSwitch, voicelessonsliveEditFrame,
          voicelessonsliveWallLayout);
    }
    // getResourceName yields the full package:type/entry form, so a missing reset_load_btn, for
    // example, is reported as the package name followed by :id/reset_load_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
