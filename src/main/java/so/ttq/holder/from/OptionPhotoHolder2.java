/*
 * Multi-photo row. photoEntry.path holds comma-separated paths, which are split into pathsArr and
 * shown in a horizontal list by RecordPhotoAdapter. The album and AI-album buttons set the pick
 * mode and ask the manager to select this holder. onSelected refuses when six paths are already
 * stored; otherwise getFocus marks the row selected, becomes the activity's current holder and
 * opens the chooser for the chosen mode. clearFocus removes the selection mark.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.other.RecordPhotoAdapter;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.ui.layout.WrapContentLinearLayoutManager;
import so.ttq.v3.activites.Record.EditRecordv3;

public class OptionPhotoHolder2 extends BasePositionHolderImp<RecordEntry, RelativeLayout> implements RecordEditSelectableManager.Selecter {
    /**
     * Pick modes set by the two buttons. type starts at 0, which matches neither mode, so getFocus
     * opens no chooser until a button has been pressed.
     */
    static final int TYPE_ALBUM = 0x01 ;
    static final int TYPE_AI_ALBUM = 0x02 ;
    public  static final int HOLDER_TYPE = 1 << 7;
    public View albumImv;
    public View aiAlbumImv;
    private RecyclerView recycler_img;
    /**
     * The same list instance is given to the adapter, so refresh changes it in place and then
     * notifies the adapter.
     */
    private List<String> pathsArr;
    private RecordPhotoAdapter photoAdapter;
    private  int type = 0;
    private View selectedView;
    private final RecordEditSelectableManager manager;

    public OptionPhotoHolder2(Context context, RecordEditSelectableManager manager, RecyclerView rcv) {
        super(context,rcv);
        sortFlag = HOLDER_TYPE;
        this.manager = manager;
    }

    @Override
    protected View createView(Context context) {
        // Created before the adapter, because the adapter is built around this list.
        pathsArr =new ArrayList<>();
        View v = LayoutInflater.from(context).inflate(R.layout.include_photo_of_record2,null);
        ((TextView)v.findViewById(R.id.id_item_textview_01)).setText(ResourcesUtil.getString(R.string.common_photo));
        recycler_img =  v.findViewById(R.id.recycler_img);
        recycler_img.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));
        recycler_img.setAdapter(photoAdapter =new RecordPhotoAdapter(mContext,pathsArr));

        albumImv = v.findViewById(R.id.app_album_imv);
        aiAlbumImv = v.findViewById(R.id.app_ai_album_imv);
        v.setOnClickListener(this);
        selectedView =  v.findViewById(R.id.id_item_view_01);
        albumImv.setOnClickListener(v1 -> { disposeOpenAlbum ();});
        aiAlbumImv.setOnClickListener(v1 -> { disposeOpenAiAlbum ();});
        return v;
    }

    private void disposeOpenAiAlbum() {
        type = TYPE_AI_ALBUM;
        if(manager != null)
            manager.setSelected(this);
    }

    private void disposeOpenAlbum() {
        type = TYPE_ALBUM;
        if(manager != null)
            manager.setSelected(this);
    }

    @Override
    public void onCancal() {

    }

    @Override
    public void refresh() {
        // For example, "a.jpg,b.jpg" becomes [a.jpg, b.jpg] in the list. With an empty path, this
        // branch only notifies the record's observers.
        if(!TextUtils.isEmpty(((RecordEntry)mData).photoEntry.path)){
            pathsArr.clear();
            photoAdapter.setPhotoEntry(((RecordEntry)mData).photoEntry);
            String[] split = ((RecordEntry)mData).photoEntry.path.split(",");
            for(int i = 0;i<split.length;i++){
                pathsArr.add(split[i]);
            }
            photoAdapter.notifyDataSetChanged();
        }else{
            mData.notifyAllObserver(this);
        }
    }

    @Override
    public boolean isEmpty() {
        return this.mData==null || this.mData.photoEntry==null || TextUtils.isEmpty(this.mData.photoEntry.path);
    }

    @Override
    public void onSelected() {
        // Counts photos by splitting on commas and blocks exactly six. A null path skips the
        // check, and an empty string splits into one part.
        String path = this.getData().photoEntry.path;
        if(path != null &&path.split(",").length == 6){
            Toast.makeText(mContext, "可选图片不能超过6张", Toast.LENGTH_SHORT).show();
            return;
        }
        getFocus();
    }

    @Override
    public void getFocus() {
        super.getFocus();
        BasePostionHolder curHolder = ((EditRecordv3)mContext).getCurHolder();
        if(curHolder != null)
            curHolder.clearFocus(true);
        // The row's indicator view is marked selected until clearFocus unmarks it.
        selectedView.setSelected(true);
        ((EditRecordv3) mContext).setCurHolder(this);
        // In album mode the chooser is asked for the remaining slots, computed from the last
        // refresh. For example, two shown photos leave 6 - 2 = 4. AI-album mode always passes 2
        // and 1.
        if(TYPE_ALBUM == type){
            ((EditRecordv3)mContext). openRecordPhotoChooser(1,6 - pathsArr.size() );
        }else if(TYPE_AI_ALBUM  == type){
            ((EditRecordv3)mContext). openRecordPhotoChooser(2,1);
        }
    }

    @Override
    public void clearFocus(boolean closeSoft) {
        super.clearFocus(closeSoft);
        selectedView.setSelected(false);
    }
}
