/*
 * Binds the LinearLayout root of the v3_fragment_aboutttq layout and seven views inside it to
 * final, typed fields. inflate builds the view tree and hands it to bind, and bind also works on a
 * view inflated elsewhere. bind looks up each id in turn, stops at the first one it cannot find,
 * and throws with that id's name; only when all seven resolve does it call the private
 * constructor.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentAboutttqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filingNum;

  @NonNull
  public final TextView link;

  @NonNull
  public final RelativeLayout v3AboutItemEvaluate;

  @NonNull
  public final RelativeLayout v3AboutItemUseragreement;

  @NonNull
  public final RelativeLayout v3AboutNewVersion;

  @NonNull
  public final RelativeLayout v3AboutPrivacy;

  @NonNull
  public final TextView v3AboutVersionName;

  /**
   * Reached only from bind, after every lookup returned a view.
   */
  private V3FragmentAboutttqBinding(@NonNull LinearLayout rootView, @NonNull TextView filingNum,
      @NonNull TextView link, @NonNull RelativeLayout v3AboutItemEvaluate,
      @NonNull RelativeLayout v3AboutItemUseragreement, @NonNull RelativeLayout v3AboutNewVersion,
      @NonNull RelativeLayout v3AboutPrivacy, @NonNull TextView v3AboutVersionName) {
    this.rootView = rootView;
    this.filingNum = filingNum;
    this.link = link;
    this.v3AboutItemEvaluate = v3AboutItemEvaluate;
    this.v3AboutItemUseragreement = v3AboutItemUseragreement;
    this.v3AboutNewVersion = v3AboutNewVersion;
    this.v3AboutPrivacy = v3AboutPrivacy;
    this.v3AboutVersionName = v3AboutVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static V3FragmentAboutttqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentAboutttqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own root; attaching, if
    // asked for, is done explicitly just below.
    View root = inflater.inflate(R.layout.v3_fragment_aboutttq, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentAboutttqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.filing_num;
      TextView filingNum = ViewBindings.findChildViewById(rootView, id);
      if (filingNum == null) {
        break missingId;
      }

      // Example: if filing_num is found but this lookup returns null, the break leaves id equal to
      // R.id.link, so the error names link rather than a later view.
      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.v3_about_item_evaluate;
      RelativeLayout v3AboutItemEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (v3AboutItemEvaluate == null) {
        break missingId;
      }

      id = R.id.v3_about_item_useragreement;
      RelativeLayout v3AboutItemUseragreement = ViewBindings.findChildViewById(rootView, id);
      if (v3AboutItemUseragreement == null) {
        break missingId;
      }

      id = R.id.v3_about_new_version;
      RelativeLayout v3AboutNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (v3AboutNewVersion == null) {
        break missingId;
      }

      id = R.id.v3_about_privacy;
      RelativeLayout v3AboutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (v3AboutPrivacy == null) {
        break missingId;
      }

      id = R.id.v3_about_version_name;
      TextView v3AboutVersionName = ViewBindings.findChildViewById(rootView, id);
      if (v3AboutVersionName == null) {
        break missingId;
      }

      // Casting the root is why the given view must be a LinearLayout; any other type throws
      // ClassCastException here.
      return new V3FragmentAboutttqBinding((LinearLayout) rootView, filingNum, link,
          v3AboutItemEvaluate, v3AboutItemUseragreement, v3AboutNewVersion, v3AboutPrivacy,
          v3AboutVersionName);
    }
    // id always matches the failed lookup, because it is reassigned before each one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
