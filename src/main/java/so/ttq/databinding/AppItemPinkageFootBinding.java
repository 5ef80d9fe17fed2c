/*
 * Binds the app_item_pinkage_foot layout. inflate creates the view tree and passes its root to
 * bind, which resolves two required AppCompatTextView children and returns them with the
 * LinearLayoutCompat root. Callers set the texts through the public fields and place the row
 * through getRoot.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemPinkageFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appContentTv;

  @NonNull
  public final AppCompatTextView appTitleTv;

  private AppItemPinkageFootBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appContentTv, @NonNull AppCompatTextView appTitleTv) {
    this.rootView = rootView;
    this.appContentTv = appContentTv;
    this.appTitleTv = appTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPinkageFootBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemPinkageFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_pinkage_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPinkageFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_content_tv;
      // The lookup searches beneath rootView, not rootView itself. The assignment needs the found
      // view to be an AppCompatTextView; a different class under this ID throws
      // ClassCastException.
      AppCompatTextView appContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appContentTv == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      AppCompatTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayoutCompat.
      return new AppItemPinkageFootBinding((LinearLayoutCompat) rootView, appContentTv, appTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
