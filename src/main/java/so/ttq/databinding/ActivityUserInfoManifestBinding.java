/*
 * Holds typed references to the views of the activity_user_info_manifest layout: a LinearLayout
 * root, a CommonToolbar, one LinearLayout named phoneInfoLayout and fifteen TextViews. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each of the
 * seventeen children by id in a fixed order and calls the private constructor only when all of
 * them were found. Callers then read the final public fields or getRoot, and nothing here changes
 * after construction.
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
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityUserInfoManifestBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and is assigned once from the matching lookup in bind, so it
   * refers to the same view for the life of this binding. None can be null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoObjectiveContent;

  @NonNull
  public final TextView infoScenarioContent;

  @NonNull
  public final TextView infoSituationContent;

  @NonNull
  public final TextView phoneContent;

  @NonNull
  public final LinearLayout phoneInfoLayout;

  @NonNull
  public final TextView phoneObjectiveContent;

  @NonNull
  public final TextView phoneScenarioContent;

  @NonNull
  public final TextView phoneSituationContent;

  @NonNull
  public final TextView systemAreaContent;

  @NonNull
  public final TextView systemLanguageContent;

  @NonNull
  public final TextView systemVersionContent;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView userDynamicContent;

  @NonNull
  public final TextView userDynamicObjectiveContent;

  @NonNull
  public final TextView userDynamicScenarioContent;

  @NonNull
  public final TextView userDynamicSituationContent;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored without checks
   * because bind has already verified each one.
   */
  private ActivityUserInfoManifestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoContent, @NonNull TextView infoObjectiveContent,
      @NonNull TextView infoScenarioContent, @NonNull TextView infoSituationContent,
      @NonNull TextView phoneContent, @NonNull LinearLayout phoneInfoLayout,
      @NonNull TextView phoneObjectiveContent, @NonNull TextView phoneScenarioContent,
      @NonNull TextView phoneSituationContent, @NonNull TextView systemAreaContent,
      @NonNull TextView systemLanguageContent, @NonNull TextView systemVersionContent,
      @NonNull CommonToolbar toolbar, @NonNull TextView userDynamicContent,
      @NonNull TextView userDynamicObjectiveContent, @NonNull TextView userDynamicScenarioContent,
      @NonNull TextView userDynamicSituationContent) {
    this.rootView = rootView;
    this.infoContent = infoContent;
    this.infoObjectiveContent = infoObjectiveContent;
    this.infoScenarioContent = infoScenarioContent;
    this.infoSituationContent = infoSituationContent;
    this.phoneContent = phoneContent;
    this.phoneInfoLayout = phoneInfoLayout;
    this.phoneObjectiveContent = phoneObjectiveContent;
    this.phoneScenarioContent = phoneScenarioContent;
    this.phoneSituationContent = phoneSituationContent;
    this.systemAreaContent = systemAreaContent;
    this.systemLanguageContent = systemLanguageContent;
    this.systemVersionContent = systemVersionContent;
    this.toolbar = toolbar;
    this.userDynamicContent = userDynamicContent;
    this.userDynamicObjectiveContent = userDynamicObjectiveContent;
    this.userDynamicScenarioContent = userDynamicScenarioContent;
    this.userDynamicSituationContent = userDynamicSituationContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object given to bind, typed as LinearLayout rather than the plain View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoManifestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. Without a parent the inflater has nothing to
    // build LayoutParams from, so the root's layout_ attributes take effect only once the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoManifestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies LayoutParams for the root,
    // and the explicit addView below does the attaching. This way bind always receives the
    // inflated root, whereas an attaching inflate would return the parent.
    View root = inflater.inflate(R.layout.activity_user_info_manifest, parent, false);
    // A true attachToParent requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoManifestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id naming
    // exactly the view that was not found. The checks run in field order, so if both phoneContent
    // and toolbar are missing, only phoneContent is reported.
    missingId: {
      id = R.id.infoContent;
      // findChildViewById returns null when no view with this id is found under rootView. A view
      // that has the id but is of another type makes this assignment throw ClassCastException
      // instead of breaking out.
      TextView infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.infoObjectiveContent;
      TextView infoObjectiveContent = ViewBindings.findChildViewById(rootView, id);
      if (infoObjectiveContent == null) {
        break missingId;
      }

      id = R.id.infoScenarioContent;
      TextView infoScenarioContent = ViewBindings.findChildViewById(rootView, id);
      if (infoScenarioContent == null) {
        break missingId;
      }

      id = R.id.infoSituationContent;
      TextView infoSituationContent = ViewBindings.findChildViewById(rootView, id);
      if (infoSituationContent == null) {
        break missingId;
      }

      id = R.id.phoneContent;
      TextView phoneContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneContent == null) {
        break missingId;
      }

      id = R.id.phoneInfoLayout;
      // This is the one child that is looked up as a LinearLayout rather than a TextView.
      LinearLayout phoneInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoLayout == null) {
        break missingId;
      }

      id = R.id.phoneObjectiveContent;
      TextView phoneObjectiveContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneObjectiveContent == null) {
        break missingId;
      }

      id = R.id.phoneScenarioContent;
      TextView phoneScenarioContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneScenarioContent == null) {
        break missingId;
      }

      id = R.id.phoneSituationContent;
      TextView phoneSituationContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneSituationContent == null) {
        break missingId;
      }

      id = R.id.systemAreaContent;
      TextView systemAreaContent = ViewBindings.findChildViewById(rootView, id);
      if (systemAreaContent == null) {
        break missingId;
      }

      id = R.id.systemLanguageContent;
      TextView systemLanguageContent = ViewBindings.findChildViewById(rootView, id);
      if (systemLanguageContent == null) {
        break missingId;
      }

      id = R.id.systemVersionContent;
      TextView systemVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (systemVersionContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be a CommonToolbar; any other view type with this id fails the
      // assignment.
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userDynamicContent;
      TextView userDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (userDynamicContent == null) {
        break missingId;
      }

      id = R.id.userDynamicObjectiveContent;
      TextView userDynamicObjectiveContent = ViewBindings.findChildViewById(rootView, id);
      if (userDynamicObjectiveContent == null) {
        break missingId;
      }

      id = R.id.userDynamicScenarioContent;
      TextView userDynamicScenarioContent = ViewBindings.findChildViewById(rootView, id);
      if (userDynamicScenarioContent == null) {
        break missingId;
      }

      id = R.id.userDynamicSituationContent;
      TextView userDynamicSituationContent = ViewBindings.findChildViewById(rootView, id);
      if (userDynamicSituationContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout only here, so a
      // root of another type throws ClassCastException after all the children have been checked.
      return new ActivityUserInfoManifestBinding((LinearLayout) rootView, infoContent,
          infoObjectiveContent, infoScenarioContent, infoSituationContent, phoneContent,
          phoneInfoLayout, phoneObjectiveContent, phoneScenarioContent, phoneSituationContent,
          systemAreaContent, systemLanguageContent, systemVersionContent, toolbar, userDynamicContent,
          userDynamicObjectiveContent, userDynamicScenarioContent, userDynamicSituationContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the first missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
