/*
 * Binds an item_signin row whose ConstraintLayout root also serves as the idLyRoot field,
 * alongside an ImageView, a LinearLayout and three TextViews. inflate creates the root detached,
 * attaches it only on request and calls bind. bind resolves the five child views by id and reports
 * the first missing one by resource name. Otherwise it builds the binding from those views plus
 * the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImgLine;

  @NonNull
  public final LinearLayout idLyIntegral;

  /**
   * Refers to the same object as rootView, so getRoot() and idLyRoot return one view and changes
   * through either apply to it.
   */
  @NonNull
  public final ConstraintLayout idLyRoot;

  @NonNull
  public final TextView idTextviewTime;

  @NonNull
  public final TextView idTvAdd;

  @NonNull
  public final TextView idTvIntegral;

  private ItemSigninBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView idImgLine,
      @NonNull LinearLayout idLyIntegral, @NonNull ConstraintLayout idLyRoot,
      @NonNull TextView idTextviewTime, @NonNull TextView idTvAdd, @NonNull TextView idTvIntegral) {
    this.rootView = rootView;
    this.idImgLine = idImgLine;
    this.idLyIntegral = idLyIntegral;
    this.idLyRoot = idLyRoot;
    this.idTextviewTime = idTextviewTime;
    this.idTvAdd = idTvAdd;
    this.idTvIntegral = idTvIntegral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params derived from a parent; it has to be added
    // to a container before it is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; attaching happens below,
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block; id then names that view.
    int id;
    missingId: {
      id = R.id.id_img_line;
      ImageView idImgLine = ViewBindings.findChildViewById(rootView, id);
      if (idImgLine == null) {
        break missingId;
      }

      id = R.id.id_ly_integral;
      LinearLayout idLyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (idLyIntegral == null) {
        break missingId;
      }

      // The root view itself is the id_ly_root view.
      ConstraintLayout idLyRoot = (ConstraintLayout) rootView;

      // id_ly_root has no lookup step, so it can never be the reported missing view. The cast just
      // above runs after id_ly_integral is found, so a non-ConstraintLayout root fails with
      // ClassCastException before id_textview_time is looked up.
      id = R.id.id_textview_time;
      TextView idTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTime == null) {
        break missingId;
      }

      id = R.id.id_tv_add;
      TextView idTvAdd = ViewBindings.findChildViewById(rootView, id);
      if (idTvAdd == null) {
        break missingId;
      }

      id = R.id.id_tv_integral;
      TextView idTvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (idTvIntegral == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as idLyRoot; both refer to the same view.
      return new ItemSigninBinding((ConstraintLayout) rootView, idImgLine, idLyIntegral, idLyRoot,
          idTextviewTime, idTvAdd, idTvIntegral);
    }
    // If, for example, idImgLine was missing, id still holds R.id.id_img_line here, and the
    // message ends in :id/id_img_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
