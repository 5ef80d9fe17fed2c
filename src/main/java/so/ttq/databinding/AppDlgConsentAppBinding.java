/*
 * Holds the views of the layout app_dlg_consent_app: a RelativeLayout root, two plain TextView
 * children and one AppCompatTextView. inflate creates the tree and passes it to bind. bind finds
 * the three children in a fixed order and builds the binding, or throws with the name of the first
 * id that is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgConsentAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so whatever the layout puts under app_btn must be a TextView or one of
   * its subclasses.
   */
  @NonNull
  public final TextView appBtn;

  @NonNull
  public final TextView appBtnRefuse;

  @NonNull
  public final AppCompatTextView appTv;

  private AppDlgConsentAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView appBtn,
      @NonNull TextView appBtnRefuse, @NonNull AppCompatTextView appTv) {
    this.rootView = rootView;
    this.appBtn = appBtn;
    this.appBtnRefuse = appBtnRefuse;
    this.appTv = appTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgConsentAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The caller must place
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgConsentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dlg_consent_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgConsentAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break leaves the block with id set to the child that was not found. Later lookups are
      // skipped.
      id = R.id.app_btn;
      TextView appBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBtn == null) {
        break missingId;
      }

      id = R.id.app_btn_refuse;
      TextView appBtnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (appBtnRefuse == null) {
        break missingId;
      }

      id = R.id.app_tv;
      AppCompatTextView appTv = ViewBindings.findChildViewById(rootView, id);
      if (appTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root has a different type.
      return new AppDlgConsentAppBinding((RelativeLayout) rootView, appBtn, appBtnRefuse, appTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
