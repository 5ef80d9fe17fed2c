/*
 * Binds the hardware_aty_ndfszjc layout, rooted in a LinearLayout, to five required child views.
 * inflate builds the tree and passes its root to bind. bind resolves ids in order from
 * iv_ndf_camera to tv_to_mall and constructs the object only when all five are found; otherwise it
 * throws naming the first missing id. Fields are final and set once.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareAtyNdfszjcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNdfCamera;

  @NonNull
  public final LinearLayout llColorCard;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvToMall;

  private HardwareAtyNdfszjcBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNdfCamera,
      @NonNull LinearLayout llColorCard, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llRecord, @NonNull TextView tvToMall) {
    this.rootView = rootView;
    this.ivNdfCamera = ivNdfCamera;
    this.llColorCard = llColorCard;
    this.llProduct = llProduct;
    this.llRecord = llRecord;
    this.tvToMall = tvToMall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareAtyNdfszjcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyNdfszjcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. addView attaches afterwards when requested,
    // so a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.hardware_aty_ndfszjc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareAtyNdfszjcBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, a layout missing ll_product stops after two successful lookups with id set to
    // R.id.ll_product, and ll_record and tv_to_mall are never searched.
    missingId: {
      id = R.id.iv_ndf_camera;
      ImageView ivNdfCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivNdfCamera == null) {
        break missingId;
      }

      id = R.id.ll_color_card;
      LinearLayout llColorCard = ViewBindings.findChildViewById(rootView, id);
      if (llColorCard == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_to_mall;
      TextView tvToMall = ViewBindings.findChildViewById(rootView, id);
      if (tvToMall == null) {
        break missingId;
      }

      // The root is not type-checked until this cast, so a root that is not a LinearLayout throws
      // ClassCastException only after all five lookups pass.
      return new HardwareAtyNdfszjcBinding((LinearLayout) rootView, ivNdfCamera, llColorCard,
          llProduct, llRecord, tvToMall);
    }
    // id still holds the value from the failed lookup, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
