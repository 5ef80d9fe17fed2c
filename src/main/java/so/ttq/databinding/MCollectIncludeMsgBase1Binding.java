/*
 * Binds the m_collect_include_msg_base1 layout, a LinearLayout root holding a date text view and a
 * name text view, to typed fields. The inflate overloads build the root and pass it to bind. bind
 * needs both text views and throws naming the first one missing.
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

public final class MCollectIncludeMsgBase1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCollectIncludeDateTv;

  @NonNull
  public final TextView mCollectIncludeNameTv;

  private MCollectIncludeMsgBase1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView mCollectIncludeDateTv, @NonNull TextView mCollectIncludeNameTv) {
    this.rootView = rootView;
    this.mCollectIncludeDateTv = mCollectIncludeDateTv;
    this.mCollectIncludeNameTv = mCollectIncludeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectIncludeMsgBase1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectIncludeMsgBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; parent supplies layout params and
    // receives the view only through the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.m_collect_include_msg_base1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectIncludeMsgBase1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a break exits the block it holds the missing id. A
    // layout lacking the date view reports m_collect_include_date_tv and skips the name lookup.
    missingId: {
      id = R.id.m_collect_include_date_tv;
      TextView mCollectIncludeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectIncludeDateTv == null) {
        break missingId;
      }

      id = R.id.m_collect_include_name_tv;
      TextView mCollectIncludeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectIncludeNameTv == null) {
        break missingId;
      }

      return new MCollectIncludeMsgBase1Binding((LinearLayout) rootView, mCollectIncludeDateTv,
          mCollectIncludeNameTv);
    }
    // Maps the integer id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
