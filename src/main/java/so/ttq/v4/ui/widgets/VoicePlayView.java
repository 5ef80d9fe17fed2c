/*
 * Plays one call recording through a shared VoicePlayTools and mirrors its state on a play/pause
 * button, a seek bar and two time labels. setData supplies the record and the tools object. It
 * must come before a tap on play, seekTo or the setPlayState methods, since all of them use both.
 * A tap on play hands the record's file to VoicePlayTools with a callback that sets the bar's max,
 * moves its progress, swaps the icon and resets at the end. User drags on the bar, including
 * touches in a wide band around it, are only reported outward through OnProgressChangedListener;
 * the view itself does not seek while dragging.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v4.tools.VoicePlayTools;
import so.ttq.v4.ui.call.WenYiCallRecord;

/**
 * 语音播放组件
 */
public class VoicePlayView  extends LinearLayout {

    private ImageView ivVoicePlay;
    private RelativeLayout rlVoicePlay;
    private SeekBar sbVoicePlay;
    private TextView tvVoicePlayTime;
    private TextView tvVoiceTotalTime;

    private WenYiCallRecord.WenYiCallRecordList mData;
    private VoicePlayTools voicePlayTools;
    private OnClickPlayListener onClickPlayListener;
    private OnDetachedFromWindowListener onDetachedFromWindowListener;
    private OnProgressChangedListener onProgressChangedListener;

    public VoicePlayView(Context context) {
        super(context);
        init(context);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The owner is told only after the framework's own detach work has run.
        if(onDetachedFromWindowListener != null) {
            onDetachedFromWindowListener.onDetachedFromWindow();
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_voice_play, this, true);
        ivVoicePlay = findViewById(R.id.iv_voice_play);
        rlVoicePlay = findViewById(R.id.rl_voice_play);
        sbVoicePlay = findViewById(R.id.sb_voice_play);
        tvVoicePlayTime = findViewById(R.id.tv_voice_play_time);
        tvVoiceTotalTime = findViewById(R.id.tv_voice_total_time);

        initEvent();
    }

