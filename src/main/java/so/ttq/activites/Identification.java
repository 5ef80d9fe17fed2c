/*
 * Shows a legend list explaining the marks used elsewhere, chosen by the "data1" option passed to
 * into. onCreate maps the option to a set of icon or color resources plus title and description
 * string-array resources. It hands all of these, together with the option, to
 * IdentificationAdapter. A spacer footer in the base background color sits below the list. Any
 * option other than the three defined constants makes onCreate throw an exception.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.adapter.other.IdentificationAdapter;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 标识页面
 */
public class Identification extends AppActivity {
    /**
     * 数据标识  血糖
     */
    @Deprecated
    public static final int DATA_MARK_DIRAY = 0x0000001;

    /**
     * 数据标识  身份
     */
    public static final int DATA_MARK_IDENTITY = 0x0000002;
    /**
     * 数据标识  血糖实验
     */
    public static final int DATA_MARK_DIRAY_2 = 0x0000004;

    private ListView mListView;
    /**
     * Icon or color resource IDs, one per legend entry, in the order they are passed to the
     * adapter.
     */
    private int[] iconArray;
    /**
     * String-array resource IDs for titles and descriptions; both stay 0 until onCreate picks a
     * set.
     */
    private int titleArray = 0;
    private int descArray = 0;
    /**
     * The option read from the intent; it chooses the resource set and is also passed to the
     * adapter.
     */
    private int options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_identificationdiray);

        ActionBarUtils.initToolbarAndSetTitleText(this,R.string.title_identification);

        // Defaults to 0 when the extra is missing. The constants are single bits (1, 2, 4), but
        // only exact matches are accepted: a combined value such as 3, or a missing extra, reaches
        // the default branch and throws.
        options = getIntent().getIntExtra("data1", 0x0000000);
        switch (options) {
            case DATA_MARK_DIRAY://血糖标识
                // Nine entries: four colors for blood-sugar levels followed by five status
                // drawables.
                iconArray = new int[]{
                        R.color.diray_blood_sugar_mark_low,
                        R.color.diray_blood_sugar_mark_normal,
                        R.color.diray_blood_sugar_mark_height,
                        R.color.diray_blood_sugar_mark_wave,
                        R.drawable.img_diray_menstrual_status_01,
                        R.drawable.img_diray_change_drug_status_01,
                        R.drawable.img_diray_change_tube_status_01,
                        R.drawable.img_diray_avg_bloodsugar_status_01,
                        R.drawable.img_diray_total_insulin_status_01
                };

                titleArray = R.array.diray_identification_titlearray;
                descArray = R.array.diray_identification_decsarray;
                break;

            case DATA_MARK_IDENTITY://身份标识
                // Nine identity drawables; some images are reused for several entries.
                iconArray = new int[]{
                        R.drawable.img_identity_doctor,
                        R.drawable.img_identity_nurse,
                        R.drawable.img_identity_groupleader,
                        R.drawable.img_identity_kinsfolk,

                        R.drawable.img_identity_groupleader,
                        R.drawable.img_identity_kinsfolk,
                        R.drawable.img_identity_kinsfolk,

                        R.drawable.img_identity_groupleader,
                        R.drawable.img_identity_kinsfolk
                };

                titleArray = R.array.identity_identification_titlearray;
                descArray = R.array.identity_identification_descarray;
                break;
            case DATA_MARK_DIRAY_2://血糖标识2
                // Eleven entries: four deviation colors followed by seven status drawables.
                iconArray = new int[]{
                        R.color.diray_devation_low,
                        R.color.diray_devation_ordinary,
                        R.color.diray_devation_great,
                        R.color.diray_devation_not_bg,
                        R.drawable.img_diray_menstrual_status_01,
                        R.drawable.img_diray_change_drug_status_01,
                        R.drawable.img_diray_change_tube_status_01,
                        R.drawable.img_diray_change_battery_status_01,
                        R.drawable.img_diray_change_part_status_01,
                        R.drawable.img_diray_avg_bloodsugar_status_01,
                        R.drawable.img_diray_total_insulin_status_01
                };

                titleArray = R.array.diray_identification_titlearray2;
                descArray = R.array.diray_identification_decsarray2;
                break;
            default:
                throw new IllegalArgumentException("options Undefined " + "___options->" + options);
        }

        mListView = (ListView) findViewById(R.id.id_listview_01);

        // Spacer footer sized by base_margin_v2v. It uses AbsListView.LayoutParams because
        // ListView expects that type for its child views.
        View view = new View(this);
        view.setBackgroundResource(R.color.base_background);
        view.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                ResourcesUtil.getDimension(R.dimen.base_margin_v2v)
        ));
        // Added before setAdapter, which older platform versions require for footer views.
        mListView.addFooterView(view);

        mListView.setAdapter(new IdentificationAdapter(getResources()
                , iconArray
                , titleArray
                , descArray
                , options));
    }

    /**
     * Callers should pass one of the DATA_MARK_* constants; any other value makes onCreate throw.
     */
    public static void into(Context context, int options) {
        Intent intent = new Intent(context, Identification.class);
        intent.putExtra("data1", options);
        context.startActivity(intent);
    }

}
