/*
 * Binds layout m_user_include_into_item, a RelativeLayout with one title TextView, to a typed
 * field. inflate builds the tree and delegates to bind, which requires the title to be present and
 * otherwise throws, naming its id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MUserIncludeIntoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mUserIncludeTitleTv;

  private MUserIncludeIntoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mUserIncludeTitleTv) {
    this.rootView = rootView;
    this.mUserIncludeTitleTv = mUserIncludeTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserIncludeIntoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload that inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserIncludeIntoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent only supplies layout params.
    View root = inflater.inflate(R.layout.m_user_include_into_item, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserIncludeIntoItemBinding bind(@NonNull View rootView) {
    // Looks up the required child view; id holds the one tried.
    int id;
    missingId: {
      id = R.id.m_user_include_title_tv;
      TextView mUserIncludeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeTitleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to succeed.
      return new MUserIncludeIntoItemBinding((RelativeLayout) rootView, mUserIncludeTitleTv);
    }
    // Only reached if the title lookup failed, so the message always names
    // m_user_include_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
