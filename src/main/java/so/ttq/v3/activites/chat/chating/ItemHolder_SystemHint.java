/*
 * Shows system hint rows by hiding the icon, upload and content modules and showing only the hint
 * module. The hint text comes from a shared delete flag, a recall state or the message text. The
 * two-argument constructor marks withdrawn rows, which keep the time module and refresh it.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.Config;

class ItemHolder_SystemHint extends AbstarctChatingHolder {

    private boolean wwithdraw;
    /**
     * Static, so it is shared by every instance: while it is 1, every hint holder shows an empty
     * hint on refresh.
     */
    public static int DEL_MSG = 0;


    ItemHolder_SystemHint(View view) {
        super(view);
        mIconModule.show(false);
        mTimeModule.show(false);

        mUploadModule.show(false);

        mHintModule.show(true);

        V.showVorGone(mContentModule, false);
    }
    ItemHolder_SystemHint(View view,boolean withdraw) {
        super(view);
        wwithdraw = withdraw;
        mIconModule.show(false);

        mUploadModule.show(false);

        mHintModule.show(true);

        V.showVorGone(mContentModule, false);
    }

    /**
     * 刷新view
     */
    @Override
    public void refresh() {

        if (wwithdraw){
            refreshTime();
        }

        if (DEL_MSG == 1) {
            mHintModule.showHint("");
        } else if (get().msgEntity().getDelState() == 16) {
            if (get().userId() == Config.User.memberID() && get().platform() == 1) {
                mHintModule.showHint("您撤回了一条消息！");
                mHintModule.showEdit(get().contentType() == 1 && (System.currentTimeMillis() - get().sendTime()) < (1000 * 60 * 5));
            } else {
                mHintModule.showHint(get().userNickname() + "撤回了一条消息！");
            }
        } else {
            ContentText value = get().castContent();
            mHintModule.showHint(value.text());
        }
    }
}
