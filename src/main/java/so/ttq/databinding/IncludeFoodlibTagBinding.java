/*
 * Binds R.layout.include_foodlib_tag to three typed fields, a CircleImageView and two TextViews,
 * under a LinearLayout root. inflate creates the tree and delegates to bind. bind resolves the
 * views by ID in the order the fields are declared and builds the binding only if all three exist;
 * otherwise it throws with the name of the first missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.CircleImageView;

public final class IncludeFoodlibTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView idImageviewTag;

  @NonNull
  public final TextView idTextviewTag;

  @NonNull
  public final TextView idTextviewTagHint;

  private IncludeFoodlibTagBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView idImageviewTag, @NonNull TextView idTextviewTag,
      @NonNull TextView idTextviewTagHint) {
    this.rootView = rootView;
    this.idImageviewTag = idImageviewTag;
    this.idTextviewTag = idTextviewTag;
    this.idTextviewTagHint = idTextviewTagHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFoodlibTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFoodlibTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs; attaching to the parent happens separately below.
    View root = inflater.inflate(R.layout.include_foodlib_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFoodlibTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so breaking out leaves id on the failing view,
    // and the lookup order decides which missing ID is named.
    missingId: {
      id = R.id.id_imageview_tag;
      CircleImageView idImageviewTag = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewTag == null) {
        break missingId;
      }

      // The resource ID here ends in an underscore, id_textview_tag_, while the field is
      // idTextviewTag; renaming it in the layout without changing this line makes bind throw.
      id = R.id.id_textview_tag_;
      TextView idTextviewTag = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTag == null) {
        break missingId;
      }

      id = R.id.id_textview_tag_hint;
      TextView idTextviewTagHint = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTagHint == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException here, after all three lookups have already succeeded.
      return new IncludeFoodlibTagBinding((LinearLayout) rootView, idImageviewTag, idTextviewTag,
          idTextviewTagHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
