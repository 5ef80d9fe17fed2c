/*
 * Wraps the activity_medical_insurance layout: an AppBarLayout, a search EditText, a FrameLayout
 * container and a TextView under a LinearLayout root. inflate builds the tree and bind validates
 * it. The four children are sought in that order, and the first one absent ends the search with an
 * exception naming it, so a returned holder has every field set.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;

public final class ActivityMedicalInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final EditText idEditSearch;

  @NonNull
  public final FrameLayout idFragment01;

  @NonNull
  public final TextView tvCityPicker;

  private ActivityMedicalInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull EditText idEditSearch,
      @NonNull FrameLayout idFragment01, @NonNull TextView tvCityPicker) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idEditSearch = idEditSearch;
    this.idFragment01 = idFragment01;
    this.tvCityPicker = tvCityPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against a container, and
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medical_insurance, parent, false);
    // The inflater was asked not to attach, so this is the only attach. parent must be non-null
    // whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalInsuranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if appbarlayout and id_edit_search are found but id_fragment_01 is not, id
    // holds R.id.id_fragment_01 at the break, tv_city_picker is never searched, and the message
    // names id_fragment_01.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_edit_search;
      EditText idEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (idEditSearch == null) {
        break missingId;
      }

      id = R.id.id_fragment_01;
      FrameLayout idFragment01 = ViewBindings.findChildViewById(rootView, id);
      if (idFragment01 == null) {
        break missingId;
      }

      id = R.id.tv_city_picker;
      TextView tvCityPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvCityPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or ClassCastException is thrown even though
      // all four children were found.
      return new ActivityMedicalInsuranceBinding((LinearLayout) rootView, appbarlayout,
          idEditSearch, idFragment01, tvCityPicker);
    }
    // getResourceName gives the id's package:type/name form, such as so.ttq:id/tv_city_picker,
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
