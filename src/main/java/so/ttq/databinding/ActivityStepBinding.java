/*
 * Gives typed references to the views of the activity_step layout, whose root is a FrameLayout,
 * through the same inflate-then-bind path as the other bindings. bind looks up twenty-five child
 * views in a fixed order and throws a NullPointerException naming the first id that is absent. The
 * views include a LineChart from the MPAndroidChart library, two NoScrollListView widgets from the
 * app's own ui.weiget package, and an androidx.appcompat Toolbar. Each of these classes has to
 * match the layout exactly, or the lookup fails with a cast error. After construction the
 * references never change, and all of them are non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import so.ttq.R;
import so.ttq.ui.weiget.NoScrollListView;

public final class ActivityStepBinding implements ViewBinding {
    /**
     * Private and handed out only through getRoot. It is typed as FrameLayout because bind casts
     * the given root to that class.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView idAppbarTitle;
    @NonNull
    public final CheckBox idCheckbox01;
    @NonNull
    public final LinearLayout idLinearlayoutRank;
    @NonNull
    public final LinearLayout idLinearlayoutStep;
    @NonNull
    public final LinearLayout idLinearlayoutStep1;
    @NonNull
    public final LinearLayout idLinearlayoutStepBg;
    /**
     * Only the chart view is found here; no data, axes or styling are set on it, so the screen
     * code must supply all of them.
     */
    @NonNull
    public final LineChart idLinechart;
    /**
     * Both lists are declared as NoScrollListView, not as a plain ListView. The layout must use
     * that class for these ids, or the typed assignment in bind fails.
     */
    @NonNull
    public final NoScrollListView idListview01;
    @NonNull
    public final NoScrollListView idListviewRank;
    @NonNull
    public final LinearLayout idLyEnergy;
    @NonNull
    public final LinearLayout idLyEnergy1;
    @NonNull
    public final TextView idTextviewDate;
    @NonNull
    public final TextView idTextviewDate1;
    @NonNull
    public final TextView idTextviewEnergy;
    @NonNull
    public final TextView idTextviewEnergy1;
    @NonNull
    public final TextView idTextviewMileage;
    @NonNull
    public final TextView idTextviewMileage1;
    @NonNull
    public final TextView idTextviewNoS;
    @NonNull
    public final TextView idTextviewRank;
    @NonNull
    public final TextView idTextviewRank1;
    @NonNull
    public final TextView idTextviewStepNum;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final TextView mainTextStep;
    @NonNull
    public final TextView mainTextStep1;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A layout that uses the
     * platform class for the toolbar id would make bind throw ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this constructor, after every lookup has returned a view. The parameter
     * order must match both the field order and the argument order of the call in bind.
     */
    private ActivityStepBinding(@NonNull FrameLayout rootView, @NonNull TextView idAppbarTitle, @NonNull CheckBox idCheckbox01, @NonNull LinearLayout idLinearlayoutRank, @NonNull LinearLayout idLinearlayoutStep, @NonNull LinearLayout idLinearlayoutStep1, @NonNull LinearLayout idLinearlayoutStepBg, @NonNull LineChart idLinechart, @NonNull NoScrollListView idListview01, @NonNull NoScrollListView idListviewRank, @NonNull LinearLayout idLyEnergy, @NonNull LinearLayout idLyEnergy1, @NonNull TextView idTextviewDate, @NonNull TextView idTextviewDate1, @NonNull TextView idTextviewEnergy, @NonNull TextView idTextviewEnergy1, @NonNull TextView idTextviewMileage, @NonNull TextView idTextviewMileage1, @NonNull TextView idTextviewNoS, @NonNull TextView idTextviewRank, @NonNull TextView idTextviewRank1, @NonNull TextView idTextviewStepNum, @NonNull ImageView ivShare, @NonNull TextView mainTextStep, @NonNull TextView mainTextStep1, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.idAppbarTitle = idAppbarTitle;
        this.idCheckbox01 = idCheckbox01;
        this.idLinearlayoutRank = idLinearlayoutRank;
        this.idLinearlayoutStep = idLinearlayoutStep;
        this.idLinearlayoutStep1 = idLinearlayoutStep1;
        this.idLinearlayoutStepBg = idLinearlayoutStepBg;
        this.idLinechart = idLinechart;
        this.idListview01 = idListview01;
        this.idListviewRank = idListviewRank;
        this.idLyEnergy = idLyEnergy;
        this.idLyEnergy1 = idLyEnergy1;
        this.idTextviewDate = idTextviewDate;
        this.idTextviewDate1 = idTextviewDate1;
        this.idTextviewEnergy = idTextviewEnergy;
        this.idTextviewEnergy1 = idTextviewEnergy1;
        this.idTextviewMileage = idTextviewMileage;
        this.idTextviewMileage1 = idTextviewMileage1;
        this.idTextviewNoS = idTextviewNoS;
        this.idTextviewRank = idTextviewRank;
        this.idTextviewRank1 = idTextviewRank1;
        this.idTextviewStepNum = idTextviewStepNum;
        this.ivShare = ivShare;
        this.mainTextStep = mainTextStep;
        this.mainTextStep1 = mainTextStep1;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root that was passed to bind, which for an inflated binding is the layout's
        // top FrameLayout and not any parent it was added to.
        return rootView;
    }

    @NonNull
    public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add the returned root to a view
        // tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that LayoutInflater returns the layout's own root and not the
        // parent. Passing the parent still lets it build the root's layout params.
        View root = inflater.inflate(R.layout.activity_step, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it. The
        // root is added before bind runs, so a failed lookup leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStepBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below, with its id left in "id".
        int id;
        missingId: {
            // Lookups run in this order, and the first failure ends the search. If both
            // id_linechart and toolbar are missing, for example, the error names only
            // id_linechart.
            id = R.id.id_appbar_title;
            TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (idAppbarTitle == null) {
                break missingId;
            }

            id = R.id.id_checkbox_01;
            CheckBox idCheckbox01 = ViewBindings.findChildViewById(rootView, id);
            if (idCheckbox01 == null) {
                break missingId;
            }

            id = R.id.id_linearlayout_rank;
            LinearLayout idLinearlayoutRank = ViewBindings.findChildViewById(rootView, id);
            if (idLinearlayoutRank == null) {
                break missingId;
            }

            id = R.id.id_linearlayout_step;
            LinearLayout idLinearlayoutStep = ViewBindings.findChildViewById(rootView, id);
            if (idLinearlayoutStep == null) {
                break missingId;
            }

            id = R.id.id_linearlayout_step1;
            LinearLayout idLinearlayoutStep1 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearlayoutStep1 == null) {
                break missingId;
            }

            id = R.id.id_linearlayout_step_bg;
            LinearLayout idLinearlayoutStepBg = ViewBindings.findChildViewById(rootView, id);
            if (idLinearlayoutStepBg == null) {
                break missingId;
            }

            id = R.id.id_linechart;
            // findChildViewById returns an unchecked generic type, so a view with this id that is
            // not a LineChart throws ClassCastException here instead of producing the missing-view
            // message.
            LineChart idLinechart = ViewBindings.findChildViewById(rootView, id);
            if (idLinechart == null) {
                break missingId;
            }

            id = R.id.id_listview_01;
            // The resolved view must be an instance of NoScrollListView. The same check applies to
            // id_listview_rank below.
            NoScrollListView idListview01 = ViewBindings.findChildViewById(rootView, id);
            if (idListview01 == null) {
                break missingId;
            }

            id = R.id.id_listview_rank;
            NoScrollListView idListviewRank = ViewBindings.findChildViewById(rootView, id);
            if (idListviewRank == null) {
                break missingId;
            }

            id = R.id.id_ly_energy;
            LinearLayout idLyEnergy = ViewBindings.findChildViewById(rootView, id);
            if (idLyEnergy == null) {
                break missingId;
            }

            id = R.id.id_ly_energy1;
            LinearLayout idLyEnergy1 = ViewBindings.findChildViewById(rootView, id);
            if (idLyEnergy1 == null) {
                break missingId;
            }

            id = R.id.id_textview_date;
            TextView idTextviewDate = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewDate == null) {
                break missingId;
            }

            id = R.id.id_textview_date1;
            TextView idTextviewDate1 = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewDate1 == null) {
                break missingId;
            }

            id = R.id.id_textview_energy;
            TextView idTextviewEnergy = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewEnergy == null) {
                break missingId;
            }

            id = R.id.id_textview_energy1;
            TextView idTextviewEnergy1 = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewEnergy1 == null) {
                break missingId;
            }

            id = R.id.id_textview_mileage;
            TextView idTextviewMileage = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewMileage == null) {
                break missingId;
            }

            id = R.id.id_textview_mileage1;
            TextView idTextviewMileage1 = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewMileage1 == null) {
                break missingId;
            }

            id = R.id.id_textview_no_s;
            TextView idTextviewNoS = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewNoS == null) {
                break missingId;
            }

            id = R.id.id_textview_rank;
            TextView idTextviewRank = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewRank == null) {
                break missingId;
            }

            id = R.id.id_textview_rank1;
            TextView idTextviewRank1 = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewRank1 == null) {
                break missingId;
            }

            id = R.id.id_textview_step_num;
            TextView idTextviewStepNum = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewStepNum == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.main_text_step;
            TextView mainTextStep = ViewBindings.findChildViewById(rootView, id);
            if (mainTextStep == null) {
                break missingId;
            }

            id = R.id.main_text_step1;
            TextView mainTextStep1 = ViewBindings.findChildViewById(rootView, id);
            if (mainTextStep1 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The last lookup. It succeeds only when the layout declares the appcompat Toolbar
            // class for this id.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This line is reached only when all twenty-five views were found. The cast needs the
            // layout's root element to be a FrameLayout.
            return new ActivityStepBinding((FrameLayout) rootView, idAppbarTitle, idCheckbox01,
                    idLinearlayoutRank, idLinearlayoutStep, idLinearlayoutStep1, idLinearlayoutStepBg,
                    idLinechart, idListview01, idListviewRank, idLyEnergy, idLyEnergy1, idTextviewDate,
                    idTextviewDate1, idTextviewEnergy, idTextviewEnergy1, idTextviewMileage,
                    idTextviewMileage1, idTextviewNoS, idTextviewRank, idTextviewRank1, idTextviewStepNum,
                    ivShare, mainTextStep, mainTextStep1, toolbar);
        }
        // Reached only through a break, so id holds the lookup that failed. If R.id.iv_share
        // returned null, for example, getResourceName turns that number into the full resource
        // name ending in iv_share for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException. It signals that the layout and this binding
        // list different ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
