/*
 * Media picker that lists device videos in a three-column grid and returns one chosen or newly
 * made video to its caller. MediaStorage fetches the video list, filtered to 5 s through 12 h, and
 * its completion callback copies the list into mItems and refreshes the adapter. Adapter position
 * 0 is always a camera tile, and every other position maps to mItems[position - 1]. Tapping the
 * camera tile opens recording, and tapping a video opens clipping, both capped at maxDuration. A
 * successful record or clip result is forwarded through callbackResult, which sets RESULT_OK with
 * the path and duration and closes the picker.
 */
package com.belbefen.modules.aliyun.ui.atys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.modules.aliyun.R;
import com.belbefen.modules.aliyun.domain.VideoClipParams;
import com.belbefen.modules.aliyun.domain.VideoRecordParams;
import com.belbefen.modules.aliyun.helper.MediaStorage;
import com.belbefen.modules.aliyun.helper.ThumbnailGenerator;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaStorageAty extends ModuleAty {
    /**
     * Result extra keys that callers read; the main screen reads both after request code 3.
     */
    public static final String RESULT_OUTPUT_PATH = "MediaStorageAty.Result:OutputPath";
    public static final String RESULT_OUTPUT_DURATION = "MediaStorageAty.Result:Duration";
    static final int ITEM_TYPE_CAMERA = 1;
    static final int MULTIMEDIA_TYPE = 0;
    /**
     * 12 hours in milliseconds is 43,200,000, which still fits in an int.
     */
    static final int STORAGE_MAX_DURATION = 60 * 60 * 12 * 1000;//12小时
    static final int STORAGE_MIN_DURATION = 5 * 1000;//5s
    private RecyclerView mRecyclerView;
    private MediaStorageAdapter mMediaStorageAdapter;
    /**
     * Backing list for the adapter, replaced wholesale each time the storage fetch completes.
     */
    private List<MediaStorage.MediaInfo> mItems = new ArrayList<>();
    private ThumbnailGenerator mThumbnailGenerator;
    private MediaStorage mStorage;
    static final int REQUEST_CODE_RECORD = 1;
    static final int REQUEST_CODE_CLIP = 2;
    /**
     * Extra and saved-state key for the duration cap; the same key is used on the launch intent
     * and in onSaveInstanceState so getArgs can read from either.
     */
    static final String KEY_MAX_DURATION = "MediaStorageAty.Result:Duration";
    static final int SPAN_COUNT = 3;
    /**
     * Cap in milliseconds, passed to recording as maxDuration and to clipping as maxClipDuration.
     */
    private int maxDuration;

    public MediaStorageAty() {
    }

    public static Intent createIntent(Context context) {
        // Defaults the cap to 30000 ms.
        return createIntent(context, 30 * 1000);
    }

    public static Intent createIntent(Context context, int maxDuration) {
        Intent intent = new Intent(context, MediaStorageAty.class);
        intent.putExtra(KEY_MAX_DURATION, maxDuration);
        return intent;
    }

    private void getArgs(Bundle args) {
        // Falls back to 30000 ms when the key is absent; args must be non-null, which holds when
        // the activity is launched through createIntent.
        maxDuration = args.getInt(KEY_MAX_DURATION, 30 * 1000);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_MAX_DURATION, maxDuration);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority so a recreated activity keeps the cap it had rather than
        // re-reading the intent.
        if (savedInstanceState != null) {
            getArgs(savedInstanceState);
        } else {
            getArgs(getIntent().getExtras());
        }
        setContentView(R.layout.m_ali_aty_media_storage);
        setSupportActionBar((Toolbar) findViewById(R.id.m_ali_toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        mRecyclerView = findViewById(R.id.m_ali_recyclerview);
        mThumbnailGenerator = new ThumbnailGenerator(this);
        mMediaStorageAdapter = new MediaStorageAdapter();
        mStorage = new MediaStorage(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
        // Both divider decorations draw a transparent drawable, so they only reserve spacing
        // between cells without drawing visible lines.
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        itemDecoration.setDrawable(drawable);
        itemDecoration1.setDrawable(drawable);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.addItemDecoration(itemDecoration1);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT, GridLayoutManager.VERTICAL, false));
        mStorage.setSortMode(0);
        // Limits fetched videos to between STORAGE_MIN_DURATION and STORAGE_MAX_DURATION, so clips
        // shorter than 5 s do not appear.
        mStorage.setVideoDurationRange(STORAGE_MIN_DURATION, STORAGE_MAX_DURATION);
        mRecyclerView.setAdapter(mMediaStorageAdapter);
        // Runs when the fetch finishes; clearing before addAll keeps mItems equal to the latest
        // fetch instead of appending duplicates.
        mStorage.setOnCompletionListener(() -> {
            List<MediaStorage.MediaInfo> medias = mStorage.getMedias();
            mItems.clear();
            mItems.addAll(medias);
            mMediaStorageAdapter.notifyDataSetChanged();
        });
        // Started only after the listener is set, so the completion callback cannot be missed.
        mStorage.startFetchmedias();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the current directory to cache and then cancels pending fetch and thumbnail work
        // so no callback touches this destroyed screen.
        mStorage.saveCurrentDirToCache();
        mStorage.cancelTask();
        mThumbnailGenerator.cancelAllTask();
    }

    private class MediaStorageAdapter extends RecyclerView.Adapter<MediaHolder> {

        @Override
        public int getItemViewType(int position) {
            // Only position 0 (MULTIMEDIA_TYPE) is the camera tile; every other position takes the
            // default view type.
            if (position == MULTIMEDIA_TYPE) {
                return ITEM_TYPE_CAMERA;
            }
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_ali_item_media, parent, false);
            final MediaHolder holder = new MediaHolder(view);
            // Reads the adapter position at click time rather than binding time, so the click
            // still points at the right item after the list changes.
            holder.clickFrame.setOnClickListener(v -> disposeItemEvent(holder.getAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
            // Clears any thumbnail key left by a previous binding before this holder is reused.
            holder.thumbImage.setTag(R.id.m_ali_imv, null);
            if (ITEM_TYPE_CAMERA == getItemViewType(position)) {
                holder.time.setText("");
                holder.thumbImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.thumbImage.setImageResource(R.drawable.m_ali_ic_camera);
            } else {
                final MediaStorage.MediaInfo mediaInfo = getItem(position);
                if (mediaInfo.duration == 0) {
                    holder.time.setText("");
                } else {
                    // Rounds milliseconds to whole seconds and shows m:ss, so 125400 ms becomes
                    // 125 s and displays "2:05"; a duration of 0 shows no text.
                    int duration = Math.round(mediaInfo.duration / 1000.f);
                    String text = String.format("%d:%02d", duration / 60, duration % 60);
                    holder.time.setText(text);
                }
                holder.thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mediaInfo.thumbnailPath != null && new File(mediaInfo.thumbnailPath).exists()) {
                    String uriStr = "file://" + mediaInfo.thumbnailPath;
                    Glide.with(MediaStorageAty.this).load(uriStr).into(holder.thumbImage);
                } else {
                    // Shows a gray placeholder and tags the view with this item's key while the
                    // thumbnail is generated in the background.
                    holder.thumbImage.setImageDrawable(new ColorDrawable(Color.GRAY));
                    final Integer itemKey = ThumbnailGenerator.generateKey(mediaInfo.type, mediaInfo.id);
                    holder.thumbImage.setTag(R.id.m_ali_imv, itemKey);
                    mThumbnailGenerator.generateThumbnail(mediaInfo.type, mediaInfo.id, 0, (key, bitmap) -> {
                        // The bitmap is applied only if the view's tag still holds this item's
                        // key; if the holder was rebound to another item meanwhile, the tag
                        // differs and the late bitmap is dropped.
                        if (key == itemKey && itemKey.equals(holder.thumbImage.getTag(R.id.m_ali_imv))) {
                            holder.thumbImage.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // One extra slot for the camera tile, so 4 videos give 5 items.
            return mItems.size() + 1;
        }

        public MediaStorage.MediaInfo getItem(int index) {
            // Shifts past the camera tile, so position 3 returns mItems.get(2); position 0 must
            // never reach here.
            return mItems.get(index - 1);
        }
    }

    private void disposeItemEvent(int position) {
        // NO_POSITION comes from a holder that is being removed or has not been laid out yet, so
        // the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (ITEM_TYPE_CAMERA == mMediaStorageAdapter.getItemViewType(position)) {
            callRecord();
        } else {
            final MediaStorage.MediaInfo item = mMediaStorageAdapter.getItem(position);
            callClip(item.filePath);
        }
    }

    void callRecord() {
        startActivityForResult(VideoRecordAty.createIntent(this, new VideoRecordParams.Builder()
                .maxDuration(maxDuration)
                .build()), REQUEST_CODE_RECORD);
    }

    void callClip(String filePath) {
        startActivityForResult(VideoClipAty.createIntent(this, new VideoClipParams.Builder()
                .filePath(filePath)
                .maxClipDuration(maxDuration)
                .build()), REQUEST_CODE_CLIP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (REQUEST_CODE_RECORD == requestCode) {
                // A recorded video is returned as is; its duration defaults to 0 if the recorder
                // sends none.
                String outpuhPath = data.getStringExtra("VideoRecordAty.Result:OutputPath");
                long duration = data.getLongExtra("VideoRecordAty.Result:duration", 0);
                callbackResult(outpuhPath, duration);
            } else if (REQUEST_CODE_CLIP == requestCode) {
                String outPath = data.getStringExtra("VideoClipAty.Result:ClipPath");
                long clipDuration = data.getLongExtra("VideoClipAty.Result:Draution", 0);
                String srcPath = data.getStringExtra("VideoClipAty.Result:SourcePath");
                // Returns the clip's path and duration; the source path is read but not passed on.
                callbackResult(outPath, clipDuration);
            }
        }
    }

    void callbackResult(String outPath, long duration) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_OUTPUT_PATH, outPath);
        intent.putExtra(RESULT_OUTPUT_DURATION, duration);
        // Sets RESULT_OK and finishes, which sends the path and duration back to whichever
        // activity opened this picker.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Holds the click area, the duration label and the thumbnail view of one grid cell; the
     * thumbnail view also carries the pending-thumbnail key tag.
     */
    private class MediaHolder extends RecyclerView.ViewHolder {
        private final TextView time;
        private final ImageView thumbImage;
        private final View clickFrame;

        public MediaHolder(View itemView) {
            super(itemView);
            clickFrame = itemView.findViewById(R.id.m_ali_click_frame);
            time = itemView.findViewById(R.id.m_ali_time_tv);
            thumbImage = itemView.findViewById(R.id.m_ali_imv);
        }
    }
}
