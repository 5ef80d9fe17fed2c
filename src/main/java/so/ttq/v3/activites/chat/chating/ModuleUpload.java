/*
 * Shows a row's sending state. An upload state of 1 shows progress; a state of 0 shows nothing
 * when the offline state is 0 and shows the error view otherwise. Tapping the error view calls the
 * bound retry callback with the current item.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;

class ModuleUpload extends AbstarctModule implements View.OnClickListener {

    private final View mGroup;
    private final View mUpload;
    private final View mError;
    private OnTryAgainSendCallback mTryAgain;

    ModuleUpload(View itemView) {
        super(itemView);
        mGroup = itemView.findViewById(R.id.v3_item_chatingmsg_upload_module);
        mUpload = itemView.findViewById(R.id.v3_item_chatingmsg_uploading);
        mError = itemView.findViewById(R.id.v3_item_chatingmsg_error);
        mError.setOnClickListener(this);
    }

    @Override
    public void refresh() {
        ChatingMsgItem value = get();
        // Upload states other than 0 and 1 leave the views as the previous message set them.
        switch (value.uploadState()) {
            case 1:
                showLoading();
                break;
            case 0:
                if (value.offlineState() == 0) {
                    hide();
                } else {
                    showError();
                }
                break;
        }
    }

    private void showLoading() {
        V.showVorGone(mGroup, true);
        V.showVorGone(mUpload, true);
        V.showVorGone(mError, false);
    }

    private void showError() {
        V.showVorGone(mGroup, true);
        V.showVorGone(mUpload, false);
        V.showVorGone(mError, true);
    }

    private void hide() {
        V.showVorGone(mGroup, false);
        V.showVorGone(mUpload, false);
        V.showVorGone(mError, false);
    }

    @Override
    public void onClick(View v) {
        // With no callback bound or no item, the tap is ignored; the cast requires the bound item
        // to be a ChatingMsg.
        if (mTryAgain != null && get() != null) {
            mTryAgain.onTryAgain((ChatingMsg) get());
        }
    }

    public void bindTryAgain(OnTryAgainSendCallback tryAgain) {
        mTryAgain = tryAgain;
    }

    public void show(boolean show) {
        V.showVorGone(mGroup, show);
    }
}
