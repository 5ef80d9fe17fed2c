/*
 * Carries one block of audio either as a native pointer in dataPtr (0 when unset) or as a Java
 * byte array, together with its sample count, bytes per sample, channel count and two rate fields.
 */
package com.alivc.live.pusher;

public class AlivcLivePusherAudioDataSample {
    public long dataPtr = 0;

    public byte[] data;

    public int numSamples;

    public int bytesPerSample;

    public int numChannels;

    public int sampleRate;

    public int samplesPerSec;

    @Override
    public String toString() {
        // data is concatenated as an array reference, so the log shows its type and identity hash
        // rather than its bytes.
        return "AlivcLivePusherAudioDataSample{" +
                "dataPtr=" + dataPtr +
                ", data=" + data +
                ", numSamples=" + numSamples +
                ", bytesPerSample=" + bytesPerSample +
                ", numChannels=" + numChannels +
                ", sampleRate=" + sampleRate +
                ", samplesPerSec=" + samplesPerSec +
                '}';
    }
}
