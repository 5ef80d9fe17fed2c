/*
 * Holds a voice lesson's editable details in a VoiceLessonsInfo model, shows them in a form, and
 * collects changes from other screens. The model comes from the fragment arguments, or from saved
 * state when that is present. Text fields and the start time are edited in screens or a dialog
 * launched for a result and come back through onActivityResult. Images take a separate path:
 * onClick or onItemClick first records which field is pending and how many images may be picked,
 * then shows DialogMultimedia. Its callbacks open the gallery or camera, and handlePickedImages
 * applies the picked paths to the recorded field. Host code reads the edited model back through
 * getInfo and getLessonsId.
 */
package so.ttq.v3.activites.voicelessons.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.imp.ItemAdapter;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.sendshare.DialogMultimedia;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.tools.helper.PictureSelectorUIStyleHelper;

public class VoiceLessonsEditFgmt extends AppFragment implements View.OnClickListener, ItemAdapter.OnItemClickListener, ItemAdapter.ImageHolder.OnImageClickEventListener, DialogMultimedia.Callback {

    static final String TAG = VoiceLessonsEditFgmt.class.getCanonicalName() + ".Tag";
    static final int MAX_BANNER_COUNT = 1;//标题图最多1张
    static final int MAX_ISSUE_PARTS = 5;//课件展示最多5张

    /**
     * These codes tell results apart in onActivityResult; the banner and parts codes are never
     * passed to startActivityForResult but stored in pendingPhotoRequestCode to route picker
     * results.
     */
    static final int REQUESTCODE_ALTER_BANNER = 1;//更换图片
    static final int REQUESTCODE_ALTER_ISSUE_NAME = 2;//更换课程标题
    static final int REQUESTCODE_ALTER_START_TIME = 3;//更换课程时间
    static final int REQUESTCODE_ALTER_TEACHERS = 4;//更换主讲人
    static final int REQUESTCODE_ALTER_TEACHERS_DESC = 5;//更换主讲人介绍
    static final int REQUESTCODE_ALTER_ISSUE_DESC = 6;//更换主讲课程介绍
    static final int REQUESTCODE_ALTER_PARTS = 7;//更换课件展示


    /**
     * The key is built from the activity's class name though declared here; arguments and saved
     * state both use it for the same model.
     */
    public static final String DATA_LESSONS_INFO = VoiceLessonsEditAty.class.getCanonicalName() + ".Key:Info";

    private VoiceLessonsInfo mInfo;
    /**
     * Copied unchanged from arguments to saved state; it stays 0 when the fragment is created with
     * no arguments.
     */
    private long lessonsId;

    private ImageHelper mHelper;
    private ImageView mBanner;
    private TextView mIssueName;
    /**
     * Formats the start time in milliseconds with Chinese year, month and day markers followed by
     * a 24-hour HH:mm clock.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private TextView mStartTime;
    private TextView mTeachers;
    private TextView mTeacherDesc;
    private TextView mIssueDesc;
    private PPTAdapter mPPTAdapter;
    /**
     * Together with pendingPhotoMaxCount, set before the media dialog is shown and read later by
     * selectPhoto and handlePickedImages; neither is put in saved state, so after recreation both
     * hold the banner defaults again.
     */
    private int pendingPhotoRequestCode = REQUESTCODE_ALTER_BANNER;
    private int pendingPhotoMaxCount = MAX_BANNER_COUNT;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the live model keeps edits made since the arguments were set, which onCreateView
        // restores in preference to the arguments.
        outState.putParcelable(DATA_LESSONS_INFO, mInfo);
        outState.putLong(VoiceLessonsEditAty.DATA_LESSONS_ID, lessonsId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments load first and saved state then overrides them; with neither, a new model
        // starts at the current time with empty text and no images.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mInfo = bundle.getParcelable(DATA_LESSONS_INFO);
            lessonsId = bundle.getLong(VoiceLessonsEditAty.DATA_LESSONS_ID);
        } else {//创建
            mInfo = new VoiceLessonsInfo();
        }
        if (savedInstanceState != null) {
            mInfo = savedInstanceState.getParcelable(DATA_LESSONS_INFO);
            lessonsId = savedInstanceState.getLong(VoiceLessonsEditAty.DATA_LESSONS_ID);
        }

