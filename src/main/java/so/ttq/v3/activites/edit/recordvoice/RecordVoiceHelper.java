/*
 * Declares the voice recording contract: start with action(), end with complete() or cancel(), and
 * receive time, volume and completion callbacks.
 */
package so.ttq.v3.activites.edit.recordvoice;

public interface RecordVoiceHelper {

    interface OnRecordTimeListener {
        /**
         * In DefaultRecordVoiceHelper the two arguments always sum to the max record time.
         */
        void onRecordTimeChange(int residueSecond, int usedSecond);
    }

    interface OnVolumeLevelListener {
        /**
         * DefaultRecordVoiceHelper reports values from 1 up to the max volume level set.
         */
        void onVolumeLevelChange(int VolumeLevel);
    }

    interface OnCompleteRecordListener {
        void onCancel();

        void onComplete();
    }

    void action();

    void stop();

    void destroy();

    void setOutputPath(String outputPath);

    String getOutputPath();

    void setMaxVolumeLevel(int maxVolumeLevel);

    void setOnVolumeCallbackTime(long onVolumeCallbackTime);

    void setMaxRecordTime(int maxSecond);

    long getDuration();

    void setOnVolumeListener(OnVolumeLevelListener o);

    void setOnRecordTimeListener(OnRecordTimeListener l);

    void setOnCompleteRecordListener(OnCompleteRecordListener l);

    void complete();

    void cancel();

    void deleteSourceFile();
}
