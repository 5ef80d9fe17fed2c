/*
 * Single-photo row for the record editor. Its image comes from mData.photoEntry.path through
 * GlideHelper, and a delete button clears it. Tapping the row previews an existing photo. With no
 * photo, the tap asks the manager to select this holder, and onSelected then opens the
 * EditRecordv3 photo chooser with arguments 1 and 1. Unlike the other holders here, it sets no
 * sortFlag.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.helper.imageload.GlideHelper;

public class OptionPhotoHolder extends BasePostionHolder<RecordEntry, RelativeLayout> implements RecordEditSelectableManager.Selecter {
    ImageView img_iv ;
    private View id_button_01;
    private final RecordEditSelectableManager manager;

    public OptionPhotoHolder(Context context, RecordEditSelectableManager manager) {
        super(context);
        this.manager = manager;
    }

    @Override
    protected View createView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.include_photo_of_record,null);
        img_iv =  v.findViewById(R.id.img_iv);
        id_button_01 =  v.findViewById(R.id.id_button_01);
        v.setOnClickListener(this);
        id_button_01.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        if(id_button_01 == view){
            mData.photoEntry.path = "";
            // The image is cleared here because refresh's empty branch only hides the button and
            // never touches the image.
            img_iv.setImageDrawable(null);
            refresh();
        }else{
            if(!TextUtils.isEmpty(mData.photoEntry.path)){
                PhotoPreviewActivity.into(mContext,mData.photoEntry.path);
            }else{
                // With no manager, a tap on an empty row does nothing.
                if(manager != null)
                    manager.setSelected(this);
            }
        }
    }

    @Override
    public void onCancal() {

    }

    @Override
    public void refresh() {
        if(!TextUtils.isEmpty(mData.photoEntry.path)){
            id_button_01.setVisibility(View.VISIBLE);
            id_button_01.setEnabled(true);
            GlideHelper.displaySpecial(mContext,mData.photoEntry.path,img_iv);
        }else{
            id_button_01.setVisibility(View.INVISIBLE);
            id_button_01.setEnabled(false);
        }
    }

    @Override
    public void onSelected() {
        if(mContext instanceof EditRecordv3){
            ((EditRecordv3)mContext). openRecordPhotoChooser(1,1);
        }
    }
}
