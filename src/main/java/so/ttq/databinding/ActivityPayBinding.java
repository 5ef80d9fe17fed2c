/*
 * Binds the activity_pay layout to a LinearLayout root holding a TextView, an AppCompatTextView,
 * two AppCompatButtons and a RecyclerView. inflate creates the tree and delegates to bind. bind
 * resolves the five IDs one after another and either returns a fully filled binding or throws a
 * NullPointerException that names the first ID it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appMoneyTv;

  @NonNull
  public final AppCompatTextView appOrderNameTv;

  @NonNull
  public final AppCompatButton appPayBtn;

  @NonNull
  public final AppCompatButton appPayErrorBtn;

  @NonNull
  public final RecyclerView appRecyclerview;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull TextView appMoneyTv,
      @NonNull AppCompatTextView appOrderNameTv, @NonNull AppCompatButton appPayBtn,
      @NonNull AppCompatButton appPayErrorBtn, @NonNull RecyclerView appRecyclerview) {
    this.rootView = rootView;
    this.appMoneyTv = appMoneyTv;
    this.appOrderNameTv = appOrderNameTv;
    this.appPayBtn = appPayBtn;
    this.appPayErrorBtn = appPayErrorBtn;
    this.appRecyclerview = appRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only reads layout params from parent; the optional attach is
    // done by addView, which leaves root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path after it,
    // skipping every later lookup and the return.
    missingId: {
      id = R.id.app_money_tv;
      TextView appMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (appMoneyTv == null) {
        break missingId;
      }

      id = R.id.app_order_name_tv;
      AppCompatTextView appOrderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appOrderNameTv == null) {
        break missingId;
      }

      // Example: if app_money_tv and app_order_name_tv are found but app_pay_btn is not, id is
      // left as R.id.app_pay_btn and the exception message ends with that ID's full resource name.
      id = R.id.app_pay_btn;
      AppCompatButton appPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (appPayBtn == null) {
        break missingId;
      }

      id = R.id.app_pay_error_btn;
      AppCompatButton appPayErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (appPayErrorBtn == null) {
        break missingId;
      }

      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, appMoneyTv, appOrderNameTv, appPayBtn,
          appPayErrorBtn, appRecyclerview);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
