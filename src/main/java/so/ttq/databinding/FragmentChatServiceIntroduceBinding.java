/*
 * Wraps one inflated fragment_chat_service_introduce layout, whose root is a ScrollView, and keeps
 * direct references to seven of its child views so callers do not look them up again. Both inflate
 * overloads end in bind, which resolves each ID once in a fixed order. bind either returns an
 * instance with every field filled or throws naming the first ID it could not find. All fields are
 * final and set once by the private constructor, so an instance never changes after bind returns
 * it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentChatServiceIntroduceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageview02;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview04;

  @NonNull
  public final LinearLayout llDoctor;

  /**
   * Private, so every instance comes from bind, which passes a non-null argument for each field.
   */
  private FragmentChatServiceIntroduceBinding(@NonNull ScrollView rootView,
      @NonNull ImageView idImageview01, @NonNull ImageView idImageview02,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextview03, @NonNull TextView idTextview04,
      @NonNull LinearLayout llDoctor) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idImageview02 = idImageview02;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.llDoctor = llDoctor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatServiceIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatServiceIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // add happens on the next line. Passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_chat_service_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatServiceIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id on the first view not
    // found. For example, if only id_textview_03 is absent, the two image views and the first two
    // text views are found, and id holds R.id.id_textview_03 when the exception is built.
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_imageview_02;
      ImageView idImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      id = R.id.ll_doctor;
      LinearLayout llDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llDoctor == null) {
        break missingId;
      }

      // The cast expects the passed view to be the layout's ScrollView root. Any other view type
      // throws ClassCastException here, after all seven lookups have succeeded.
      return new FragmentChatServiceIntroduceBinding((ScrollView) rootView, idImageview01,
          idImageview02, idTextview01, idTextview02, idTextview03, idTextview04, llDoctor);
    }
    // Turns the numeric ID into its readable resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
