/*
 * Holds the editable settings of one media clip in a project as plain mutable state: source path,
 * a trim window given by start and end time, display modes, blur backgrounds, a transition, entry
 * and exit animations, audio effects and video encoding values. Callers fill it through setters,
 * and the list getters hand back the live lists, so changes made through them change the clip
 * itself. The trimmed length is computed on demand as end time minus start time. `validate` relies
 * on that value and on the source file existing.
 */
package com.aliyun.svideosdk.common.internal.project;

import com.aliyun.svideosdk.common.struct.common.MediaType;
import com.aliyun.svideosdk.common.struct.effect.BlurBackground;
import com.aliyun.svideosdk.common.struct.effect.TransitionBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Clip {

    /** clip唯一id*/
    private int mId;
    /** 路径 */
    private String src;
    /** 时长 */
    private long mDuration;
    /** 裁剪时开始时间 */
    private long startTime;
    /** 裁剪时结束时间 */
    private long endTime;
    /** 运行时元件 */
    private List<RunningDisplayMode> mRunningDisplayModes = new ArrayList<>();
    /** 画面模式*/
    private int mDisplayMode;
    /** 背景模糊 */
    private List<BlurBackground> mBlurBackgrounds = new ArrayList<>();
    /** 转场 */
    private TransitionBase mTransition;
    /** 入场动画 */
    private int mInAnimation;
    /** 入场动画时长 */
    private long mInDuration;
    /** 出场动画 */
    private int mOutAnimation;
    /** 出场动画时长 */
    private long mOutDuration;

    /**视频编码参数 帧率 */
    private int mFps;

    /**背景音效 */
    private List<AudioEffect> mAudioEffects = new ArrayList<AudioEffect>();

    /**视频原声音量*/
    private int mMusicWeight = -1;

    /**媒体类型：图片或者视频*/
    public MediaType mediaType = MediaType.ANY_VIDEO_TYPE;

    /**媒体宽度*/
    public int mediaWidth = 0;
    /**媒体高度*/
    public int mediaHeight = 0;

    /** 视频旋转角度*/
    public int rotation = -1;
    /** 视频画质*/
    private int quality;
    /** 视频码率*/
    private int mBitrate;
    /**GOP*/
    private int gop;

    /**denoise*/
    private boolean mDenoise;
    /**denoiseWeight*/
    private float denoiseWeight;

    /**
     * All fields keep their declared defaults: video media type, music weight -1, rotation -1,
     * empty effect lists and zero for the rest.
     */
    public Clip() {
    }

    public int getId() {
        return this.mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    /**
     * Compares with equals against one constant, so `isVideo` and `isImage` are both false for any
     * media type other than these two.
     */
    public boolean isVideo(){
        return mediaType.equals(MediaType.ANY_VIDEO_TYPE);
    }

    public boolean isImage(){
        return mediaType.equals(MediaType.ANY_IMAGE_TYPE);
    }

    /**
     * Reads the same field as `getSrc`, so the path and src accessors are interchangeable.
     */
    public String getPath() {
        return this.src;
    }

    public void setPath(String path) {
        this.src = path;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the field itself, so adding or removing through the returned list edits this clip's
     * modes directly.
     */
    public List<RunningDisplayMode> getRunningDisplayModes() {
        return mRunningDisplayModes;
    }

    /**
     * Replaces the reference rather than copying entries; a null list is tolerated by
     * `removeRunningDisplayMode`, which checks for it.
     */
    public void setRunningDisplayModes(List<RunningDisplayMode> runningDisplayModes) {
        this.mRunningDisplayModes = runningDisplayModes;
    }

    public int getDisplayMode() {
        return mDisplayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.mDisplayMode = displayMode;
    }

    public List<BlurBackground> getBlurBackgrounds() {
        return mBlurBackgrounds;
    }

    public void setBlurBackgrounds(List<BlurBackground> blurBackgrounds) {
        this.mBlurBackgrounds = blurBackgrounds;
    }

    public TransitionBase getTransition() {
        return mTransition;
    }

    public void setTransition(TransitionBase transition) {
        this.mTransition = transition;
    }

    public int getInAnimation() {
        return mInAnimation;
    }

    public void setInAnimation(int inAnimation) {
        this.mInAnimation = inAnimation;
    }

    public long getInDuration() {
        return mInDuration;
    }

    public void setInDuration(long inDuration) {
        mInDuration = inDuration;
    }

    public int getOutAnimation() {
        return mOutAnimation;
    }

    public void setOutAnimation(int outAnimation) {
        this.mOutAnimation = outAnimation;
    }

    public long getOutDuration() {
        return mOutDuration;
    }

    public void setOutDuration(long outDuration) {
        mOutDuration = outDuration;
    }

    public void setFps(int fps) {
        this.mFps = fps;
    }

    public int getFps() {
        return mFps;
    }

    /**
     * Appends without checking for duplicates, so the same effect can be present more than once.
     */
    public void addAudioEffect(AudioEffect aduioEffect) {
        mAudioEffects.add(aduioEffect);
    }

    public List<AudioEffect> getAudioEffects() {
        return mAudioEffects;
    }

    /**
     * Removes only the first element that equals `effect` and stops there; for [a, b, a] removing
     * a leaves [b, a] and returns true, while no match returns false.
     */
    public boolean removeAudioEffect(AudioEffect effect) {
        boolean isRemoved = false;
        Iterator<AudioEffect> iterator = mAudioEffects.iterator();
        AudioEffect t;
        while (iterator.hasNext()) {
            t = iterator.next();
            if(t.equals(effect)) {
                iterator.remove();
                isRemoved = true;
                break;
            }
        }
        return isRemoved;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }

    public void setBitrate(int bitrate) {
        mBitrate = bitrate;
    }

    public int getBitrate() {
        return mBitrate;
    }

    /**
     * Trimmed length, not the stored `mDuration`: start 1000 and end 4000 give 3000, and it goes
     * negative when the end time precedes the start time.
     */
    public long getDurationMilli() {
        return this.endTime - this.startTime;
    }

    public int getMusicWeight() {
        return mMusicWeight;
    }

    public void setMusicWeight(int musicWeight) {
        this.mMusicWeight = musicWeight;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaWidth(int mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public int getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaHeight(int mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public int getMediaHeight() {
        return mediaHeight;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public int getGop() {
        return gop;
    }

    public void setDenoise(boolean denoise) {
        mDenoise = denoise;
    }

    public boolean isDenoise() {
        return mDenoise;
    }

    public void setDenoiseWeight(float denoiseWeight) {
        this.denoiseWeight = denoiseWeight;
    }
    public float getDenoiseWeight() {
        return denoiseWeight;
    }
    @Override
    public String toString() {
        // Reports the trimmed duration from `getDurationMilli`, not the stored full duration.
        return "[videoFile:" + src + ", duration:" + getDurationMilli() + "]";
    }

    /**
     *  验证节点有效性
     * @return 有效返回：true 无效返回：false
     */
    public boolean validate() {
        // The file at `src` must exist for any media type, and only video clips must also have a
        // positive trimmed length. An image passes with start and end both 0, but a video with
        // start 2000 and end 2000 gives 0 and fails.
        File file = new File(src);
        if (!file.exists()) {
            return false;
        }
        if (isVideo() && getDurationMilli() <= 0) {
            return false;
        }
        return  true;
    }
    /**
     * Removes at most the first blur background whose id matches; a null list or no matching id
     * leaves everything unchanged.
     */
    public void removeBlurBackground(int id) {
        if(mBlurBackgrounds!=null){
            Iterator<BlurBackground> it = mBlurBackgrounds.iterator();
            while(it.hasNext()){
                int cId = it.next().getId();
                if(cId==id){
                    it.remove();
                    break;
                }
            }
        }
    }
    /**
     * Same first-match-by-id removal as for blur backgrounds, applied to the running display
     * modes.
     */
    public void removeRunningDisplayMode(int id) {
        if(mRunningDisplayModes!=null){
            Iterator<RunningDisplayMode> it = mRunningDisplayModes.iterator();
            while(it.hasNext()){
                int cId = it.next().getId();
                if(cId==id){
                    it.remove();
                    break;
                }
            }
        }
    }
}
