/*
 * Click span that passes its stored member id to the listener, when one is set.
 */
package so.ttq.v3.activites.community.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CommunityAitClickSpan extends ClickableSpan {
    /**被@人的id*/
    private long memberId;
    private OnCommunityMemberClickListener mOnMemberClickListener;

    public CommunityAitClickSpan(long memberId, OnCommunityMemberClickListener listener) {
        this.memberId = memberId;
        this.mOnMemberClickListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mOnMemberClickListener != null) {
            mOnMemberClickListener.onMemberClick(memberId);
        }
    }

    /**
     * Leaving this empty skips ClickableSpan's default link color and underline, so the text keeps
     * its current look.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // 不改变文字的绘制样式
    }
}
