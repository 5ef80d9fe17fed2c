/*
 * Binds a player screen layout whose root is a FrameLayout containing two FrameLayouts and an
 * ImageView. Control runs from inflate to bind to the private constructor. bind checks all three
 * children before building the object. getRoot returns the same root view that was given to bind,
 * so the binding and the view tree share one set of views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FAliyunAtyVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fAliyunAcionbarRoot;

  @NonNull
  public final ImageView fAliyunPlayBackBtn;

  @NonNull
  public final FrameLayout fAliyunPlayFrame;

  private FAliyunAtyVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fAliyunAcionbarRoot, @NonNull ImageView fAliyunPlayBackBtn,
      @NonNull FrameLayout fAliyunPlayFrame) {
    this.rootView = rootView;
    this.fAliyunAcionbarRoot = fAliyunAcionbarRoot;
    this.fAliyunPlayBackBtn = fAliyunPlayBackBtn;
    this.fAliyunPlayFrame = fAliyunPlayFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view given to bind, so adding it to a container or setting it as content puts
    // the bound children on screen.
    return rootView;
  }

  @NonNull
  public static FAliyunAtyVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAliyunAtyVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent only decides whether parent.addView runs
    // afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.f_aliyun_aty_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAliyunAtyVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.f_aliyun_acionbar_root;
      FrameLayout fAliyunAcionbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunAcionbarRoot == null) {
        break missingId;
      }

      id = R.id.f_aliyun_play_back_btn;
      ImageView fAliyunPlayBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunPlayBackBtn == null) {
        break missingId;
      }

      id = R.id.f_aliyun_play_frame;
      FrameLayout fAliyunPlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunPlayFrame == null) {
        break missingId;
      }

      return new FAliyunAtyVideoPlayerBinding((FrameLayout) rootView, fAliyunAcionbarRoot,
          fAliyunPlayBackBtn, fAliyunPlayFrame);
    }
    // Reached only after a break. At that point id holds the first required id that was not found,
    // and getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
