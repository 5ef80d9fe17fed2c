// Stand-in for the Aliyun short video SDK's AliyunIClipManager (com.aliyun.svideosdk.recorder): the recorded parts.
package com.aliyun.svideosdk.recorder;

public interface AliyunIClipManager {
    void setMinDuration(int minDuration);

    void setMaxDuration(int maxDuration);

    int getMinDuration();

    int getMaxDuration();

    /** Length of all recorded parts, in ms. */
    int getDuration();

    void deletePart();

    void deleteAllPart();
}
