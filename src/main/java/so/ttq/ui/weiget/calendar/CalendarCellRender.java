/*
 * Draws a diary calendar cell on top of the base cell. It tints the background with the day's data
 * color, then draws an average line and a sum line, each with an icon and text, plus up to two
 * status icons in the top row. set(size, padding) lays out every position from the cell area.
 * renderOtherData picks icon variants from the day's values, and optionBitmap shares decoded
 * bitmaps across all cells. When new day data arrives through onChange, it is stored on the cell
 * entry and a redraw is requested.
 */
package so.ttq.ui.weiget.calendar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.t.tools.ob.DataObserver;

import java.lang.ref.SoftReference;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.domain.entry.DayStatsticsEntry;
import so.ttq.domain.info.DirayCellInfo;

public class CalendarCellRender extends SSTBaseCalendarCellRender<DirayCellInfo> implements DataObserver<DayStatsticsEntry> {

    /**
     * Shared by every cell and keyed only by drawable id; soft references let the bitmaps be
     * reclaimed under memory pressure, after which optionBitmap decodes them again.
     */
    private final static SparseArray<SoftReference<Bitmap>> mCache = new SparseArray<>();
    private final Paint messagePaint = new Paint();
    private float sumX, sumY, avgBitmapX, tubeBitmapY, avgX, avgY;
    private float drugBitmapX, drugBitmapY, tubeBitmapX, avgBitmapY;
    private float sumBitmapX, sumBitmapY, bitmapSize;

    public CalendarCellRender(Paint key, View v) {
        super(key, v);
    }

    @Override
    public void render(Canvas canvas) {
        // This override chooses the fill color, and the base render then paints the inset
        // background with it, so the color has to be set before the super call.
        if (entry != null && entry.otherDate != null)
            backPaint.setColor(entry.otherDate.color());
        else backPaint.setColor(Color.WHITE);
        super.render(canvas);
    }

    @Override
    protected void renderOtherData(Canvas canvas, DirayCellInfo data) {
        // A cell whose data has a zero count shows nothing beyond the date.
        if (data.count() == 0) return;
        int iconAvg, iconSum, iconTube = -1, iconDrug = -1;
        // Colored cells with a nonzero blood sugar average get white text and the _02 icon set;
        // all other cells get gray text and the _01 set, chosen by passing high = true.
        if (data.color() != Color.WHITE && 0D != ((DayStatsticsEntry) data).bloodSugarAvg) {
            messagePaint.setColor(Color.WHITE);
            iconAvg = R.drawable.img_diray_avg_bloodsugar_status_02;
            iconSum = R.drawable.img_diray_total_insulin_status_02;
            // The second lookup passes the first result as differ, so the drug slot gets the next
            // status in priority order; for example, menstrual plus tube change puts the menstrual
            // icon in the tube slot and the tube icon in the drug slot.
            iconTube = getIcons(data, false, -1);
            iconDrug = getIcons(data, false, iconTube);
        } else {
            messagePaint.setColor(Color.parseColor("#989898"));
            iconSum = R.drawable.img_diray_total_insulin_status_01;
            iconAvg = R.drawable.img_diray_avg_bloodsugar_status_01;
            iconTube = getIcons(data, true, -1);
            iconDrug = getIcons(data, true, iconTube);
        }
        drawAvg(canvas, data.avg(), iconAvg);
        drawSum(canvas, data.sum(), iconSum);
        // Keeps the second slot from repeating the first slot's icon.
        if (iconTube == iconDrug) {
            iconDrug = -1;
        }
        if (-1 != iconTube) canvas.drawBitmap(optionBitmap(iconTube, bitmapSize, bitmapSize), tubeBitmapX, tubeBitmapY, null);
        if (-1 != iconDrug) canvas.drawBitmap(optionBitmap(iconDrug, bitmapSize, bitmapSize), drugBitmapX, drugBitmapY, null);
    }

    /**
     * Walks the five status checks in fixed priority (menstrual, drug change, tube change, battery
     * change, part change) and returns the first drawable found that is not differ, or -1 when
     * none remains; with a single status set and differ equal to its icon, the result is -1.
     */
    int getIcons(DirayCellInfo data, boolean high, int
            differ) {
        int iconTube = getIcon01(data, high);
        if (-1 != iconTube && differ != iconTube) {
            return iconTube;
        }
        iconTube = getIcon02(data, high);
        if (-1 != iconTube && differ != iconTube) {
            return iconTube;
        }
        iconTube = getIcon03(data, high);
        if (-1 != iconTube && differ != iconTube) {
            return iconTube;
        }
        iconTube = getIcon04(data, high);
        if (-1 != iconTube && differ != iconTube) {
            return iconTube;
        }
        iconTube = getIcon05(data, high);
        if (-1 != iconTube && differ != iconTube) {
            return iconTube;
        }
        return -1;
    }

