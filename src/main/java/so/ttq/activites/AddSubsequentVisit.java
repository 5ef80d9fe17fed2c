/*
 * Screen for adding, editing or deleting a return visit record made of a photo grid and a remark.
 * An existing record may arrive in the "data" extra and seed the grid with its photo paths.
 * `mResults` backs the grid and ends with the "addMember" marker cell while there is room for more
 * photos. Saving uploads only newly picked local paths together with the ids of server photos the
 * user removed. Saving and deleting both run on a worker thread and, on success, finish the screen
 * with RESULT_OK.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.R;
import so.ttq.adapter.imp.GdAdapter;
import so.ttq.domain.bean.SubsequentVisitDataObjBean;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.post.PostDeleteReturnVisitRecording;
import so.ttq.protocol.iprivate.post.PostSaveReturnVisitRecording;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.base.activity.BasisSwipeActivity;

/**添加复诊记录*/
public class AddSubsequentVisit extends BasisSwipeActivity implements View.OnClickListener, AdapterView.OnItemClickListener,GdAdapter.DeleteImg{
	/**
	 * Caps the grid entries; the "addMember" marker is appended only while the list is shorter
	 * than this.
	 */
	public static final int MAX_NUM_PHOTO = 8;
	private static final int PICK_PHOTO = 1;
	private ImageButton id_photo_Left_Bt;
	private TextView id_photo_right_tv;
	private GridView gd;
	/**
	 * Existing server photos come first, then locally picked paths, then optionally the
	 * "addMember" marker. `deleteImg` depends on this order.
	 */
	private List<String> mResults = new ArrayList<String>();
	public GdAdapter mAdapter;
	public Map<String, Bitmap> imageMap;
	private EditText subsequent_visit_remark;//复诊备注
	public List<String> commitFilePaths;
	/**
	 * Rebuilt on every save with only the local, not yet uploaded paths.
	 */
	private ArrayList<String> blist = new ArrayList<String>();
	private SubsequentVisitDataObjBean subsequentVisitDataObjBean;
	private AlertDialog mDialog;
	private LinearLayout lin_edit;//删除,编辑是否显示
	private TextView tv_delete,tv_edit;
	/**
	 * Stays 0 when no record with a photo list was passed in; both the save and delete requests
	 * send it.
	 */
	private int rvID;//复诊记录id
	/**
	 * Ids of server photos removed through `deleteImg`, sent with the save request.
	 */
	public List<Integer> mDeleteIds;
	private boolean isInEditMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_return_visit_recording);
		imageMap = new HashMap<String, Bitmap>();
		mDeleteIds = new ArrayList<Integer>();
		commitFilePaths = new ArrayList<String>();
		// `initView` must run before `getIntentData`, because that method sets the visibility of
		// `lin_edit` and the remark text.
		initView();
		getIntentData();//先执行
		// Tag 4 sets delete tag 0; tag 5 sets delete tag 123 and makes the remark editable; any
		// other value leaves the adapter as constructed.
		int intExtra = getIntent().getIntExtra("tag",0);
		// Built after `getIntentData` so the list already holds the record's photos and the
		// marker.
		mAdapter = new GdAdapter(this, mResults, this);
		if(intExtra==4){
			mAdapter.setDeleteTag(0);
		}else if(intExtra==5){
			mAdapter.setDeleteTag(123);
			subsequent_visit_remark.setFocusable(true);
			subsequent_visit_remark.setFocusableInTouchMode(true);
		}
		gd.setAdapter(mAdapter);
	}

	public void getIntentData(){
		// Photos are loaded, `rvID` is set and the edit/delete bar is shown only when the record
		// and its photo list are both present.
		subsequentVisitDataObjBean = (SubsequentVisitDataObjBean) getIntent().getSerializableExtra("data");
		if(subsequentVisitDataObjBean!=null&&subsequentVisitDataObjBean.picList!=null){
			rvID = subsequentVisitDataObjBean.id;
			for(int i=0;i<subsequentVisitDataObjBean.picList.size();i++){
				mResults.add(subsequentVisitDataObjBean.picList.get(i).src_photo);
			}
			lin_edit.setVisibility(View.VISIBLE);
		}else{
			lin_edit.setVisibility(View.GONE);
		}
		// With 3 photos the list becomes 4 entries including the marker; with 8 photos no marker
		// is added, so no add cell appears.
		if(mResults.size() ==0 ||mResults.size() < MAX_NUM_PHOTO){//添加最后一个图片
			mResults.add("addMember");
		}
		if(subsequentVisitDataObjBean !=null&&subsequentVisitDataObjBean.memo!=null){
			subsequent_visit_remark.setText(subsequentVisitDataObjBean.memo);
		}
	}
	
	void initView() {
		tv_delete = (TextView) findViewById(R.id.tv_delete);
		tv_edit = (TextView) findViewById(R.id.tv_edit);
		lin_edit = (LinearLayout) findViewById(R.id.lin_edit);
		gd = (GridView) findViewById(R.id.gd_add);
		id_photo_Left_Bt = (ImageButton) findViewById(R.id.id_photo_Left_Bt);
		id_photo_right_tv = (TextView) findViewById(R.id.id_photo_right_tv);
		subsequent_visit_remark = (EditText) findViewById(R.id.subsequent_visit_remark);
		id_photo_Left_Bt.setOnClickListener(this);
		id_photo_right_tv.setOnClickListener(this);
		gd.setOnItemClickListener(this);
		tv_edit.setOnClickListener(this);
		tv_delete.setOnClickListener(this);
	}

	/**
	 * 启动方法
	 * 
	 * @param context
	 *            当前Activity对象
	 */
	public static void into(Activity context,int tag) {
		// Request code 17 lets the caller recognise this screen's result.
		Intent intent = new Intent(context, AddSubsequentVisit.class);
		intent.putExtra("tag",tag);
		context.startActivityForResult(intent, 17);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_photo_Left_Bt:
				scrollToFinishActivity();

				break;
			case R.id.id_photo_right_tv:

				getHttp();
				break;
			// Switches the adapter to delete tag 110, makes the remark editable and hides the
			// edit/delete bar.
			case R.id.tv_edit:
				if(mAdapter != null){
					mAdapter.setDeleteTag(110);
					mAdapter.notifyDataSetChanged();

				}
				isInEditMode = true;
				subsequent_visit_remark.setFocusable(true);
				subsequent_visit_remark.setFocusableInTouchMode(true);
				lin_edit.setVisibility(View.GONE);
				break;
			case R.id.tv_delete:
				lin_edit.setVisibility(View.GONE);
				// The dialog's two text views route back into this `onClick`: 02 cancels and
				// restores the bar, 03 dismisses and deletes.
				View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_record, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setView(view);
				ViewUtil.$(view, R.id.id_dialog_textview_02).setOnClickListener(this);
				ViewUtil.$(view, R.id.id_dialog_textview_03).setOnClickListener(this);
				mDialog = builder.show();
				break;
			case R.id.id_dialog_textview_02:
				if (mDialog != null&&mDialog.isShowing()) {
					mDialog.dismiss();
				}
				lin_edit.setVisibility(View.VISIBLE);
				break;
			case R.id.id_dialog_textview_03:
				if (mDialog != null&&mDialog.isShowing()) {
					mDialog.dismiss();
				}
				deleteHttp();//联网删除
				break;
		}
	}
	void deleteHttp(){
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				PostDeleteReturnVisitRecording postDeleteReturnVisitRecording =
						new PostDeleteReturnVisitRecording(AddSubsequentVisit.this,rvID);
				// `submit` runs on the worker thread; the result and finish calls are posted back
				// to the UI thread.
				if (postDeleteReturnVisitRecording.submit()) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setResult(RESULT_OK, new Intent());
							scrollToFinishActivity();
						}
					});
				}else{
					THintUtil.t(postDeleteReturnVisitRecording.getDataPackage().message + "");
				}

			}
		});
	}


	void getHttp(){
		// A size of 1 or less means the list is empty or holds only the marker, i.e. no photos are
		// selected.
		if(mResults.size() <=1){
			THintUtil.t("请先选择复诊记录图片");
			return;
		}
		// 只提交新选择的本地图片
		blist.clear();
		if(mResults.size() !=0){
			for(int i =0;i<mResults.size();i++){
				// Skips the marker and any path containing "http", treating those as already
				// uploaded server photos.
				if(!mResults.get(i).equals("addMember")&&mResults.get(i).indexOf("http")==-1){
					blist.add(mResults.get(i));
				}
			}
		}
		// The progress dialog is dismissed after the request completes, on both success and
		// failure.
		final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
		dialog.show();
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				// The remark is read on the worker thread, and the request receives the local
				// paths, the deleted server ids and `rvID`.
				final PostSaveReturnVisitRecording postSaveReturnVisitRecording =
						new PostSaveReturnVisitRecording(AddSubsequentVisit.this,
								subsequent_visit_remark.getText().toString().trim(), blist,mDeleteIds,rvID,0);
				if (postSaveReturnVisitRecording.submit()) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setResult(RESULT_OK, new Intent());
							scrollToFinishActivity();
						}
					});

				}else{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							THintUtil.t(postSaveReturnVisitRecording.getDataPackage().message+"");
							// On failure the edit/delete bar is shown again so the user can retry
							// or delete.
							lin_edit.setVisibility(View.VISIBLE);
						}
					});

				}
				DialogHelper.dismissDialog(AddSubsequentVisit.this, dialog);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the trailing marker opens the selector with 9 minus the list size as the
		// remaining count. For example, 3 photos plus the marker give size 4 and a count of 5,
		// which is 8 minus 3.
		if(mResults.size() == position+1&&mResults.get(position).equals("addMember")){
			PhotoSelectorAcitivty.into(this, 2,4,9 - mResults.size(), 0,0,0,0);
		}else{
			// The marker is removed before previewing. Because it is last, the positions of the
			// remaining photos still match the grid.
			final boolean b = mResults.get(mResults.size() - 1).equals("addMember");
			if (b) {
				List<String> list = new ArrayList<String>();
				list.addAll(mResults);
				list.remove(list.size()-1);
				PhotoPreviewActivity.into(this, list.toArray(new String[list.size()]), position);
			}else{
				PhotoPreviewActivity.into(this, mResults.toArray(new String[mResults.size()]), position);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Picked paths are read only for request code 600 with RESULT_OK and a non-empty list.
		if (requestCode == 600) {
			if (RESULT_OK == resultCode) {
				List<String> list = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
				if (list != null && list.size() != 0) {
					showResult(list);
				}
			}
		}
	}

	private void showResult(List<String> list) {
		//删除掉加号
		if(mResults.size() != 0){
			// Drops the last entry so the new paths follow the existing photos; the marker is then
			// re-added if there is room.
			mResults.remove(mResults.size()-1);
		}
		mResults.addAll(list);
		//添加加号
		if (mResults.size() < MAX_NUM_PHOTO) {
			mResults.add("addMember");
		}
		// A fresh adapter with delete tag 123 is installed for the merged list.
		mAdapter = new GdAdapter(this, mResults, this);
		mAdapter.setDeleteTag(123);
		gd.setAdapter(mAdapter);
	}

	//删除图片
	@Override
	public void deleteImg(int position) {
		// Positions below the remaining server photo count are server photos, because those sit
		// first in `mResults`. With 3 server photos, deleting position 1 records that photo's id
		// and shrinks `picList` to 2, keeping it aligned with the grid.
		if(subsequentVisitDataObjBean!=null&&position<subsequentVisitDataObjBean.picList.size()){
			mDeleteIds.add(Integer.parseInt(subsequentVisitDataObjBean.picList.get(position).id));
			subsequentVisitDataObjBean.picList.remove(position);
		}

		// Position -1 removes nothing from the grid list.
		if(position != -1){
			mResults.remove(position);
		}
		if(mAdapter != null){
			mAdapter.notifyDataSetChanged();
		}

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the bitmap map and drops the reference when the screen is destroyed.
		imageMap.clear();
		imageMap = null;
	}
}
