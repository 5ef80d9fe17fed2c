/*
 * Binds the fragment_photo_preview layout, exposing its LinearLayout and ViewPager children as
 * typed fields under a RelativeLayout root. The inflate overloads inflate the layout and pass it
 * to bind, which checks each child in order and throws naming the first id it cannot find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;

public final class FragmentPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idPhotoPreviewPointgroup;

  @NonNull
  public final ViewPager idPhotoPreviewViewpager;

  private FragmentPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idPhotoPreviewPointgroup, @NonNull ViewPager idPhotoPreviewViewpager) {
    this.rootView = rootView;
    this.idPhotoPreviewPointgroup = idPhotoPreviewPointgroup;
    this.idPhotoPreviewViewpager = idPhotoPreviewViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens separately, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out here with id set to that view, so the throw below reports it; the
    // pointgroup is checked first, then the viewpager.
    missingId: {
      id = R.id.id_photo_preview_pointgroup;
      LinearLayout idPhotoPreviewPointgroup = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoPreviewPointgroup == null) {
        break missingId;
      }

      id = R.id.id_photo_preview_viewpager;
      ViewPager idPhotoPreviewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoPreviewViewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentPhotoPreviewBinding((RelativeLayout) rootView, idPhotoPreviewPointgroup,
          idPhotoPreviewViewpager);
    }
    // Example: a layout lacking the viewpager produces a message ending in
    // id/id_photo_preview_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