    int getIcon01(DirayCellInfo data, boolean high) {
        if (data.isMenstrual()) {
            if (high) return R.drawable.img_diray_menstrual_status_01;
            return R.drawable.img_diray_menstrual_status_02;
        }
        return -1;
    }

    int getIcon02(DirayCellInfo data, boolean high) {
        if (data.isChangeDrug()) {
            if (high) return R.drawable.img_diray_change_drug_status_01;
            return R.drawable.img_diray_change_drug_status_02;
        }
        return -1;
    }

    int getIcon03(DirayCellInfo data, boolean high) {
        if (data.isChangeTube()) {
            if (high) return R.drawable.img_diray_change_tube_status_01;
            return R.drawable.img_diray_change_tube_status_02;
        }
        return -1;
    }

    int getIcon04(DirayCellInfo data, boolean high) {
        if (data.isChangeBattry()) {
            if (high) return R.drawable.img_diray_change_battery_status_01;
            return R.drawable.img_diray_change_battery_status_02;
        }
        return -1;
    }

    int getIcon05(DirayCellInfo data, boolean high) {
        if (data.isChangePart()) {
            if (high) return R.drawable.img_diray_change_part_status_01;
            return R.drawable.img_diray_change_part_status_02;
        }
        return -1;
    }

    private void drawSum(Canvas canvas, String sum, int resId) {
        canvas.drawBitmap(optionBitmap(resId, bitmapSize, bitmapSize), sumBitmapX, sumBitmapY, null);
        canvas.drawText(sum, sumX, sumY, messagePaint);
    }

    private void drawAvg(Canvas canvas, String avg, int resId) {
        canvas.drawBitmap(optionBitmap(resId, bitmapSize, bitmapSize), avgBitmapX, avgBitmapY, null);
        canvas.drawText(avg, avgX, avgY, messagePaint);
    }

    /**
     * Needs the area set first, because every position is an offset from area.left and area.top.
     * With padding 10, half is 5 and the text size is 15; text starts at left+35 with baselines at
     * top+50 and top+70; the 15 px icons sit at left+10 with tops at top+35 and top+55; the status
     * icons sit at top+10, at x left+35 and left+55.
     */
    @Override
    public void set(float size, float padding) {
        super.set(size, padding);
        float half = padding / 2f;
        float textSize = half * 3f;
        messagePaint.setTextSize(textSize);
        sumX = avgX = area.left + (4f * padding) - (half);
        avgY = area.top + (4f * padding) + textSize - (half);
        sumY = avgY + 2f * padding;
        bitmapSize = textSize;
        sumBitmapX = avgBitmapX = area.left + padding;
        avgBitmapY = area.top + 3f * padding + half;
        sumBitmapY = avgBitmapY + 2f * padding;
        tubeBitmapX = area.left + 3f * padding + half;
        drugBitmapX = tubeBitmapX + 2f * padding;
        drugBitmapY = tubeBitmapY = area.top + padding;
    }

    /**
     * Returns the cached bitmap for id, decoding and caching it when there is no entry or the soft
     * reference was cleared; w and h apply only when decoding, so a later call for the same id
     * gets the size decoded first.
     */
    public static Bitmap optionBitmap(int id, float w, float h) {
        SoftReference<Bitmap> ref = mCache.get(id);
        Bitmap bitmap;
        if (ref == null) {
            bitmap = optionCreate(id, (int) w, (int) h);
            mCache.put(id, new SoftReference<>(bitmap));
        } else {
            bitmap = ref.get();
            if (bitmap == null) {
                bitmap = optionCreate(id, (int) w, (int) h);
                mCache.put(id, new SoftReference<>(bitmap));
            }
        }
        return bitmap;
    }

    private static Bitmap optionCreate(int id, int w, int h) {
        return BitmapUtil.fromResource(AppAgentX.getApplication(), id, w, h);
    }

    /**
     * Writes straight into entry.otherDate, so entry must already be assigned through
     * render(SSTCalendarCellEntry); the change is always reported as handled.
     */
    @Override
    public boolean onChange(DayStatsticsEntry data) {
        entry.otherDate = data;
        refresh();
        return true;
    }

    public Object getOtherData() {
        return entry.otherDate;
    }
}
