/*
 * Settings row that shows the size of the photo cache directory and clears the caches after the
 * user confirms in a dialog. click handles both the row tap and the two dialog buttons, telling
 * them apart by view id. Confirming dismisses the dialog, runs performDemand and marks the clear
 * as done. refresh then reports zero.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.manager.FileManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.bumptech.glide.Glide;

import so.ttq.FileCatalog;
import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.ItemHolderOfType1;

/**
 * 清除缓存
 */
public class ClearCacheHolder extends ItemHolderOfType1 {

    private Dialog dialog;
    private AlertDialog mDialog;
    /**
     * Once true, refresh reports 0 without rescanning the directory, which the background delete
     * may still be emptying.
     */
    private boolean clearUpOk = false;
    
    public ClearCacheHolder(Context mContext) {
        super(mContext, R.string.item_message_clearcache,true,true);
    }

    @Override
    public void refresh() {
        long size = 0;
        if(!clearUpOk){
            size = FileManager.getFileSizes(FileCatalog.Cache.cachePhotoDir(mContext));
        }
        this.subTitle.setText(FileManager.formatSize(size));
    }

    @Override
    protected void click(View v) {
        // This holder is the listener for the row and for both dialog buttons. Any id other than
        // the two buttons is treated as a row tap that opens the dialog.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                break;
            case R.id.tv_ok:
                // Because of the isShowing check and the reset of mDialog to null, a second tap on
                // ok after dismissal does nothing.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                    // mContext must be an Activity here, or the cast throws.
                    performDemand((Activity)mContext);
                    clearUpOk = true;
                    refresh();
                }
                break;
            default:
                //清除缓存
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_layout, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setView(view);
                ViewUtil.$(view, R.id.tv_cancel).setOnClickListener(this);
                ViewUtil.$(view, R.id.tv_ok).setOnClickListener(this);
                mDialog = builder.show();
                break;
        }
    }

    public static void performDemand(final Activity context){
        final Dialog dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR,4);
        DialogHelper.showDialog(context,dialog);
        // This must be called on the main thread
        Glide.get(context).clearMemory();
        // Disk clearing, dialog dismissal and directory deletion run in that order on a worker
        // thread, after the memory cache was cleared on the calling thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // This must be called on a background thread
                Glide.get(context).clearDiskCache();
                DialogHelper.dismissDialog(context,dialog);
                FileManager.deleteDir(FileCatalog.Cache.cachePhotoDir(context),null,true);
            }
        });
    }

}
