/*
 * Fixes the parent's gap at 1 pixel and the paint at an opaque light grey. Because that colour is
 * not 0, onDraw always paints the line.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.graphics.Color;

/**
 * @ 用户列表的分隔线: 1 像素浅灰线
 */
public class AtUserDividerItemDecoration extends DividerItemDecoration {

    public AtUserDividerItemDecoration(Context context, int orientation) {
        super(context, orientation, 1, Color.parseColor("#E5E5E5"));
    }
}
