/*
 * Gives typed access to a button, a RecyclerView and a text view inside a LinearLayout root. Both
 * inflate overloads end in bind, which finds the three children in order and passes them to the
 * private constructor. If one is missing, the id held at the break names it in a
 * NullPointerException, and the later lookups are skipped.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout file {@code activity_share_my_friend.xml}.
 */
public final class ActivityShareMyFriendBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button idBottomFindFriend;

  public final RecyclerView idRecyclerview;

  public final TextView tvHint;

  /**
   * Private; only bind calls it, and only after all three lookups succeeded, so no field is null.
   */
  private ActivityShareMyFriendBinding(LinearLayout rootView, Button idBottomFindFriend,
      RecyclerView idRecyclerview, TextView tvHint) {
    this.rootView = rootView;
    this.idBottomFindFriend = idBottomFindFriend;
    this.idRecyclerview = idRecyclerview;
    this.tvHint = tvHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityShareMyFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityShareMyFriendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the return value is the new root; attaching by hand
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShareMyFriendBinding bind(View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.id_bottom_find_friend;
      Button idBottomFindFriend = ViewBindings.findChildViewById(rootView, id);
      if (idBottomFindFriend == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      // For example, when only tv_hint is missing, the first two lookups succeed, id ends as
      // R.id.tv_hint, and that name appears in the message.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root cast happens only after every child was found.
      return new ActivityShareMyFriendBinding((LinearLayout) rootView, idBottomFindFriend,
          idRecyclerview, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
