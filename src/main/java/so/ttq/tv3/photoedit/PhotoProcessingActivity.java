/*
 * Runs a photo editing screen that loads the image at the path passed in the "uri" extra into
 * gpuimage and stacks a drawable overlay and a text-sticker overlay over it, sized to the image as
 * displayed. The first radio button shows sticker items, the second shows colour filters, and the
 * third shows tools for rotate, crop, text and mosaic. Each redraw of the base image decodes the
 * current file path uri1 again, applies the current floats matrix through GrayFilter and then the
 * current rotation, so filter and rotation combine from the file rather than stacking on each
 * other. Crop and mosaic commits write new files and point uri1 at them. The menu's commit item
 * flattens background, overlay effects and text into one bitmap, saves it in the background and
 * returns newUri and oldUri to the caller, which opens this screen through into() once permissions
 * are granted.
 */
package so.ttq.tv3.photoedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.Date;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.other.BottomBarViewAdapter;
import so.ttq.adapter.other.FilterAdapter;
import so.ttq.dialog.imp.PpInputDialog;
import so.ttq.tv3.photoedit.crop.Crop;
import so.ttq.tv3.photoedit.customview.BitmapUtil;
import so.ttq.tv3.photoedit.customview.ImageViewDrawableOverlay;
import so.ttq.tv3.photoedit.customview.MosaicView;
import so.ttq.tv3.photoedit.customview.TextStickerView;
import so.ttq.tv3.photoedit.filter.GrayFilter;
import so.ttq.tv3.photoedit.filter.effect.FilterEffect;
import so.ttq.tv3.photoedit.filter.util.EffectUtil;
import so.ttq.tv3.photoedit.filter.util.FilterTool;
import so.ttq.utils.BitmapUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TFileUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.SystemCameraUtil;
import so.ttq.v4.permissions.PermissionTools;

/**
 * 图片编辑
 */
public class PhotoProcessingActivity extends AppActivity implements View.OnClickListener {
    /**
     * Request code used by the two-argument into(), so callers can match it in their own
     * onActivityResult.
     */
    public final static int REQUEST_CODE = 800;

    private ViewGroup drawArea;
    private HListView mHListView;
    private HListView mRecyclerview;
    private RadioGroup mRadioGroup;
    private RadioButton mRadioButton1,mRadioButton2,mRadioButton3;
    private LinearLayout layoutTool,layoutmosiccommit;
    private FrameLayout layoutbottom;

    private ImageViewDrawableOverlay mImageView;
    private TextStickerView mTextStickerView;
    private MosaicView mMosaicView;
    private ImageView gpuimage,imageviewCancel,imageviewCommit;
    private LinearLayout layoutXuanzhuan,layoutCaijian,layoutWenzi,layoutMosic,layoutbottomtool;
    private String uri1,uri;
    private View overlay,textoverlay;
    private BottomBarViewAdapter recyclerViewAdapter;
    private List<FilterEffect> filters;
    private FilterAdapter adapter;
    /**
     * Degrees applied on each redraw, cycling through 0, 90, 180 and 270.
     */
    private int rotation = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uri1 = getIntent().getStringExtra("uri");
        uri ="file://"+uri1;
        setContentView(R.layout.activity_photoprocessing);
        setTitleText(R.string.pp_str_title);

        gpuimage = (ImageView) findViewById(R.id.gpuimage);
        gpuimage.setImageBitmap(BitmapUtil.getImage(this,uri1));

        mMosaicView = (MosaicView) findViewById(R.id.mosaicview);
        drawArea = (ViewGroup) findViewById(R.id.drawing_view_container);
        // Must run after gpuimage and drawArea are assigned, because initView adds the overlays to
        // drawArea and posts work onto gpuimage.
        initView();

        mRecyclerview = (HListView) findViewById(R.id.id_recyclerview);
        mHListView = (HListView) findViewById(R.id.id_hlistView);