        View view = inflater.inflate(R.layout.fgmt_voicelessons_edit, null);

        mHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);

        mBanner = (ImageView) V.$(view, R.id.voicelessons_banner);

        mIssueName = (TextView) V.$(view, R.id.voicelessons_issue_name);
        mStartTime = (TextView) V.$(view, R.id.voicelessons_starttime);
        mTeachers = (TextView) V.$(view, R.id.voicelessons_teachers);
        mTeacherDesc = (TextView) V.$(view, R.id.voicelessons_teachers_desc);
        mIssueDesc = (TextView) V.$(view, R.id.voicelessons_issue_desc);

        final RecyclerView mRvPPTs = (RecyclerView) V.$(view, R.id.voicelessons_list_parts);
        // Four columns with scrolling turned off both ways, so the grid of slide images lays out
        // at full height instead of scrolling on its own.
        mRvPPTs.setLayoutManager(new WrapContentGridLayoutManager(mRvPPTs.getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mPPTAdapter = new PPTAdapter();
        // One image item per stored slide path, in the model's order, so adapter items and
        // issueParts line up.
        List<ItemAdapter.Item> items = new ArrayList<>();
        for (int i = 0; i < mInfo.getIssueParts().size(); i++) {
            items.add(ItemAdapter.Item.newItemImage(mInfo.getIssueParts().get(i)));
        }
        mPPTAdapter.reset(items);
        mRvPPTs.setAdapter(mPPTAdapter);


        // Runs only after every view field is bound, since each show method writes into one of
        // those views.
        showBanner();
        showIssueName();
        showStartTime();
        showTeachers();
        showTeacherDesc();
        showIssueDesc();

        view.findViewById(R.id.voicelessons_set_banner).setOnClickListener(this);
        view.findViewById(R.id.voicelessons_set_issue_name).setOnClickListener(this);
        view.findViewById(R.id.voicelessons_set_starttime).setOnClickListener(this);
        view.findViewById(R.id.voicelessons_set_teacher).setOnClickListener(this);
        view.findViewById(R.id.voicelessons_set_teacher_desc).setOnClickListener(this);
        view.findViewById(R.id.voicelessons_set_issue_desc).setOnClickListener(this);

        mPPTAdapter.setOnItemClickListener(this);
        mPPTAdapter.setOnImageItemClickEventListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.voicelessons_set_banner) {
            pendingPhotoRequestCode = REQUESTCODE_ALTER_BANNER;
            pendingPhotoMaxCount = MAX_BANNER_COUNT;
            // The pending code and max count are set before the dialog appears because its later
            // callbacks lead to selectPhoto and handlePickedImages, which read them.
            new DialogMultimedia(1).show(getChildFragmentManager(), DialogMultimedia.TAG);
        } else if (v.getId() == R.id.voicelessons_set_issue_name) {
            startActivityForResult(VoiceLessonsAlterIssueNameAty.createIntoIntent(getContext(), mInfo.getIssueName()), REQUESTCODE_ALTER_ISSUE_NAME);

        } else if (v.getId() == R.id.voicelessons_set_starttime) {
            // The dialog gets this fragment as target with REQUESTCODE_ALTER_START_TIME, the code
            // onActivityResult matches to read the chosen time.
            DateTimeDialogFragment fragment = new DateTimeDialogFragment();
            fragment.sefDefault(mInfo.getStartTime());
            fragment.setTargetFragment(this, REQUESTCODE_ALTER_START_TIME);
            fragment.show(getFragmentManager(), null);
        } else if (v.getId() == R.id.voicelessons_set_teacher) {
            startActivityForResult(VoiceLessonsAlterTeachersAty.createIntoIntent(getContext(), mInfo.getTeachers()), REQUESTCODE_ALTER_TEACHERS);

        } else if (v.getId() == R.id.voicelessons_set_teacher_desc) {
            startActivityForResult(VoiceLessonsAlterTeachersDescAty.createIntoIntent(getContext(), mInfo.getTeachersDesc()), REQUESTCODE_ALTER_TEACHERS_DESC);

        } else if (v.getId() == R.id.voicelessons_set_issue_desc) {
            startActivityForResult(VoiceLessonsAlterIssueDescAty.createIntoIntent(getActivity(), mInfo.getIssueDesc()), REQUESTCODE_ALTER_ISSUE_DESC);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns before data is touched, so the model keeps its old
        // values.
        if (Activity.RESULT_OK != resultCode)
            return;
        if (requestCode == REQUESTCODE_ALTER_ISSUE_NAME) {
            // Each text branch reads EXTRA_TEXT, stores it in the model, then refreshes only the
            // matching view.
            String name = data.getStringExtra(Intent.EXTRA_TEXT);
            mInfo.setIssueName(name);
            showIssueName();
        } else if (requestCode == REQUESTCODE_ALTER_START_TIME) {
            // If the extra is missing the current time is used instead.
            long time = data.getLongExtra(Intent.EXTRA_RETURN_RESULT, System.currentTimeMillis());
            mInfo.setStartTime(time);
            showStartTime();
        } else if (requestCode == REQUESTCODE_ALTER_TEACHERS) {
            String teachers = data.getStringExtra(Intent.EXTRA_TEXT);
            mInfo.setTeachers(teachers);
            showTeachers();
        } else if (requestCode == REQUESTCODE_ALTER_TEACHERS_DESC) {
            String teacherDesc = data.getStringExtra(Intent.EXTRA_TEXT);
            mInfo.setTeachersDesc(teacherDesc);
            showTeacherDesc();
        } else if (requestCode == REQUESTCODE_ALTER_ISSUE_DESC) {
            String issueDesc = data.getStringExtra(Intent.EXTRA_TEXT);
            mInfo.setIssueDesc(issueDesc);
            showIssueDesc();
        }
    }

    void showBanner() {
        // The URL is null when the model has no banner paths; it is passed to the helper as is.
        String url = mInfo.getIssueFristBanner();
        mHelper.display(url, mBanner);
    }

    void showIssueName() {
        // Concatenating with an empty string means a null name shows as the text "null".
        mIssueName.setText("" + mInfo.getIssueName());
    }

    void showStartTime() {
        // The long start time is boxed and DateFormat.format(Object) treats the Number as epoch
        // milliseconds.
        String starttime = mDateFormat.format(mInfo.getStartTime());
        mStartTime.setText("" + starttime);
    }

    void showTeachers() {
        mTeachers.setText("" + mInfo.getTeachers());
    }

    void showTeacherDesc() {
        mTeacherDesc.setText("" + mInfo.getTeachersDesc());
    }

    void showIssueDesc() {
        mIssueDesc.setText("" + mInfo.getIssueDesc());
    }

    @Override
    public void onItemClick(int menu, int clickedPosition, ItemAdapter.Item item) {
        // Only menu values 3 and 4 open the slide picker; any other value does nothing.
        if (menu == 3 || menu == 4) {
            pendingPhotoRequestCode = REQUESTCODE_ALTER_PARTS;
            // The slide picker is capped at MAX_ISSUE_PARTS.
            pendingPhotoMaxCount = MAX_ISSUE_PARTS;
            new DialogMultimedia(1).show(getChildFragmentManager(), DialogMultimedia.TAG);
        }
    }

    @Override
    public void onEditImage(int adapterPosition, ItemAdapter.Item item) {

    }

    @Override
    public void onRemoveImage(int adapterPosition, ItemAdapter.Item item) {
        // The adapter entry goes by position but the model entry by path value;
        // List.remove(Object) drops the first equal string, so with duplicate paths the earliest
        // copy goes.
        mPPTAdapter.remove(adapterPosition);
        mInfo.getIssueParts().remove(item.getPath());
    }

    @Override
    public void onPreviewImage(int adapterPosition, ItemAdapter.Item item) {
        // Every adapter item's path is gathered in order, and the preview opens at the clicked
        // item's index in that array.
        int position = mPPTAdapter.find(item);
        String[] paths = new String[mPPTAdapter.size()];
        for (int i = 0; i < mPPTAdapter.size(); ++i) {
            paths[i] = mPPTAdapter.getItem(i).getPath();
        }
        PhotoPreviewActivity.into(getActivity(), paths, position);
    }

    /**
     * Packs the id and model into the arguments that onCreateView reads back.
     */
    public static Fragment newInstance(long lesssonId, VoiceLessonsInfo info) {
        Fragment fragment = new VoiceLessonsEditFgmt();
        Bundle args = new Bundle();
        args.putLong(VoiceLessonsEditAty.DATA_LESSONS_ID, lesssonId);
        args.putParcelable(VoiceLessonsEditFgmt.DATA_LESSONS_INFO, info);
        fragment.setArguments(args);
        return fragment;
    }

    public VoiceLessonsInfo getInfo() {
        return mInfo;
    }

    public long getLessonsId() {
        return lessonsId;
    }

    @Override
    public void openPhotoChooser() {
        selectPhoto();
    }

    @Override
    public void openTakePic() {
        // The camera permission is requested, and takePhoto runs only when onSuccess gets a true
        // onlyAfterHappend; a false value returns without opening the camera.
        PermissionTools.init(this,
                getString(R.string.permission_tips_camera_and_storage_to_photo),
                new PermissionTools.OnRequestListener() {
            @Override
            public void onSuccess(boolean onlyAfterHappend) {
                if (!onlyAfterHappend)
                    return;

                takePhoto();
            }
        }, "android.permission.CAMERA");
    }

    @Override
    public void openVideoChooser() {

    }

    @Override
    public void openTakeVideo() {

    }


    private void selectPhoto() {
        // Gallery pick of images only, with no camera tile, three columns, no crop and compression
        // on; the allowed count is whatever the last click set, 1 for the banner or 5 for slides.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCamera(false)
                .selectionMode(2)
                .imageSpanCount(3)
                .maxSelectNum(pendingPhotoMaxCount)
                .isEnableCrop(false)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> imageList) {
                        handlePickedImages(imageList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void takePhoto() {
        // Camera capture goes through the same handler as the gallery, so the pending field
        // decides where the photo lands.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> imageList) {
                        handlePickedImages(imageList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void handlePickedImages(List<LocalMedia> imageList) {
        // A null or empty result leaves the model and views unchanged.
        if (imageList == null || imageList.size() == 0)
            return;

        List<String> pickedPaths = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            // Each picked media's real path is collected in pick order.
            pickedPaths.add(imageList.get(i).getRealPath());
        }

        if (REQUESTCODE_ALTER_BANNER == pendingPhotoRequestCode) {
            // The banner list is replaced whole, not appended; picking one image gives a
            // one-element list whose first entry showBanner displays.
            mInfo.setBannerPaths(pickedPaths);
            showBanner();
        } else if (REQUESTCODE_ALTER_PARTS == pendingPhotoRequestCode) {
            List<ItemAdapter.Item> parts = new ArrayList<>();
            // This pick's paths are appended to the info's parts list, and the new items are
            // appended to the adapter, so both stay in the same order.
            for (int i = 0; i < pickedPaths.size(); i++) {
                parts.add(ItemAdapter.Item.newItemImage(pickedPaths.get(i)));
                mInfo.getIssueParts().add(pickedPaths.get(i));
            }
            mPPTAdapter.appends(parts);
        }

    }

    /**
     * Reports one more position than it holds items unless the first item is a video: no items
     * gives 1, three images give 4, and a video-first list gives exactly its size.
     */
    private static class PPTAdapter extends ItemAdapter {
        @Override
        public int getItemCount() {
            if (isEmpty())
                return 1;
            if (getItem(0).getType() == ItemType.VIDEO) {
                return size();
            }
            return size() + 1;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemHolder holder = super.onCreateViewHolder(parent, viewType);
            // Holders of view type 1 are cast to ImageHolder and have their edit button hidden.
            if (viewType == 1) {
                ((ImageHolder) holder).showEditBtn(false);
            }
            return holder;
        }
    }


}
