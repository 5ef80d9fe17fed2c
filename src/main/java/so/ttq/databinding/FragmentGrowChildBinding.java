/*
 * Binds the fragment_grow_child layout to its FrameLayout root and eleven views, including two
 * AppCompatButtons, a TabLayout, a RecyclerView and a NoScrollViewPager. inflate builds the tree
 * and passes it to bind, which resolves each id in a fixed order and only then calls the private
 * constructor, so every public field of a returned binding is non-null. The first id that cannot
 * be found stops the search and is reported in a NullPointerException; a top view that is not a
 * FrameLayout fails with ClassCastException.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;
import so.ttq.ui.layout.NoScrollViewPager;

public final class FragmentGrowChildBinding implements ViewBinding {
  /**
   * Holds the view given to bind after its cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is assigned once, by the constructor, from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final AppCompatButton appAddBtn;

  @NonNull
  public final LinearLayoutCompat appBtnsLayout;

  @NonNull
  public final AppCompatButton appEnterBtn;

  @NonNull
  public final LinearLayout idLyGrowChild;

  @NonNull
  public final LinearLayout idLyNull;

  @NonNull
  public final TabLayout idPagerSlidingTabStrip;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final TextView idTvwHint;

  @NonNull
  public final TextView idTvwHintYear;

  @NonNull
  public final TextView idTvwNickname;

  @NonNull
  public final NoScrollViewPager idViewpager;

  /**
   * Private, so bind is the only way to create an instance; the arguments follow field order.
   */
  private FragmentGrowChildBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton appAddBtn, @NonNull LinearLayoutCompat appBtnsLayout,
      @NonNull AppCompatButton appEnterBtn, @NonNull LinearLayout idLyGrowChild,
      @NonNull LinearLayout idLyNull, @NonNull TabLayout idPagerSlidingTabStrip,
      @NonNull RecyclerView idRecyclerview, @NonNull TextView idTvwHint,
      @NonNull TextView idTvwHintYear, @NonNull TextView idTvwNickname,
      @NonNull NoScrollViewPager idViewpager) {
    this.rootView = rootView;
    this.appAddBtn = appAddBtn;
    this.appBtnsLayout = appBtnsLayout;
    this.appEnterBtn = appEnterBtn;
    this.idLyGrowChild = idLyGrowChild;
    this.idLyNull = idLyNull;
    this.idPagerSlidingTabStrip = idPagerSlidingTabStrip;
    this.idRecyclerview = idRecyclerview;
    this.idTvwHint = idTvwHint;
    this.idTvwHintYear = idTvwHintYear;
    this.idTvwNickname = idTvwNickname;
    this.idViewpager = idViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrowChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the tree is not attached and its top view
    // gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view, never parent; attaching
    // is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_grow_child, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, and bind runs
      // only after the view has been added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrowChildBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, leaving id set to the id
    // that was just tried.
    missingId: {
      id = R.id.app_add_btn;
      AppCompatButton appAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (appAddBtn == null) {
        break missingId;
      }

      id = R.id.app_btns_layout;
      LinearLayoutCompat appBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBtnsLayout == null) {
        break missingId;
      }

      id = R.id.app_enter_btn;
      AppCompatButton appEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (appEnterBtn == null) {
        break missingId;
      }

      id = R.id.id_ly_grow_child;
      LinearLayout idLyGrowChild = ViewBindings.findChildViewById(rootView, id);
      if (idLyGrowChild == null) {
        break missingId;
      }

      id = R.id.id_ly_null;
      LinearLayout idLyNull = ViewBindings.findChildViewById(rootView, id);
      if (idLyNull == null) {
        break missingId;
      }

      // The resource id keeps its mixed-case name while the field uses the camel-case form; the
      // lookup result is cast to TabLayout, so a view of another type here throws
      // ClassCastException.
      id = R.id.id_PagerSlidingTabStrip;
      TabLayout idPagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (idPagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_tvw_hint;
      TextView idTvwHint = ViewBindings.findChildViewById(rootView, id);
      if (idTvwHint == null) {
        break missingId;
      }

      id = R.id.id_tvw_hint_year;
      TextView idTvwHintYear = ViewBindings.findChildViewById(rootView, id);
      if (idTvwHintYear == null) {
        break missingId;
      }

      id = R.id.id_tvw_nickname;
      TextView idTvwNickname = ViewBindings.findChildViewById(rootView, id);
      if (idTvwNickname == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      // Last lookup, so a missing id_viewpager is reported only when all ten earlier views were
      // found.
      NoScrollViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the FrameLayout cast can still fail if the
      // layout's top view is another type.
      return new FragmentGrowChildBinding((FrameLayout) rootView, appAddBtn, appBtnsLayout,
          appEnterBtn, idLyGrowChild, idLyNull, idPagerSlidingTabStrip, idRecyclerview, idTvwHint,
          idTvwHintYear, idTvwNickname, idViewpager);
    }
    // Example: with app_add_btn and id_viewpager both absent, the break happens at app_add_btn, so
    // the message ends in id/app_add_btn and the later absence is not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