        mRadioGroup = (RadioGroup) findViewById(R.id.id_radiogroup);
        mRadioButton1 = (RadioButton) findViewById(R.id.radio_button_1);
        mRadioButton2 = (RadioButton) findViewById(R.id.radio_button_2);
        mRadioButton3 = (RadioButton) findViewById(R.id.radio_button_3);
        layoutTool =	(LinearLayout) findViewById(R.id.id_linearlayout_tool);

        layoutXuanzhuan = (LinearLayout) findViewById(R.id.id_linearlayout_xuanzhuan);
        layoutCaijian = (LinearLayout) findViewById(R.id.id_linearlayout_chajian);
        layoutWenzi = (LinearLayout) findViewById(R.id.id_linearlayout_wenzi);
        layoutMosic = (LinearLayout) findViewById(R.id.id_linearlayout_mosic);
        layoutbottom = (FrameLayout) findViewById(R.id.id_linearlayout_bottom);

        layoutmosiccommit =	(LinearLayout) findViewById(R.id.id_linearlayout_mosic_commit);
        layoutbottomtool =	(LinearLayout) findViewById(R.id.id_linearlayout_bottom_tool);
        imageviewCancel = (ImageView) findViewById(R.id.id_imageview_cancel);
        imageviewCommit = (ImageView) findViewById(R.id.id_imageview_commit);




        layoutXuanzhuan.setOnClickListener(this);
        layoutCaijian.setOnClickListener(this);
        layoutWenzi.setOnClickListener(this);
        layoutMosic.setOnClickListener(this);
        imageviewCancel.setOnClickListener(this);
        imageviewCommit.setOnClickListener(this);


