/*
 * A panel of six calculator links, each a TextView that opens its own calculate activity when
 * tapped. init inflates the view binding into this layout and registers the view itself as the
 * click listener for all six links; onClick then picks the activity by the tapped view's id.
 * setType takes one of the CALCULATE_ strings naming the calculator already on screen and hides
 * its link, so the panel offers only the other calculators.
 */
package so.ttq.v4.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import so.ttq.R;
import so.ttq.databinding.LayoutCalculateOtherBinding;
import so.ttq.v4.ui.calculate.BaseRateCalculateActivity;
import so.ttq.v4.ui.calculate.CarbonCalculateActivity;
import so.ttq.v4.ui.calculate.ICRCalculateActivity;
import so.ttq.v4.ui.calculate.ISFCalculateActivity;
import so.ttq.v4.ui.calculate.IntakeCalculateActivity;
import so.ttq.v4.ui.calculate.TDDCalculateActivity;

public class OtherCalculateView extends LinearLayout implements View.OnClickListener {

    private LayoutCalculateOtherBinding binding;

    /**
     * Values accepted by setType, one per link; each maps to the link hidden for that calculator.
     */
    public static final String CALCULATE_CARBON = "calculate_carbon";
    public static final String CALCULATE_TDD = "calculate_tdd";
    public static final String CALCULATE_ICR = "calculate_icr";
    public static final String CALCULATE_ISF = "calculate_isf";
    public static final String CALCULATE_BASE = "calculate_base";
    public static final String CALCULATE_INTAKE = "calculate_intake";

    public OtherCalculateView(Context context) {
        super(context);
        init(context);
    }

    public OtherCalculateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OtherCalculateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true makes the inflated links children of this LinearLayout, so the view
        // does not need to add them itself.
        binding = LayoutCalculateOtherBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvCalculateCarbon.setOnClickListener(this);
        binding.tvCalculateTdd.setOnClickListener(this);
        binding.tvCalculateIcr.setOnClickListener(this);
        binding.tvCalculateIsf.setOnClickListener(this);
        binding.tvCalculateBase.setOnClickListener(this);
        binding.tvCalculateIntake.setOnClickListener(this);
    }

    /**
     * The calculator currently shown, as set by setType; null until then, which hides nothing.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
        gongTypeView();
    }

    /**
     * Only hides, never shows: a link hidden by an earlier setType call stays hidden, and an
     * unknown type leaves every link visible.
     */
    private void gongTypeView() {
        if (TextUtils.equals(CALCULATE_CARBON, type)) {
            binding.tvCalculateCarbon.setVisibility(GONE);
        } else if (TextUtils.equals(CALCULATE_TDD, type)) {
            binding.tvCalculateTdd.setVisibility(GONE);
        } else if (TextUtils.equals(CALCULATE_ICR, type)) {
            binding.tvCalculateIcr.setVisibility(GONE);
        } else if (TextUtils.equals(CALCULATE_ISF, type)) {
            binding.tvCalculateIsf.setVisibility(GONE);
        } else if (TextUtils.equals(CALCULATE_BASE, type)) {
            binding.tvCalculateBase.setVisibility(GONE);
        } else if (TextUtils.equals(CALCULATE_INTAKE, type)) {
            binding.tvCalculateIntake.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in an if chain, so any view other than the six links does nothing here.
        int id = v.getId();
        if (id == R.id.tv_calculate_carbon) {
            CarbonCalculateActivity.into(getContext());
        } else if (id == R.id.tv_calculate_tdd) {
            TDDCalculateActivity.into(getContext());
        } else if (id == R.id.tv_calculate_icr) {
            ICRCalculateActivity.into(getContext());
        } else if (id == R.id.tv_calculate_isf) {
            ISFCalculateActivity.into(getContext());
        } else if (id == R.id.tv_calculate_base) {
            BaseRateCalculateActivity.into(getContext());
        } else if (id == R.id.tv_calculate_intake) {
            IntakeCalculateActivity.into(getContext());
        }
    }
}
