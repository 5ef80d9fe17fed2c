// Stand-in for SuspensionIndexBar (renamed indexlib), not served here; see the class comment.
package indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import indexlib.IndexBar.widget.IndexBar;
import so.ttq.domain.bean.other.AtuserInfoBean;

/**
 * Stand-in for the renamed SuspensionIndexBar's SuspensionDecoration (indexlib.*, no source here):
 * a letter title above the first user of each letter, and the current letter's title held at the
 * top of the list while it scrolls.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<AtuserInfoBean> datas;
    private final int titleHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuspensionDecoration(Context context, List<AtuserInfoBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (28 * density);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<AtuserInfoBean> datas) {
        this.datas = datas;
        return this;
    }

    /**
     * The tag of each user is worked out here by IndexBar.tagOf, unlike the library's decoration,
     * where every item supplies its own tag and can also hide its title.
     */
    private boolean startsGroup(int position) {
        return position >= 0 && position < datas.size()
                && (position == 0 || !IndexBar.tagOf(datas.get(position)).equals(IndexBar.tagOf(datas.get(position - 1))));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (startsGroup(parent.getChildAdapterPosition(view))) outRect.set(0, titleHeight, 0, 0);
    }

    private void drawTitle(Canvas canvas, RecyclerView parent, int bottom, String tag) {
        paint.setColor(Color.rgb(0xF2, 0xF2, 0xF2));
        canvas.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
        paint.setColor(Color.rgb(0x66, 0x66, 0x66));
        canvas.drawText(tag, parent.getPaddingLeft() + titleHeight / 2f, bottom - (titleHeight - paint.getTextSize()) / 2f - paint.descent() / 2f, paint);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) drawTitle(canvas, parent, child.getTop(), IndexBar.tagOf(datas.get(position)));
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= datas.size()) return;
        int bottom = parent.getPaddingTop() + titleHeight;
        if (startsGroup(position + 1) && first.getBottom() < bottom) bottom = first.getBottom();
        drawTitle(canvas, parent, bottom, IndexBar.tagOf(datas.get(position)));
    }
}
