/*
 * Binds app_item_vote_option_participator. inflate builds a LinearLayoutCompat row, and bind
 * resolves five required children before building the holder: a date text, an image, a title text,
 * a GenderView and a second text. All five must exist with these exact classes, or bind throws
 * instead of returning.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.GenderView;

public final class AppItemVoteOptionParticipatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appItemDateTv;

  @NonNull
  public final AppCompatImageView appItemImv;

  @NonNull
  public final AppCompatTextView appItemTitleTv;

  /**
   * Typed GenderView, while the header binding uses the same app_item_tv_1 ID for an
   * AppCompatTextView. IDs are shared across layouts, so each layout decides the class, and bind
   * casts to this one.
   */
  @NonNull
  public final GenderView appItemTv1;

  @NonNull
  public final AppCompatTextView appItemTv2;

  private AppItemVoteOptionParticipatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appItemDateTv, @NonNull AppCompatImageView appItemImv,
      @NonNull AppCompatTextView appItemTitleTv, @NonNull GenderView appItemTv1,
      @NonNull AppCompatTextView appItemTv2) {
    this.rootView = rootView;
    this.appItemDateTv = appItemDateTv;
    this.appItemImv = appItemImv;
    this.appItemTitleTv = appItemTitleTv;
    this.appItemTv1 = appItemTv1;
    this.appItemTv2 = appItemTv2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemVoteOptionParticipatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from, and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemVoteOptionParticipatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_vote_option_participator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemVoteOptionParticipatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_item_date_tv;
      // The search runs in the order date, image, title, tv_1, tv_2. If only app_item_tv_2 is
      // missing, four lookups succeed and the fifth breaks out with id set to app_item_tv_2.
      AppCompatTextView appItemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemDateTv == null) {
        break missingId;
      }

      id = R.id.app_item_imv;
      AppCompatImageView appItemImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv == null) {
        break missingId;
      }

      id = R.id.app_item_title_tv;
      AppCompatTextView appItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTv == null) {
        break missingId;
      }

      id = R.id.app_item_tv_1;
      // A view of another class under this ID throws ClassCastException here rather than the
      // missing-view exception.
      GenderView appItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv1 == null) {
        break missingId;
      }

      id = R.id.app_item_tv_2;
      AppCompatTextView appItemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv2 == null) {
        break missingId;
      }

      return new AppItemVoteOptionParticipatorBinding((LinearLayoutCompat) rootView, appItemDateTv,
          appItemImv, appItemTitleTv, appItemTv1, appItemTv2);
    }
    // Only a break reaches this line, so the successful path never pays for the resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
