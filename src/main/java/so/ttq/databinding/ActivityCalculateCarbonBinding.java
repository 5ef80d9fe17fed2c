/*
 * Wraps the view tree of the activity_calculate_carbon layout and exposes its required children as
 * typed final fields, so callers reach each view without repeated ID lookups. Either inflate
 * method builds the tree from the layout resource and hands its root to bind, which looks up every
 * required child by ID in a fixed order. An instance is built only if all of them are found;
 * otherwise bind throws and names the first missing ID. Each field is assigned once in the private
 * constructor and never changes, and getRoot hands back the root the object was built from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.LastInputEditText;
import so.ttq.v4.custom.OtherCalculateView;
import so.ttq.v4.custom.scale.HorizontalScaleDecimalView;
import so.ttq.v4.custom.scale.HorizontalScaleView;
import so.ttq.v4.custom.title.TitleView;

/**
 * Holds one reference per required view of the layout, plus its root, which must be a LinearLayout
 * because bind casts it to that type.
 */
public final class ActivityCalculateCarbonBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Five LastInputEditText fields follow, each filled from the ID with the matching snake_case
     * name in bind.
     */
    @NonNull
    public final LastInputEditText etCalculateCarbon;

    @NonNull
    public final LastInputEditText etCalculateCarbonRatio;

    @NonNull
    public final LastInputEditText etCalculateIsf;

    @NonNull
    public final LastInputEditText etCalculateSugar;

    @NonNull
    public final LastInputEditText etCalculateSugarTarget;

    /**
     * The only field typed as HorizontalScaleView; the other four hr fields use
     * HorizontalScaleDecimalView, so each must match the class declared in the layout for that ID.
     */
    @NonNull
    public final HorizontalScaleView hrCarbon;

    @NonNull
    public final HorizontalScaleDecimalView hrCarbonRatio;

    @NonNull
    public final HorizontalScaleDecimalView hrIsf;

    @NonNull
    public final HorizontalScaleDecimalView hrSugar;

    @NonNull
    public final HorizontalScaleDecimalView hrSugarTarget;

    /**
     * Despite the iv prefix, these five views are typed as RelativeLayout, and bind expects that
     * class under each iv_ ID.
     */
    @NonNull
    public final RelativeLayout ivCalculateCarbon;

    @NonNull
    public final RelativeLayout ivCalculateCarbonRatio;

    @NonNull
    public final RelativeLayout ivCalculateIsf;

    @NonNull
    public final RelativeLayout ivCalculateSugar;

    @NonNull
    public final RelativeLayout ivCalculateSugarTarget;

    @NonNull
    public final OtherCalculateView ocView;

    @NonNull
    public final TitleView titleView;

    /**
     * tv01 to tv06 map to the IDs tv_01 to tv_06 one for one.
     */
    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final TextView tv04;

    @NonNull
    public final TextView tv05;

    @NonNull
    public final TextView tv06;

    @NonNull
    public final TextView tvCalculateCarbon01;

    @NonNull
    public final TextView tvCalculateFormula;

    @NonNull
    public final TextView tvCalculateIsfHow;

    @NonNull
    public final TextView tvCalculateJzjl;

    @NonNull
    public final TextView tvCalculateRatioHow;

    @NonNull
    public final TextView tvCalculateYsjl;

    /**
     * Private, so bind is the only way to get an instance; it does no checks of its own and relies
     * on bind having already rejected every null lookup.
     */
    private ActivityCalculateCarbonBinding(@NonNull LinearLayout rootView,
            @NonNull LastInputEditText etCalculateCarbon,
            @NonNull LastInputEditText etCalculateCarbonRatio,
            @NonNull LastInputEditText etCalculateIsf,
            @NonNull LastInputEditText etCalculateSugar,
            @NonNull LastInputEditText etCalculateSugarTarget,
            @NonNull HorizontalScaleView hrCarbon,
            @NonNull HorizontalScaleDecimalView hrCarbonRatio,
            @NonNull HorizontalScaleDecimalView hrIsf,
            @NonNull HorizontalScaleDecimalView hrSugar,
            @NonNull HorizontalScaleDecimalView hrSugarTarget,
            @NonNull RelativeLayout ivCalculateCarbon, @NonNull RelativeLayout ivCalculateCarbonRatio,
            @NonNull RelativeLayout ivCalculateIsf, @NonNull RelativeLayout ivCalculateSugar,
            @NonNull RelativeLayout ivCalculateSugarTarget, @NonNull OtherCalculateView ocView,
            @NonNull TitleView titleView, @NonNull TextView tv01, @NonNull TextView tv02,
            @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05,
            @NonNull TextView tv06, @NonNull TextView tvCalculateCarbon01,
            @NonNull TextView tvCalculateFormula, @NonNull TextView tvCalculateIsfHow,
            @NonNull TextView tvCalculateJzjl, @NonNull TextView tvCalculateRatioHow,
            @NonNull TextView tvCalculateYsjl) {
        this.rootView = rootView;
        this.etCalculateCarbon = etCalculateCarbon;
        this.etCalculateCarbonRatio = etCalculateCarbonRatio;
        this.etCalculateIsf = etCalculateIsf;
        this.etCalculateSugar = etCalculateSugar;
        this.etCalculateSugarTarget = etCalculateSugarTarget;
        this.hrCarbon = hrCarbon;
        this.hrCarbonRatio = hrCarbonRatio;
        this.hrIsf = hrIsf;
        this.hrSugar = hrSugar;
        this.hrSugarTarget = hrSugarTarget;
        this.ivCalculateCarbon = ivCalculateCarbon;
        this.ivCalculateCarbonRatio = ivCalculateCarbonRatio;
        this.ivCalculateIsf = ivCalculateIsf;
        this.ivCalculateSugar = ivCalculateSugar;
        this.ivCalculateSugarTarget = ivCalculateSugarTarget;
        this.ocView = ocView;
        this.titleView = titleView;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tv05 = tv05;
        this.tv06 = tv06;
        this.tvCalculateCarbon01 = tvCalculateCarbon01;
        this.tvCalculateFormula = tvCalculateFormula;
        this.tvCalculateIsfHow = tvCalculateIsfHow;
        this.tvCalculateJzjl = tvCalculateJzjl;
        this.tvCalculateRatioHow = tvCalculateRatioHow;
        this.tvCalculateYsjl = tvCalculateYsjl;
    }

    /**
     * Returns the same view that was passed to bind, narrowed to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root's layout attributes are not resolved against
     * any container; use the three-argument form when a parent is known.
     */
    @NonNull
    public static ActivityCalculateCarbonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ActivityCalculateCarbonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching is requested, because with
        // true the inflater would return the parent rather than the layout's own root, and bind
        // needs that root; the parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_calculate_carbon, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same result as inflating with attach set
            // to true, while keeping a handle on the layout root.
            parent.addView(root);
        }
        // Lookup and validation happen only in bind, so both inflate paths and direct callers of
        // bind share the same checks.
        return bind(root);
    }

    /**
     * Accepts a view created elsewhere, for example by an activity's own setContentView; it must
     * be the layout's root LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ActivityCalculateCarbonBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call; the
        // success path returns from inside the block, so the code after it runs only when a view
        // is missing.
        missingId: {
            // Lookups run in field order, and the first null stops the chain: if
            // et_calculate_carbon and et_calculate_carbon_ratio are found but et_calculate_isf is
            // not, id is left at R.id.et_calculate_isf and no later ID is checked.
            id = R.id.et_calculate_carbon;
            LastInputEditText etCalculateCarbon = ViewBindings.findChildViewById(rootView, id);
            if (etCalculateCarbon == null) {
                break missingId;
            }

            id = R.id.et_calculate_carbon_ratio;
            LastInputEditText etCalculateCarbonRatio = ViewBindings.findChildViewById(rootView, id);
            if (etCalculateCarbonRatio == null) {
                break missingId;
            }

            id = R.id.et_calculate_isf;
            LastInputEditText etCalculateIsf = ViewBindings.findChildViewById(rootView, id);
            if (etCalculateIsf == null) {
                break missingId;
            }

            id = R.id.et_calculate_sugar;
            LastInputEditText etCalculateSugar = ViewBindings.findChildViewById(rootView, id);
            if (etCalculateSugar == null) {
                break missingId;
            }

            id = R.id.et_calculate_sugar_target;
            LastInputEditText etCalculateSugarTarget = ViewBindings.findChildViewById(rootView, id);
            if (etCalculateSugarTarget == null) {
                break missingId;
            }

            // The lookup is generic and is assigned to the declared type, so a view of an
            // unrelated class under hr_carbon fails with ClassCastException rather than returning
            // null.
            id = R.id.hr_carbon;
            HorizontalScaleView hrCarbon = ViewBindings.findChildViewById(rootView, id);
            if (hrCarbon == null) {
                break missingId;
            }

            id = R.id.hr_carbon_ratio;
            HorizontalScaleDecimalView hrCarbonRatio = ViewBindings.findChildViewById(rootView, id);
            if (hrCarbonRatio == null) {
                break missingId;
            }

            id = R.id.hr_isf;
            HorizontalScaleDecimalView hrIsf = ViewBindings.findChildViewById(rootView, id);
            if (hrIsf == null) {
                break missingId;
            }

            id = R.id.hr_sugar;
            HorizontalScaleDecimalView hrSugar = ViewBindings.findChildViewById(rootView, id);
            if (hrSugar == null) {
                break missingId;
            }

            id = R.id.hr_sugar_target;
            HorizontalScaleDecimalView hrSugarTarget = ViewBindings.findChildViewById(rootView, id);
            if (hrSugarTarget == null) {
                break missingId;
            }

            // A view with this ID that is not a RelativeLayout makes this assignment throw instead
            // of reaching the null check.
            id = R.id.iv_calculate_carbon;
            RelativeLayout ivCalculateCarbon = ViewBindings.findChildViewById(rootView, id);
            if (ivCalculateCarbon == null) {
                break missingId;
            }

            id = R.id.iv_calculate_carbon_ratio;
            RelativeLayout ivCalculateCarbonRatio = ViewBindings.findChildViewById(rootView, id);
            if (ivCalculateCarbonRatio == null) {
                break missingId;
            }

            id = R.id.iv_calculate_isf;
            RelativeLayout ivCalculateIsf = ViewBindings.findChildViewById(rootView, id);
            if (ivCalculateIsf == null) {
                break missingId;
            }

            id = R.id.iv_calculate_sugar;
            RelativeLayout ivCalculateSugar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalculateSugar == null) {
                break missingId;
            }

            id = R.id.iv_calculate_sugar_target;
            RelativeLayout ivCalculateSugarTarget = ViewBindings.findChildViewById(rootView, id);
            if (ivCalculateSugarTarget == null) {
                break missingId;
            }

            // ocView and titleView are custom classes that the layout must declare under exactly
            // these IDs.
            id = R.id.oc_view;
            OtherCalculateView ocView = ViewBindings.findChildViewById(rootView, id);
            if (ocView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The six tv_ IDs are checked in numeric order, which only matters for which one is
            // reported when several are missing.
            id = R.id.tv_01;
            TextView tv01 = ViewBindings.findChildViewById(rootView, id);
            if (tv01 == null) {
                break missingId;
            }

            id = R.id.tv_02;
            TextView tv02 = ViewBindings.findChildViewById(rootView, id);
            if (tv02 == null) {
                break missingId;
            }

            id = R.id.tv_03;
            TextView tv03 = ViewBindings.findChildViewById(rootView, id);
            if (tv03 == null) {
                break missingId;
            }

            id = R.id.tv_04;
            TextView tv04 = ViewBindings.findChildViewById(rootView, id);
            if (tv04 == null) {
                break missingId;
            }

            id = R.id.tv_05;
            TextView tv05 = ViewBindings.findChildViewById(rootView, id);
            if (tv05 == null) {
                break missingId;
            }

            id = R.id.tv_06;
            TextView tv06 = ViewBindings.findChildViewById(rootView, id);
            if (tv06 == null) {
                break missingId;
            }

            // The lookups from here to the end are the last chance for failure; once
            // tv_calculate_ysjl is found, construction is certain.
            id = R.id.tv_calculate_carbon_01;
            TextView tvCalculateCarbon01 = ViewBindings.findChildViewById(rootView, id);
            if (tvCalculateCarbon01 == null) {
                break missingId;
            }

            id = R.id.tv_calculate_formula;
            TextView tvCalculateFormula = ViewBindings.findChildViewById(rootView, id);
            if (tvCalculateFormula == null) {
                break missingId;
            }

            id = R.id.tv_calculate_isf_how;
            TextView tvCalculateIsfHow = ViewBindings.findChildViewById(rootView, id);
            if (tvCalculateIsfHow == null) {
                break missingId;
            }

            id = R.id.tv_calculate_jzjl;
            TextView tvCalculateJzjl = ViewBindings.findChildViewById(rootView, id);
            if (tvCalculateJzjl == null) {
                break missingId;
            }

            id = R.id.tv_calculate_ratio_how;
            TextView tvCalculateRatioHow = ViewBindings.findChildViewById(rootView, id);
            if (tvCalculateRatioHow == null) {
                break missingId;
            }

            id = R.id.tv_calculate_ysjl;
            TextView tvCalculateYsjl = ViewBindings.findChildViewById(rootView, id);
            if (tvCalculateYsjl == null) {
                break missingId;
            }

            // Reached only when every lookup has returned a view, so no constructor argument can
            // be null here.
            return new ActivityCalculateCarbonBinding((LinearLayout) rootView, etCalculateCarbon,
                    etCalculateCarbonRatio, etCalculateIsf, etCalculateSugar, etCalculateSugarTarget,
                    hrCarbon, hrCarbonRatio, hrIsf, hrSugar, hrSugarTarget, ivCalculateCarbon,
                    ivCalculateCarbonRatio, ivCalculateIsf, ivCalculateSugar, ivCalculateSugarTarget,
                    ocView, titleView, tv01, tv02, tv03, tv04, tv05, tv06, tvCalculateCarbon01,
                    tvCalculateFormula, tvCalculateIsfHow, tvCalculateJzjl, tvCalculateRatioHow,
                    tvCalculateYsjl);
        }
        // Turns the numeric ID into its package:type/entry resource name so the message is
        // readable; for example, a missing tv_05 gives a message ending in id/tv_05.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so a layout that drops or renames a required ID fails
        // at bind time rather than later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
