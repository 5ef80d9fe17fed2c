package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link LinearLayout} layout file.
 *
 * <p>The original layout file is located at {@code res/layout/dialog_multimedia.xml}.
 */
public final class DialogMultimediaBinding implements ViewBinding {
  /**
   * Non-null for the binding's life; every Button field is likewise non-null because bind returns
   * only after finding all five.
   */
  private final LinearLayout rootView;

  /**
   * Root view of this binding. The object reference is guaranteed to be non-null
   * and remain unchanged for the lifetime of this binding.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * {@code android:id="@+id/multimedia_cancal"}.
   */
  public final Button multimediaCancal;

  /**
   * {@code android:id="@+id/multimedia_photo"}.
   */
  public final Button multimediaPhoto;

  /**
   * {@code android:id="@+id/multimedia_take_pic"}.
   */
  public final Button multimediaTakePic;

  /**
   * {@code android:id="@+id/multimedia_take_video"}.
   */
  public final Button multimediaTakeVideo;

  /**
   * {@code android:id="@+id/multimedia_video"}.
   */
  public final Button multimediaVideo;

  private DialogMultimediaBinding(LinearLayout rootView,
      Button multimediaCancal, Button multimediaPhoto,
      Button multimediaTakePic, Button multimediaTakeVideo,
      Button multimediaVideo) {
    this.rootView = rootView;
    this.multimediaCancal = multimediaCancal;
    this.multimediaPhoto = multimediaPhoto;
    this.multimediaTakePic = multimediaTakePic;
    this.multimediaTakeVideo = multimediaTakeVideo;
    this.multimediaVideo = multimediaVideo;
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogMultimediaBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogMultimediaBinding inflate(LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the XML root produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogMultimediaBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogMultimediaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Returns the layout root because inflation is detached; root, when given, only supplies
    // LayoutParams. attachToRoot true requires root to be non-null.
    View rootView = inflater.inflate(R.layout.dialog_multimedia, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * @param rootView An existing view that wraps the view to bind against
   * @return bound instance of this layout.
   */
  public static DialogMultimediaBinding bind(View rootView) {
    int id;
    missingId: {
      // The ID is recorded before each lookup so a failure reports exactly this view. Lookup order
      // sets which ID is reported when several are absent.
      id = R.id.multimedia_cancal;
      Button multimediaCancal = ViewBindings.findChildViewById(rootView, id);
      if (multimediaCancal == null) {
        break missingId;
      }

      id = R.id.multimedia_photo;
      Button multimediaPhoto = ViewBindings.findChildViewById(rootView, id);
      if (multimediaPhoto == null) {
        break missingId;
      }

      id = R.id.multimedia_take_pic;
      Button multimediaTakePic = ViewBindings.findChildViewById(rootView, id);
      if (multimediaTakePic == null) {
        break missingId;
      }

      id = R.id.multimedia_take_video;
      Button multimediaTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (multimediaTakeVideo == null) {
        break missingId;
      }

      id = R.id.multimedia_video;
      Button multimediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (multimediaVideo == null) {
        break missingId;
      }

      // Cast happens only after all lookups pass; a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new DialogMultimediaBinding((LinearLayout) rootView, multimediaCancal,
          multimediaPhoto, multimediaTakePic, multimediaTakeVideo, multimediaVideo);
    }
    // getResourceName gives the package:type/name form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
