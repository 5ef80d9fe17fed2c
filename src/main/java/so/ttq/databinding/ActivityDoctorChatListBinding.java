/*
 * Binds the activity_doctor_chat_list layout: a LinearLayout root with an ImageView, a
 * RecyclerView and two TextViews. The ids here are camelCase, so each field has exactly its id's
 * name. Both inflate overloads end in bind. bind finds the four children by id in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first id that was not
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityDoctorChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIc;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TextView pleaseSelect;

  @NonNull
  public final TextView welcomeText;

  private ActivityDoctorChatListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIc,
      @NonNull RecyclerView chatList, @NonNull TextView pleaseSelect,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.backIc = backIc;
    this.chatList = chatList;
    this.pleaseSelect = pleaseSelect;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only lends layout params, and
    // addView attaches afterwards. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_doctor_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorChatListBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // The search order is backIc, chatList, pleaseSelect, welcomeText. If chatList and welcomeText
    // are both missing, the error names chatList.
    missingId: {
      id = R.id.backIc;
      ImageView backIc = ViewBindings.findChildViewById(rootView, id);
      if (backIc == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.pleaseSelect;
      TextView pleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (pleaseSelect == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDoctorChatListBinding((LinearLayout) rootView, backIc, chatList,
          pleaseSelect, welcomeText);
    }
    // id still holds the first missing view's id when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