    private void initEvent() {
        ivVoicePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the tap before playback is requested, and a new callback
                // object is created on every tap.
                if(onClickPlayListener != null) {
                    onClickPlayListener.onClickPlay();
                }
                voicePlayTools.play(mData.getRecord_file(), new VoicePlayTools.OnVoicePlayListener() {
                    @Override
                    public void prepare(int totalDuration) {
                        Log.d("TAG","prepare: totalDuration = "+totalDuration);
                        // The bar's range is set to whatever total prepare reports, and the same
                        // number is formatted as seconds for the total label.
                        sbVoicePlay.setMax(totalDuration);
                        tvVoiceTotalTime.setText(convertSecondsToHMmSs(totalDuration));
                    }

                    @Override
                    public void onPlay(int duration) {
                        Log.d("TAG","onPlay: duration = "+duration);
                        sbVoicePlay.setProgress(duration);
                        tvVoicePlayTime.setText(convertSecondsToHMmSs(duration));
                    }

                    @Override
                    public void onStart() {
                        Log.d("TAG","onStart:  ");
                        ivVoicePlay.setImageResource(R.drawable.icon_course_audio_pause);
                    }

                    @Override
                    public void onPause() {
                        Log.d("TAG","onPause: ");
                        ivVoicePlay.setImageResource(R.drawable.icon_course_audio_play);
                    }

                    @Override
                    public void onEnd() {
                        Log.d("TAG","onEnd: ");
                        // End of playback returns the icon, the bar and both labels to their
                        // initial state.
                        reset();
                    }
                });
            }
        });

        rlVoicePlay.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //当手指滑动到进度条附近时，才会产生滑动效果
                Rect rect = new Rect();
                // The hit rect is in the bar's parent coordinates. Touches within 500 pixels above
                // or below it count as drags on the bar; anything further away is left unhandled.
                sbVoicePlay.getHitRect(rect);
                if(event.getY()>=rect.top-500 && event.getY()<=rect.bottom+500){
                    //如果向左滑动超过进度条宽度，则给个固定值
                    float x = event.getX()-rect.left;
                    // With left 100 and width 400, a touch at x 50 gives -50 and becomes 0, and a
                    // touch at x 600 gives 500 and becomes 400.
                    if(x<0){
                        x = 0;
                    }else
                    if(x>rect.width()){
                        x = rect.width();
                    }
                    // y is pinned to the vertical middle of the hit rect, so the bar accepts the
                    // touch however far above or below it the finger is.
                    float y = rect.top+rect.height()/2;
                    //把滑动相对于进度条的X坐标位置构造成MotionEvent对象传入onTouchEvent方法
                    MotionEvent ev = MotionEvent.obtain(
                            event.getDownTime(),
                            event.getEventTime(),
                            event.getAction(),
                            x, y,
                            event.getMetaState());
                    // The synthetic event is recycled because MotionEvent.obtain takes it from a
                    // shared pool. The bar's own result is returned, so the layout consumes the
                    // gesture only when the bar did.
                    boolean handled = sbVoicePlay.onTouchEvent(ev);
                    ev.recycle();
                    return handled;
                }
                return false;
            }

        });

        sbVoicePlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 进度改变时的回调
                if(fromUser) {
                    if(onProgressChangedListener != null) {
                        onProgressChangedListener.onProgressChanged(seekBar, progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 开始拖动时的回调
                if(onProgressChangedListener != null) {
                    onProgressChangedListener.onStartTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 停止拖动时的回调
                if(onProgressChangedListener != null) {
                    onProgressChangedListener.onStopTouch();
                }
            }
        });
    }

    public void setData(WenYiCallRecord.WenYiCallRecordList data, VoicePlayTools tools) {
        mData = data;
        voicePlayTools = tools;
        // Also clears the display, so nothing from a previous record stays shown.
        reset();
    }

    public void setOnClickPlayListener(OnClickPlayListener onClickPlayListener) {
        this.onClickPlayListener = onClickPlayListener;
    }

    public void setOnDetachedFromWindowListener(OnDetachedFromWindowListener onDetachedFromWindowListener) {
        this.onDetachedFromWindowListener = onDetachedFromWindowListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }

    public void reset() {
        ivVoicePlay.setImageResource(R.drawable.icon_course_audio_play);
        sbVoicePlay.setProgress(0);
        // Both labels show this placeholder until prepare or onPlay writes real times.
        tvVoicePlayTime.setText("00:00");
        tvVoiceTotalTime.setText("00:00");
    }

    public void seekTo(int progress) {
        voicePlayTools.seekTo(progress);
        // After seeking, the labels are read back from the MediaPlayer, whose positions are in
        // milliseconds, hence the division: 65400 ms becomes 65 s and "00:01:05".
        tvVoicePlayTime.setText(convertSecondsToHMmSs(voicePlayTools.getMediaPlayer().getCurrentPosition() / 1000));
        tvVoiceTotalTime.setText(convertSecondsToHMmSs(voicePlayTools.getMediaPlayer().getDuration() / 1000));
    }

    public void setPlayStateStart() {
        // The icon is set here directly rather than waiting for the onStart callback.
        ivVoicePlay.setImageResource(R.drawable.icon_course_audio_pause);
        voicePlayTools.start();
    }

    public void setPlayStateStop() {
        ivVoicePlay.setImageResource(R.drawable.icon_course_audio_play);
        voicePlayTools.pause();
    }

    /**
     * Splits a second count into hours, minutes and seconds, each zero-padded to two digits. For
     * example, 3725 gives 1 h, 2 min and 5 s, so "01:02:05". Hours wrap at 24, so 90000 seconds
     * shows as "01:00:00".
     */
    private static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    public interface OnClickPlayListener {
        void onClickPlay();
    }

    public interface OnDetachedFromWindowListener {
        void onDetachedFromWindow();
    }

    /**
     * Receives bar drags: the start, each user-made progress value, and the stop.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(SeekBar seekBar, int progress);
        void onStartTouch();
        void onStopTouch();
    }
}