        // The listener is attached before the first button is checked, so that setChecked(true)
        // fires onCheckedChanged and builds and shows the sticker list on start.
        ininEvent();
        mRadioButton1.setChecked(true);
    }

    private void initView() {
        EffectUtil.clear();
        overlay = LayoutInflater.from(this).inflate(R.layout.view_drawable_overlay, null);
        mImageView = (ImageViewDrawableOverlay)overlay.findViewById(R.id.drawable_overlay);
        drawArea.addView(overlay);
        textoverlay = LayoutInflater.from(this).inflate(R.layout.view_drawable_textoverlay, null);
        mTextStickerView= (TextStickerView)textoverlay.findViewById(R.id.drawable_textoverlay);
        drawArea.addView(textoverlay);


        // Posted so that showWH runs after layout, when gpuimage's image matrix holds the real fit
        // scale instead of its initial value.
        gpuimage.post(new Runnable() {
            @Override
            public void run() {
                showWH();
            }
        });

        // Filter previews are built on a worker thread from a fresh decode; until that finishes,
        // filters is null and the filter tab has nothing to show.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                filters = FilterTool.getFilter(BitmapUtil.getImage(PhotoProcessingActivity.this,uri1));
            }
        });

    }

    private void ininEvent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId== R.id.radio_button_1){
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mHListView.setVisibility(View.GONE);
                    layoutTool.setVisibility(View.GONE);
                    gpuimage.setVisibility(View.VISIBLE);
                    mImageView.setVisibility(View.VISIBLE);
                    mMosaicView.setVisibility(View.GONE);
                    // The sticker adapter is created once, on the first visit to this tab, and is
                    // then reused.
                    if(recyclerViewAdapter==null){
                        recyclerViewAdapter = new BottomBarViewAdapter(PhotoProcessingActivity.this,mImageView);
                        mRecyclerview.setAdapter(recyclerViewAdapter);
                    }
                }else if(checkedId== R.id.radio_button_2){
                    mRecyclerview.setVisibility(View.GONE);
                    mHListView.setVisibility(View.VISIBLE);
                    layoutTool.setVisibility(View.GONE);
                    gpuimage.setVisibility(View.VISIBLE);
                    mImageView.setVisibility(View.VISIBLE);
                    mMosaicView.setVisibility(View.GONE);
                    // When filters is not ready yet, the tab shows no new adapter; once it is
                    // ready, a new FilterAdapter is built on every visit.
                    if(filters!=null){
                        adapter = new FilterAdapter(PhotoProcessingActivity.this, filters,uri1);
                        mHListView.setAdapter(adapter);
                    }
                }else {
                    mRecyclerview.setVisibility(View.GONE);
                    mHListView.setVisibility(View.GONE);
                    layoutTool.setVisibility(View.VISIBLE);
                }
            }
        });


        mHListView.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(
                    it.sephiroth.android.library.widget.AdapterView<?> parent,
                    View view, final int position, long id) {
                // Keeping the chosen matrix in floats lets later rotate, crop and mosaic redraws
                // reapply the same filter.
                floats = filters.get(position).getFloats();
                // Decoding uri1 again means each filter applies to the unfiltered file, so
                // choosing two filters in a row replaces the first instead of combining with it.
                gpuimage.setImageBitmap(photoRotate(GrayFilter.changeToGray(BitmapUtil.getImage(PhotoProcessingActivity.this,uri1), floats),rotation));

                // Marks only the tapped filter as checked so the adapter highlights exactly one
                // item.
                for (int i = 0; i < filters.size(); i++) {
                    if(i==position){
                        filters.get(position).setCheck(true);
                    }else{
                        filters.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Twenty values in four rows of five, with ones at indexes 0, 6, 12 and 18, the identity form
     * of a 4x5 colour matrix; picking a filter replaces it.
     */
    private float[] floats = new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0,
            1, 0, 0, 0, 0, 0, 1, 0 };

    //中间处理图片适应
    private void showWH(){
        // Takes the drawable's bounds as the unscaled image size and multiplies it by the view's
        // scale, so the overlays cover only the visible image and not the letterbox around it.
        int width = gpuimage.getDrawable().getBounds().width();
        int height = gpuimage.getDrawable().getBounds().height();
        //获取当前imageView的缩放比例
        Matrix imgMatrix = gpuimage.getImageMatrix();
        float[] values = new float[10];
        imgMatrix.getValues(values);
        // Index 0 and index 4 are the x and y scale entries of a 3x3 Matrix; for example, a
        // 1000x800 image shown at scale 0.5 gives overlays of 500x400, centred in the parent.
        float scaleX = values[0];
        float scaleY = values[4];
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(width*scaleX),(int)(height*scaleY));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTextStickerView.setLayoutParams(params);
        mImageView.setLayoutParams(params);
        overlay.setLayoutParams(params);
        textoverlay.setLayoutParams(params);
    }



    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.id_linearlayout_xuanzhuan){
            gpuimage.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            mTextStickerView.setVisibility(View.VISIBLE);
            // Example: from 270, adding 90 gives 360, which is wrapped back to 0, so the value
            // stays in the range 0 to 270.
            rotation +=90;
            if(rotation==360){
                rotation=0;
            }
            // Rebuilds from the file with the current filter and then rotates the result by the
            // new angle.
            gpuimage.setImageBitmap(photoRotate(GrayFilter.changeToGray(BitmapUtil.getImage(PhotoProcessingActivity.this,uri1), floats),rotation));
            // Rotating by 90 swaps the displayed width and height (1000x800 becomes 800x1000), so
            // the overlay sizes are recomputed.
            showWH();
        }else if(v.getId()==R.id.id_linearlayout_chajian){
            gpuimage.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            mTextStickerView.setVisibility(View.VISIBLE);
            // Starts a square crop into a newly created file path; the cropped result comes back
            // through onActivityResult with Crop.REQUEST_CROP.
            startPhotoZoom(Uri.parse(uri));
        }else if(v.getId()==R.id.id_linearlayout_wenzi){
            // The dialog and its commit listener are created only once and then reused on later
            // taps.
            if(dialog==null){
                dialog=new PpInputDialog(this);
                dialog.setCommitClickListener(new PpInputDialog.CommitOp() {
                    @Override
                    public void commitSuess(EditText mEditText, String inputText, String color) {
                        // Empty input leaves the existing sticker text and colour unchanged.
                        if(inputText.equals("")){
                            return;
                        }
                        mTextStickerView.setText(inputText);
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, so the dialog must supply a valid colour string.
                        mTextStickerView.setTextColor(Color.parseColor(color));
                    }
                });
            }

            mTextStickerView.setVisibility(View.VISIBLE);
            gpuimage.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            dialog.show();

        }else if(v.getId()==R.id.id_linearlayout_mosic){
            // Mosaic mode hides the image layers and the bottom bars, shows the cancel/commit bar,
            // and loads the mosaic view from uri1 with cleared strokes and erase turned off.
            mImageView.setVisibility(View.GONE);
            gpuimage.setVisibility(View.GONE);
            mTextStickerView.setVisibility(View.GONE);
            layoutbottom.setVisibility(View.GONE);
            layoutmosiccommit.setVisibility(View.VISIBLE);
            layoutbottomtool.setVisibility(View.GONE);
            mMosaicView.setVisibility(View.VISIBLE);
            mMosaicView.setSrcPath(this,uri1);
            mMosaicView.clear();
            mMosaicView.setErase(false);
        }else if(v.getId()==R.id.id_imageview_cancel){
            // Cancel restores the normal layers and bars without saving; the mosaic strokes are
            // not written anywhere.
            mImageView.setVisibility(View.VISIBLE);
            gpuimage.setVisibility(View.VISIBLE);
            mTextStickerView.setVisibility(View.VISIBLE);
            layoutbottom.setVisibility(View.VISIBLE);
            layoutmosiccommit.setVisibility(View.GONE);
            layoutbottomtool.setVisibility(View.VISIBLE);
        }else if(v.getId()==R.id.id_imageview_commit){
            // Commit writes the mosaic to a new path; only when save() returns true does the
            // screen leave mosaic mode, switch uri1 to that file and redraw with the current
            // filter and rotation, and a hint reports the result either way.
            String path = SystemCameraUtil.createPath(this);
            Uri mDestination = Uri.fromFile(new File(path));
            mMosaicView.setOutPath(path);
            String setHint = "保存失败";
            if(mMosaicView.save() ){
                mImageView.setVisibility(View.VISIBLE);
                gpuimage.setVisibility(View.VISIBLE);
                mTextStickerView.setVisibility(View.VISIBLE);
                layoutbottom.setVisibility(View.VISIBLE);
                layoutmosiccommit.setVisibility(View.GONE);
                layoutbottomtool.setVisibility(View.VISIBLE);
                uri1 =path;
                gpuimage.setImageBitmap(photoRotate(GrayFilter.changeToGray(BitmapUtil.getImage(PhotoProcessingActivity.this,path), floats),rotation));
                setHint = "保存成功";
            }
            THintUtil.t(this, setHint);
        }
    }
    //矩阵旋转图片
    public Bitmap photoRotate(Bitmap bt , int rotation) {
        Matrix matrix = new Matrix();
        //旋转图片 动作
        matrix.postRotate(rotation);
        //创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bt, 0, 0,bt.getWidth(), bt.getHeight(), matrix, true);
        return resizedBitmap;
    }


    /**
     * The crop target is a fresh path from SystemCameraUtil, so the file being edited is not
     * overwritten.
     */
    public void startPhotoZoom(Uri uri) {
        String path=SystemCameraUtil.createPath(this);
        Uri destination = Uri.fromFile(new File(path));
        Crop.of(uri, destination).asSquare().start(this);
    }


    private void getImageToView(Intent data) {
        // The crop screen reports its output file through the MediaStore.EXTRA_OUTPUT extra; if
        // that extra is null, the image and uri1 stay as they were.
        Uri resultUri = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (resultUri != null) {
            uri1 =resultUri.getPath().replace("file://", "");
            gpuimage.setImageBitmap(photoRotate(GrayFilter.changeToGray(BitmapUtil.getImage(PhotoProcessingActivity.this,uri1), floats),rotation));
            showWH();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only crop results are handled here, and only when resultCode is RESULT_OK; every request
        // still reaches super.
        switch (requestCode) {
            // 裁剪结果
            case Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    getImageToView(data);
                }
                break;
            default:
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // =================================生成图片========================================//

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();
        // Only the commit menu item saves, and the event is still passed on to super.
        if (id == R.id.id_menu_1) {
            savePicture();
        }
        return super.onOptionsItemSelected(item);
    }
    private PpInputDialog dialog;

    /** 将所有图片保存到一张图片里 */
    private void savePicture() {
        // The canvas takes the size of mImageView, which showWH set to the displayed image size,
        // so the output is at screen scale rather than the file's resolution.
        Bitmap bitmap = Bitmap.createBitmap(mImageView.getWidth(), mImageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bitmap);
        RectF destRect = new RectF(0f, 0f, mImageView.getWidth(), mImageView.getHeight());
        //给新的绘制添加一个背景图
        Bitmap bkBitmap = BitmapUtils.drawableToBitmap(gpuimage.getDrawable());
        // A null source rect draws the whole background bitmap, stretched to fill destRect.
        mCanvas.drawBitmap(bkBitmap, null, destRect, null);
        //将滤镜放到新的图片上面
        EffectUtil.applyOnSave(mCanvas, mImageView);
        //将文字贴图放到新的图片上面
        mTextStickerView.drawText(mCanvas,mTextStickerView.layout_x,mTextStickerView.layout_y,mTextStickerView.mScale,mTextStickerView. mRotateAngle);
        // Compositing happens on the UI thread, while the file write runs in the background task.
        new SavePicToFileTask().execute(bitmap);
    }


    /**
     * Writes the composed bitmap to local storage under a name derived from the current time, then
     * closes the screen with the result.
     */
    private class SavePicToFileTask extends AsyncTask<Bitmap, Void, String> {
        Bitmap bitmap;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Bitmap... params) {
            String fileName = null;
            try {
                bitmap = params[0];
                long date = new Date().getTime();
                fileName = TDateUtil.formatType0302ToString(date);
                fileName = TFileUtil.saveImg2Local(PhotoProcessingActivity.this,bitmap, fileName);
            } catch (Exception e) {
                e.printStackTrace();
                fileName = null;
            }
            return fileName;
        }

        @Override
        protected void onPostExecute(String c) {
            super.onPostExecute(c);
            Intent ret = new Intent();
            ret.putExtra("newUri", c);
            // oldUri is the original path passed in, even if crops or mosaic saves have since
            // changed uri1.
            ret.putExtra("oldUri", uri.replace("file://", ""));
            setResult(RESULT_OK,ret);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the view references once the activity is destroyed.
        super.onDestroy();
        if (mImageView != null) {
            mImageView = null;
        }
        if (mTextStickerView != null) {
            mTextStickerView = null;
        }
        if (gpuimage != null) {
            gpuimage = null;
        }
        if (mMosaicView != null) {
            mMosaicView = null;
        }
    }


    /**
     * Uses REQUEST_CODE as the request code.
     */
    public static void into(Context context, String url){
        into(context,url,REQUEST_CODE);
    }

    /**
     * 跳转图片编辑界面，结果通过onActivityResult返回
     *
     * @param url 源图片地址
     */
    public static void into(Context context, String url, final int requestCode) {

        // Final copies let the anonymous listener capture them; context must be a
        // FragmentActivity, or the cast below throws ClassCastException.
        final Context contexts=context;
        final String uri=url;
        PermissionTools.init((FragmentActivity) context, ResourcesUtil.getString(R.string.permission_tips_camera_and_storage_to_photo), new PermissionTools.OnRequestListener(){

            @Override
            public void onSuccess(boolean isAllGranted) {
                // If any requested permission is denied, the editor is not opened and the caller
                // gets no result.
                if (!isAllGranted) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(contexts, PhotoProcessingActivity.class);
                intent.putExtra("uri", uri);
                ((Activity)contexts).startActivityForResult(intent,requestCode);

            }
        });

    }






}
