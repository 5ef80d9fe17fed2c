/*
 * Bottom-anchored voice recording dialog that drives a DefaultRecordVoiceHelper and shows its
 * volume levels. The constructor configures the recorder, registers the dialog for its volume,
 * time and completion events, and calls action(). Callers switch the button look with
 * showHowCancel or showLoosenCancel, and end the recording with complete() or cancelRecord(). The
 * recorder's onComplete reports the file path and length through voiceCallback, and every dismiss
 * destroys the recorder.
 */
package so.ttqv2.ui.im.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import so.ttq.R
import so.ttq.databinding.DialogRecordVoiceBinding
import so.ttq.v3.activites.edit.recordvoice.DefaultRecordVoiceHelper
import so.ttq.v3.activites.edit.recordvoice.RecordVoiceHelper

/**
 * 描述：录音
 */
class RecordVoiceDialog(
    context: Context,
) : AlertDialog(context), RecordVoiceHelper.OnVolumeLevelListener,
    RecordVoiceHelper.OnRecordTimeListener, RecordVoiceHelper.OnCompleteRecordListener {

    private val binding: DialogRecordVoiceBinding
    /**
     * Guards onComplete so that voiceCallback fires at most once per dialog.
     */
    private var isComplete = false

    private lateinit var recorder: DefaultRecordVoiceHelper

    var voiceCallback: ((audio: String, len: Long) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(this.context)
        binding = DialogRecordVoiceBinding.inflate(inflater, null, false)
        setView(binding.root)
        recorder = DefaultRecordVoiceHelper()
        recorder.setMaxVolumeLevel(10)
        recorder.setOnVolumeCallbackTime(100)
        recorder.setOutputPath(this.context.externalCacheDir!!.absolutePath)
        recorder.setOnVolumeListener(this)
        recorder.setOnRecordTimeListener(this)
        recorder.setOnCompleteRecordListener(this)
        recorder.action()
    }

    override fun show() {
        super.show()
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(null)
            setDimAmount(0F)
        }
    }

    override fun dismiss() {
        super.dismiss()
        recorder.destroy()
    }

    fun showHowCancel() {
        binding.recordTouchView.text = "松开发送"
        binding.recordTouchView.setBackgroundResource(R.drawable.shape_rect_00b9cd_r25)
    }

    fun showLoosenCancel() {
        binding.recordTouchView.text = "松开取消"
        binding.recordTouchView.setBackgroundResource(R.drawable.shape_rect_e76259_r25)
    }

    /**
     * 录制完成
     */
    fun complete() {
        recorder.complete()
    }

    /**
     * 录制取消
     */
    fun cancelRecord() {
        recorder.cancel()
    }

    override fun onVolumeLevelChange(volumeLevel: Int) {
        Handler(Looper.getMainLooper()).post {
            // Scaling by 10 maps a level up to the max of 10 onto VolumeLevelView's 0..100 bands,
            // so a level of 6 gives 60, in the 51..75 band. Posting to the main looper keeps the
            // view update on the UI thread.
            binding.volumeLiveView.setVolume(volumeLevel * 10)
        }
    }

    override fun onRecordTimeChange(residueTime: Int, useTime: Int) {}

    override fun onComplete() {
        if (isComplete) return
        isComplete = true
        val audio = recorder.getOutputPath()
        // One is taken off the reported duration, with a floor of 1: 5 gives 4, while 0 or 1 gives
        // 1.
        var duration = recorder.getDuration() - 1
        if (duration < 1) duration = 1
        voiceCallback?.invoke(audio!!, duration)
        dismiss()
    }

    override fun onCancel() {
        dismiss()
    }
}
