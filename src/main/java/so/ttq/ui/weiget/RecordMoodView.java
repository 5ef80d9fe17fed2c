/*
 * Builds a two-row grid of 22 toggleable children, each tied to one bit of an int, and keeps that
 * int as the combined selection. init sizes the children from the screen width and inflates the
 * custom_moodview layout. It then fills that layout's id_custom_group container with
 * MoodChildGroup rows built from the shared MoodInfo list. A tap on a child flips its selection
 * and its bit in value, then notifies the listener. setValue goes the other way, mapping each set
 * bit to a child through valueList, whose order matches the MoodInfo list.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;

public class RecordMoodView extends FrameLayout {
    /**
     * Keyed by grid slot; with ROW 2 and ROW_COUNT 11 each row fills completely before the next,
     * so a child's slot equals its position in the MoodInfo list.
     */
    private SparseArray<MoodChild> moodChilds;
    public int childViewWidth = 0;
    /**
     * Bitmask of selected children; bits 0 to 21 are the ones the children use.
     */
    private int value = 0;

    public OnValueChangeListener mOnValueChangeListener;

    /**
     * Shared by all instances and built on first use, so every view gets the same MoodInfo
     * objects.
     */
    private static List<MoodInfo> mCache;

    public static int ROW = 2;
    /**
     * ROW times ROW_COUNT is 22, exactly the number of MoodInfo entries, so every entry gets a
     * slot; entries beyond ROW * ROW_COUNT would not be shown.
     */
    public static int ROW_COUNT = 11;

    private ViewGroup group;


    public RecordMoodView(Context context) {
        super(context, null);
        init(context);
    }

    public RecordMoodView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public RecordMoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecordMoodView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }


    public int getValue() {
        return value;
    }

    public static final int MOOD_CHANGE_DRUG = 0x4000;
    public static final int MOOD_CHANGE_TUBE = 0x8000;
    public static final int MOOD_CHANGE_MENSTRUAL = 0x80000;
    public static final int MOOD_CHANGE_DIANCHI = 0x100000;
    public static final int MOOD_CHANGE_BUWEI = 0x200000;

    /**
     * Same order as the entries in createMoodInfos, so valueList.indexOf(bit) gives the child's
     * slot; for example 0x0004 is at index 1, the second child.
     */
    Integer[] values = {0x0001, 0x0004, 0x0010, 0x0040, 0x0100, 0x1000, 0x20000, MOOD_CHANGE_DRUG, 0x10000, 0x40000, MOOD_CHANGE_DIANCHI, 0x0002, 0x0008, 0x0020, 0x0080, 0x0400, 0x0800,MOOD_CHANGE_MENSTRUAL, MOOD_CHANGE_TUBE, 0x0200, 0x2000, MOOD_CHANGE_BUWEI};

    private ArrayList<Integer> valueList = new ArrayList<>();

    private void init(Context context) {
        // A 1080px-wide screen gives children 144px wide.
        childViewWidth = (int) (ResourcesUtil.widthPixels(getResources()) / 7.5);
        for (Integer e : values) {
            valueList.add(e);
        }
        moodChilds = new SparseArray<>();
        View view = LayoutInflater.from(context).inflate(R.layout.custom_moodview, null);
        group = view.findViewById(R.id.id_custom_group);
        addView(view);
        List<MoodInfo> mood = create();
        inflateGroup(mood);
    }

    private void inflateGroup(List<MoodInfo> infos) {
        // This dimension is added to the child width to form each child's height, so children are
        // taller than they are wide.
        int h = ResourcesUtil.getDimension(R.dimen.fout_size_title);

        int count = infos.size();
        int offset = 0;
        for (int i = 0; i < ROW; i++) {
            MoodChildGroup childGroup = createChildGroup(getContext());

            for (int j = 0; j < ROW_COUNT && offset < count; j++) {
                int index = i * ROW_COUNT + j;
                MoodChild child = createChild(childGroup.getContext());
                MoodInfo mood = infos.get(offset);
                offset++;
                child.setImageSize(childViewWidth);
                // The layout params are read only after addView, which gives the child params if
                // it has none; height and width are then edited in place.
                childGroup.addView(child);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = childViewWidth + h;
                params.width = childViewWidth;
                child.initImageView();
                child.setInfo(mood);
                child.setOnClickListener(childClickListener);
                // index and offset advance together, so the stored slot matches the child's
                // MoodInfo position.
                moodChilds.put(index, child);

            }

            group.addView(childGroup);
        }
    }

    public void setValue(int value) {
        // Only bits set in the new value mark children selected; all other children are cleared.
        if (this.value != value) {
            for (int i = 0; i < moodChilds.size(); i++) {
                moodChilds.valueAt(i).setSelected(false);
            }
            selectedChilds(value);
        }
        this.value = value;

    }

    private void selectedChilds(int value) {
        int bit = 0;
        int num = value;
        // Each set bit is cleared once handled, so the loop stops right after the highest set bit.
        // For 0x0005, bit 0 selects slot 0 and bit 2 selects slot 1.
        while (num != 0) {
            int c = 1 << bit;
            if ((num & c) != 0) {
                int index = valueList.indexOf(c);
                // A bit missing from valueList gives index -1, which holds no child, so that bit
                // is ignored.
                View view = moodChilds.get(index);
                if (view != null) {
                    view.setSelected(true);
                }
                num = num & (~c);
            }
            bit++;
        }

    }

    protected MoodChild createChild(Context context) {
        return new MoodChild(context);
    }

    public static List<MoodInfo> create() {
        // Every later call returns the same list object.
        if (mCache != null) {
            return mCache;
        }
        mCache = createMoodInfos();
        return mCache;
    }

    /**
     * Each entry pairs a string resource and two image file names with its bit. This order fixes
     * grid placement and must stay in step with the values array.
     */
    public static List<MoodInfo> createMoodInfos() {
        {
            List<MoodInfo> infos = new ArrayList<>();
            infos.add(new MoodInfo(R.string.mood_001,
                    new String[]{"mood1_1.png",
                            "mood1_2.png"}, 0x0001));
            infos.add(new MoodInfo(R.string.mood_003,
                    new String[]{"mood3_1.png",
                            "mood3_2.png"}, 0x0004));
            infos.add(new MoodInfo(R.string.mood_005,
                    new String[]{"mood5_1.png",
                            "mood5_2.png"}, 0x0010));
            infos.add(new MoodInfo(R.string.mood_007,
                    new String[]{"mood7_1.png",
                            "mood7_2.png"}, 0x0040));
            infos.add(new MoodInfo(R.string.mood_009,
                    new String[]{"mood9_1.png",
                            "mood9_2.png"}, 0x0100));
            infos.add(new MoodInfo(R.string.mood_013,
                    new String[]{"mood13_1.png",
                            "mood13_2.png"}, 0x1000));
            infos.add(new MoodInfo(R.string.mood_018,
                    new String[]{"mood18_1.png",
                            "mood18_2.png"}, 0x20000));

            infos.add(new MoodInfo(R.string.mood_015,
                    new String[]{"mood15_1.png",
                            "mood15_2.png"}, MOOD_CHANGE_DRUG));
            infos.add(new MoodInfo(R.string.mood_017,
                    new String[]{"mood17_1.png",
                            "mood17_2.png"}, 0x10000));
            infos.add(new MoodInfo(R.string.mood_019,
                    new String[]{"mood19_1.png",
                            "mood19_2.png"}, 0x40000));
            infos.add(new MoodInfo(R.string.mood_021,
                    new String[]{"mood21_1.png",
                            "mood21_2.png"}, MOOD_CHANGE_DIANCHI));


            infos.add(new MoodInfo(R.string.mood_002,
                    new String[]{"mood2_1.png",
                            "mood2_2.png"}, 0x0002));
            infos.add(new MoodInfo(R.string.mood_004,
                    new String[]{"mood4_1.png",
                            "mood4_2.png"}, 0x0008));
            infos.add(new MoodInfo(R.string.mood_006,
                    new String[]{"mood6_1.png",
                            "mood6_2.png"}, 0x0020));
            infos.add(new MoodInfo(R.string.mood_008,
                    new String[]{"mood8_1.png",
                            "mood8_2.png"}, 0x0080));
            infos.add(new MoodInfo(R.string.mood_011,
                    new String[]{"mood11_1.png",
                            "mood11_2.png"}, 0x0400));
            infos.add(new MoodInfo(R.string.mood_012,
                    new String[]{"mood12_1.png",
                            "mood12_2.png"}, 0x0800));

            infos.add(new MoodInfo(R.string.mood_020,
                    new String[]{"mood20_1.png",
                            "mood20_2.png"}, MOOD_CHANGE_MENSTRUAL));


            infos.add(new MoodInfo(R.string.mood_016,
                    new String[]{"mood16_1.png",
                            "mood16_2.png"}, MOOD_CHANGE_TUBE));
            infos.add(new MoodInfo(R.string.mood_010,
                    new String[]{"mood10_1.png",
                            "mood10_2.png"}, 0x0200));
            infos.add(new MoodInfo(R.string.mood_014,
                    new String[]{"mood14_1.png",
                            "mood14_2.png"}, 0x2000));
            infos.add(new MoodInfo(R.string.mood_022,
                    new String[]{"mood22_1.png",
                            "mood22_2.png"}, MOOD_CHANGE_BUWEI));
            return infos;
        }
    }

    private MoodChildGroup createChildGroup(Context context) {
        return new MoodChildGroup(context);
    }

    /**
     * Selecting ORs the child's value into the mask and deselecting clears it, so value stays the
     * union of the selected children's values.
     */
    private OnClickListener childClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            MoodChild mv = (MoodChild) v;
            if (v.isSelected()) {
                v.setSelected(false);
                value = value & (~mv.getValue());
            } else {
                v.setSelected(true);
                value = value | mv.getValue();
            }

            // The listener receives the whole mask, not just the changed bit; setValue does not
            // call it.
            if (mOnValueChangeListener != null)
                mOnValueChangeListener.onValueChange(value);
        }
    };


    /**
     * Returns the lowest bit position from start through 21 that is set in value, or -1 if none
     * is. For 0x0014 it returns 2 from start 0 and 4 from start 3, so repeated calls with the
     * previous result plus one walk every set bit.
     */
    public static int option(int value, int start) {
        for (int i = start; i < 22; i++) {
            int index = 0x0001 << i;
            int moud = value & index;
            if (moud != 0) {
                return i;
            }
        }
        return -1;
    }

    public static interface OnValueChangeListener {
        public void onValueChange(int value);
    }
}
