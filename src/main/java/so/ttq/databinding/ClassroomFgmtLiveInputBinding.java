/*
 * Binds the live-input layout: a LinearLayout root holding a text field, an emoji button, a send
 * button, an extra button, an inner LinearLayout and a keyboard-panel frame. bind looks up each
 * child in turn and reuses the root for the one field that is the root itself. It then returns the
 * binding or throws naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import so.ttq.R;

public final class ClassroomFgmtLiveInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText classroomInputEdit;

  @NonNull
  public final ImageView classroomInputEmojiBtn;

  /**
   * Inner LinearLayout found by id, distinct from classroomInputLayout, which is the root.
   */
  @NonNull
  public final LinearLayout classroomInputGroup;

  /**
   * Same object as rootView; it is set by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout classroomInputLayout;

  /**
   * Panel container from the kpswitch library, found by id like the other children.
   */
  @NonNull
  public final KPSwitchPanelFrameLayout classroomInputPanelRoot;

  @NonNull
  public final Button classroomInputSendBtn;

  /**
   * Its id starts with v3_, not classroom_, so it is checked last in the alphabetical lookup
   * order.
   */
  @NonNull
  public final Button v3EdittoolExtraBtn;

  /**
   * The root is passed twice, as rootView and as classroomInputLayout.
   */
  private ClassroomFgmtLiveInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText classroomInputEdit, @NonNull ImageView classroomInputEmojiBtn,
      @NonNull LinearLayout classroomInputGroup, @NonNull LinearLayout classroomInputLayout,
      @NonNull KPSwitchPanelFrameLayout classroomInputPanelRoot,
      @NonNull Button classroomInputSendBtn, @NonNull Button v3EdittoolExtraBtn) {
    this.rootView = rootView;
    this.classroomInputEdit = classroomInputEdit;
    this.classroomInputEmojiBtn = classroomInputEmojiBtn;
    this.classroomInputGroup = classroomInputGroup;
    this.classroomInputLayout = classroomInputLayout;
    this.classroomInputPanelRoot = classroomInputPanelRoot;
    this.classroomInputSendBtn = classroomInputSendBtn;
    this.v3EdittoolExtraBtn = v3EdittoolExtraBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root comes back without container layout parameters.
   */
  @NonNull
  public static ClassroomFgmtLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtLiveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView runs after inflation, so a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.classroom_fgmt_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtLiveInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run alphabetically by id. With both classroom_input_group and
      // classroom_input_send_btn missing, the message names classroom_input_group.
      id = R.id.classroom_input_edit;
      EditText classroomInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (classroomInputEdit == null) {
        break missingId;
      }

      id = R.id.classroom_input_emoji_btn;
      ImageView classroomInputEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomInputEmojiBtn == null) {
        break missingId;
      }

      id = R.id.classroom_input_group;
      LinearLayout classroomInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomInputGroup == null) {
        break missingId;
      }

      // The layout view is the root itself, and findChildViewById searches only below the root, so
      // it is taken by cast. A non-LinearLayout root throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout classroomInputLayout = (LinearLayout) rootView;

      id = R.id.classroom_input_panel_root;
      // A view with this id of any other class throws ClassCastException here rather than
      // following the missing-view path.
      KPSwitchPanelFrameLayout classroomInputPanelRoot = ViewBindings.findChildViewById(rootView, id);
      if (classroomInputPanelRoot == null) {
        break missingId;
      }

      id = R.id.classroom_input_send_btn;
      Button classroomInputSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomInputSendBtn == null) {
        break missingId;
      }

      id = R.id.v3_edittool_extra_btn;
      // The last lookup; passing it means every child field will be non-null.
      Button v3EdittoolExtraBtn = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolExtraBtn == null) {
        break missingId;
      }

      return new ClassroomFgmtLiveInputBinding((LinearLayout) rootView, classroomInputEdit,
          classroomInputEmojiBtn, classroomInputGroup, classroomInputLayout, classroomInputPanelRoot,
          classroomInputSendBtn, v3EdittoolExtraBtn);
    }
    // Reached only by a break; the message carries the resource name of the id that was looked up
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
