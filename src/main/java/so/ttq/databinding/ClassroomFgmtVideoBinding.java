/*
 * Binds the classroom_fgmt_video layout, a ConstraintLayout root holding a live control view, a
 * video error view and a play view, to typed fields. Callers either inflate it or pass an existing
 * root to bind. bind looks up the three children in the order control, error, play and stops at
 * the first missing one, throwing with that ID's resource name. getRoot returns the same
 * ConstraintLayout the binding was built from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.ttq.modules.liveroom.ui.widgets.video.AliyunLiveControlView;
import com.belbefen.ttq.modules.liveroom.ui.widgets.video.AliyunPlayView;
import com.belbefen.ttq.modules.liveroom.ui.widgets.video.AliyunVideoErrorView;

import so.ttq.R;

public final class ClassroomFgmtVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AliyunLiveControlView liveControlView;

  @NonNull
  public final AliyunVideoErrorView liveErrorview;

  @NonNull
  public final AliyunPlayView livePlayview;

  private ClassroomFgmtVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AliyunLiveControlView liveControlView, @NonNull AliyunVideoErrorView liveErrorview,
      @NonNull AliyunPlayView livePlayview) {
    this.rootView = rootView;
    this.liveControlView = liveControlView;
    this.liveErrorview = liveErrorview;
    this.livePlayview = livePlayview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomFgmtVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_fgmt_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_controlView;
      // findChildViewById returns null both when the ID is absent and when the root is not a
      // ViewGroup, so either case ends at the error below.
      AliyunLiveControlView liveControlView = ViewBindings.findChildViewById(rootView, id);
      if (liveControlView == null) {
        break missingId;
      }

      id = R.id.live_errorview;
      AliyunVideoErrorView liveErrorview = ViewBindings.findChildViewById(rootView, id);
      if (liveErrorview == null) {
        break missingId;
      }

      id = R.id.live_playview;
      AliyunPlayView livePlayview = ViewBindings.findChildViewById(rootView, id);
      if (livePlayview == null) {
        break missingId;
      }

      return new ClassroomFgmtVideoBinding((ConstraintLayout) rootView, liveControlView,
          liveErrorview, livePlayview);
    }
    // id was last set at the lookup that failed. So a layout lacking only live_playview yields a
    // message naming live_playview, after the control and error views were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
