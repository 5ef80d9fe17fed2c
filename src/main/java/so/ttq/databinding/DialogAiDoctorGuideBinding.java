/*
 * Binds the dialog_ai_doctor_guide layout, a FrameLayout root, to seven final references: a
 * LottieAnimationView, two TextViews, a TextureView and three untyped Views. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the children one by one in a fixed
 * order. It returns a binding only when every child is found; otherwise it throws, naming the
 * first missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import so.ttq.R;

public final class DialogAiDoctorGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView guideLottie;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextureView videoView;

  /**
   * Held as plain View, so any view type with this ID satisfies the lookup; the same holds for
   * viewToCgm and viewToElectronMedical.
   */
  @NonNull
  public final View viewToAidoctor;

  @NonNull
  public final View viewToCgm;

  @NonNull
  public final View viewToElectronMedical;

  /**
   * Private, so every instance comes from bind with all seven references already checked for null.
   */
  private DialogAiDoctorGuideBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView guideLottie, @NonNull TextView start, @NonNull TextView tvSkip,
      @NonNull TextureView videoView, @NonNull View viewToAidoctor, @NonNull View viewToCgm,
      @NonNull View viewToElectronMedical) {
    this.rootView = rootView;
    this.guideLottie = guideLottie;
    this.start = start;
    this.tvSkip = tvSkip;
    this.videoView = videoView;
    this.viewToAidoctor = viewToAidoctor;
    this.viewToCgm = viewToCgm;
    this.viewToElectronMedical = viewToElectronMedical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiDoctorGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiDoctorGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens through the addView below when
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_doctor_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiDoctorGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // There are seven lookups, and each one runs only if the ones before it succeeded. If only
      // tv_skip is missing, guide_lottie and start are found, and the exception names tv_skip.
      id = R.id.guide_lottie;
      LottieAnimationView guideLottie = ViewBindings.findChildViewById(rootView, id);
      if (guideLottie == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Assigned to a TextureView, so a view with this ID of another type fails with
      // ClassCastException rather than the missing-view error.
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_to_aidoctor;
      View viewToAidoctor = ViewBindings.findChildViewById(rootView, id);
      if (viewToAidoctor == null) {
        break missingId;
      }

      id = R.id.viewToCgm;
      View viewToCgm = ViewBindings.findChildViewById(rootView, id);
      if (viewToCgm == null) {
        break missingId;
      }

      id = R.id.viewToElectronMedical;
      View viewToElectronMedical = ViewBindings.findChildViewById(rootView, id);
      if (viewToElectronMedical == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogAiDoctorGuideBinding((FrameLayout) rootView, guideLottie, start, tvSkip,
          videoView, viewToAidoctor, viewToCgm, viewToElectronMedical);
    }
    // Only a break from the block reaches this line, so id names the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
