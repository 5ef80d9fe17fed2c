/*
 * Wraps the activity_ns_account_bind layout, whose root is a ConstraintLayout, in typed fields for
 * its eleven child views: two ImageViews, two EditTexts and seven TextViews. A caller either
 * inflates the layout through inflate or passes an existing root to bind, and both paths end in
 * bind. bind resolves each id in a fixed order and returns a binding only when every view exists.
 * A missing view stops the lookups and raises a NullPointerException naming that view's resource
 * id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityNsAccountBindBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that class and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconNs;

  @NonNull
  public final EditText inputAccount;

  @NonNull
  public final EditText inputAuthcode;

  @NonNull
  public final TextView nsUrl;

  /**
   * searchOrBind and sendVercode are declared as TextView. Any view class that extends TextView,
   * such as Button, can sit under those ids without breaking bind.
   */
  @NonNull
  public final TextView searchOrBind;

  @NonNull
  public final TextView sendVercode;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Here title is a plain TextView, while ActivityNsSittingBinding declares a TitleView under the
   * same R.id.title. Each field's type follows the element under that id in its own layout.
   */
  @NonNull
  public final TextView title;

  private ActivityNsAccountBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView description, @NonNull ImageView iconNs,
      @NonNull EditText inputAccount, @NonNull EditText inputAuthcode, @NonNull TextView nsUrl,
      @NonNull TextView searchOrBind, @NonNull TextView sendVercode, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.iconNs = iconNs;
    this.inputAccount = inputAccount;
    this.inputAuthcode = inputAuthcode;
    this.nsUrl = nsUrl;
    this.searchOrBind = searchOrBind;
    this.sendVercode = sendVercode;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNsAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNsAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back. parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ns_account_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNsAccountBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids such as close, title, text1 and text2 are short and can occur in other layouts.
      // findChildViewById searches only the children of rootView, so matches come from this
      // layout's tree.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon_ns;
      ImageView iconNs = ViewBindings.findChildViewById(rootView, id);
      if (iconNs == null) {
        break missingId;
      }

      id = R.id.input_account;
      EditText inputAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.input_authcode;
      EditText inputAuthcode = ViewBindings.findChildViewById(rootView, id);
      if (inputAuthcode == null) {
        break missingId;
      }

      id = R.id.ns_url;
      TextView nsUrl = ViewBindings.findChildViewById(rootView, id);
      if (nsUrl == null) {
        break missingId;
      }

      id = R.id.search_or_bind;
      TextView searchOrBind = ViewBindings.findChildViewById(rootView, id);
      if (searchOrBind == null) {
        break missingId;
      }

      id = R.id.send_vercode;
      TextView sendVercode = ViewBindings.findChildViewById(rootView, id);
      if (sendVercode == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes bind was given this layout's root, not a child of it or
      // a wrapper around it.
      return new ActivityNsAccountBindBinding((ConstraintLayout) rootView, close, description,
          iconNs, inputAccount, inputAuthcode, nsUrl, searchOrBind, sendVercode, text1, text2, title);
    }
    // For example, if send_vercode is missing, the lookups for text1, text2 and title never run
    // and the message names send_vercode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
