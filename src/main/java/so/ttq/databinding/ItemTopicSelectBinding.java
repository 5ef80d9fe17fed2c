/*
 * Holds typed references to the select icon and topic label of the item_topic_select layout, so a
 * caller reads them without repeated lookups. Both inflate overloads end in bind, which resolves
 * each child by ID and returns a binding only when every child is present. bind can also be called
 * directly on a root inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemTopicSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivwSelect;

  @NonNull
  public final TextView tvwTopic;

  private ItemTopicSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivwSelect,
      @NonNull TextView tvwTopic) {
    this.rootView = rootView;
    this.ivwSelect = ivwSelect;
    this.tvwTopic = tvwTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always left to the next step, so attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_topic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivw_select;
      ImageView ivwSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivwSelect == null) {
        break missingId;
      }

      id = R.id.tvw_topic;
      TextView tvwTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvwTopic == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemTopicSelectBinding((LinearLayout) rootView, ivwSelect, tvwTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
