/*
 * Binds the view_patient_action layout, a FrameLayout root holding an action panel, a row of small
 * icons in a horizontal scroll view and a touch-catching view, to sixteen typed fields. The
 * inflate overloads create the tree and call bind. bind resolves fifteen children by ID in field
 * order and takes the last field, actionRootView, from the root itself. A binding exists only if
 * every lookup succeeds, so its fields are never null. Small text views such as bindCgm and
 * callphone are separate IDs from their large layout counterparts such as bindCgmBig and
 * callPhoneBig, and each pair is bound independently.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ViewPatientActionBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind. It is the same object as actionRootView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionBigLayout;

  /**
   * Not a child: bind assigns the cast root here, so this field and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout actionRootView;

  @NonNull
  public final TextView archiveRateBig;

  @NonNull
  public final TextView bindCgm;

  @NonNull
  public final LinearLayout bindCgmBig;

  @NonNull
  public final LinearLayout callPhoneBig;

  @NonNull
  public final TextView callphone;

  @NonNull
  public final TextView electronMedical;

  @NonNull
  public final LinearLayout electronMedicalBig;

  @NonNull
  public final ImageView electronMedicalIcon;

  @NonNull
  public final TextView electronMedicalProgress;

  @NonNull
  public final TextView electronMedicalTitleBig;

  @NonNull
  public final TextView phoneBig;

  /**
   * Typed as HorizontalScrollView, so the view with ID smallIconGroup must be that class or a
   * subclass of it.
   */
  @NonNull
  public final HorizontalScrollView smallIconGroup;

  /**
   * Declared as plain View, so any view class with ID touchCancelView is accepted.
   */
  @NonNull
  public final View touchCancelView;

  @NonNull
  public final TextView turnArtificial;

  private ViewPatientActionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionBigLayout, @NonNull FrameLayout actionRootView,
      @NonNull TextView archiveRateBig, @NonNull TextView bindCgm,
      @NonNull LinearLayout bindCgmBig, @NonNull LinearLayout callPhoneBig,
      @NonNull TextView callphone, @NonNull TextView electronMedical,
      @NonNull LinearLayout electronMedicalBig, @NonNull ImageView electronMedicalIcon,
      @NonNull TextView electronMedicalProgress, @NonNull TextView electronMedicalTitleBig,
      @NonNull TextView phoneBig, @NonNull HorizontalScrollView smallIconGroup,
      @NonNull View touchCancelView, @NonNull TextView turnArtificial) {
    this.rootView = rootView;
    this.actionBigLayout = actionBigLayout;
    this.actionRootView = actionRootView;
    this.archiveRateBig = archiveRateBig;
    this.bindCgm = bindCgm;
    this.bindCgmBig = bindCgmBig;
    this.callPhoneBig = callPhoneBig;
    this.callphone = callphone;
    this.electronMedical = electronMedical;
    this.electronMedicalBig = electronMedicalBig;
    this.electronMedicalIcon = electronMedicalIcon;
    this.electronMedicalProgress = electronMedicalProgress;
    this.electronMedicalTitleBig = electronMedicalTitleBig;
    this.phoneBig = phoneBig;
    this.smallIconGroup = smallIconGroup;
    this.touchCancelView = touchCancelView;
    this.turnArtificial = turnArtificial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps only the layout parameters LayoutInflater can give it without a
    // container, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters during inflation, but the root is added only
    // when attachToParent is true. That case requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_patient_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before looking up, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.actionBigLayout;
      LinearLayout actionBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBigLayout == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A tree missing actionBigLayout throws
      // NullPointerException from below, while a tree that has it but whose root is not a
      // FrameLayout throws ClassCastException here before the remaining lookups.
      FrameLayout actionRootView = (FrameLayout) rootView;

      id = R.id.archiveRateBig;
      TextView archiveRateBig = ViewBindings.findChildViewById(rootView, id);
      if (archiveRateBig == null) {
        break missingId;
      }

      id = R.id.bindCgm;
      TextView bindCgm = ViewBindings.findChildViewById(rootView, id);
      if (bindCgm == null) {
        break missingId;
      }

      id = R.id.bindCgmBig;
      LinearLayout bindCgmBig = ViewBindings.findChildViewById(rootView, id);
      if (bindCgmBig == null) {
        break missingId;
      }

      id = R.id.callPhoneBig;
      LinearLayout callPhoneBig = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneBig == null) {
        break missingId;
      }

      id = R.id.callphone;
      TextView callphone = ViewBindings.findChildViewById(rootView, id);
      if (callphone == null) {
        break missingId;
      }

      id = R.id.electronMedical;
      TextView electronMedical = ViewBindings.findChildViewById(rootView, id);
      if (electronMedical == null) {
        break missingId;
      }

      id = R.id.electronMedicalBig;
      LinearLayout electronMedicalBig = ViewBindings.findChildViewById(rootView, id);
      if (electronMedicalBig == null) {
        break missingId;
      }

      id = R.id.electronMedicalIcon;
      ImageView electronMedicalIcon = ViewBindings.findChildViewById(rootView, id);
      if (electronMedicalIcon == null) {
        break missingId;
      }

      id = R.id.electronMedicalProgress;
      TextView electronMedicalProgress = ViewBindings.findChildViewById(rootView, id);
      if (electronMedicalProgress == null) {
        break missingId;
      }

      id = R.id.electronMedicalTitleBig;
      TextView electronMedicalTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (electronMedicalTitleBig == null) {
        break missingId;
      }

      id = R.id.phoneBig;
      TextView phoneBig = ViewBindings.findChildViewById(rootView, id);
      if (phoneBig == null) {
        break missingId;
      }

      id = R.id.smallIconGroup;
      HorizontalScrollView smallIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (smallIconGroup == null) {
        break missingId;
      }

      id = R.id.touchCancelView;
      // Only presence is checked for this view, since it is stored as a plain View with no
      // narrower type.
      View touchCancelView = ViewBindings.findChildViewById(rootView, id);
      if (touchCancelView == null) {
        break missingId;
      }

      id = R.id.turnArtificial;
      TextView turnArtificial = ViewBindings.findChildViewById(rootView, id);
      if (turnArtificial == null) {
        break missingId;
      }

      // The root is cast again for the root field. By this point the earlier cast has already
      // proved it is a FrameLayout, so both fields end up holding the same reference.
      return new ViewPatientActionBinding((FrameLayout) rootView, actionBigLayout, actionRootView,
          archiveRateBig, bindCgm, bindCgmBig, callPhoneBig, callphone, electronMedical,
          electronMedicalBig, electronMedicalIcon, electronMedicalProgress,
          electronMedicalTitleBig, phoneBig, smallIconGroup, touchCancelView, turnArtificial);
    }
    // For example, if electronMedicalIcon alone is absent, the ten earlier lookups pass and the
    // message names electronMedicalIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
