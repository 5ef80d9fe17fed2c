// Stand-in for the Aliyun live pusher SDK's internal RtcParamConverter (com.alivc.live.pusher.rtc):
// converts the pusher's settings and values to the RTC engine's and back.
package com.alivc.live.pusher.rtc;

import com.alivc.live.annotations.AlivcLiveConnectionStatus;
import com.alivc.live.annotations.AlivcLiveConnectionStatusChangeReason;
import com.alivc.live.annotations.AlivcLiveNetworkQuality;
import com.alivc.live.player.annotations.AlivcLivePlayVideoStreamType;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcLiveMixStreamType;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps each value through a fixed table, with a default for anything unlisted: scene mode 0 or
 * unknown gives the default scenario, a null sample rate gives 48000, a record format other than 0
 * or 1 gives MP4, a rotation other than 90, 180 or 270 gives 0, and an out-of-range render index
 * gives Auto. toAudioQuality clamps its input to 0 through 2, so 5 gives 2 and -1 gives 0.
 * createAuthInfo gives null on any parse exception. convertConnectionStatusReason gives UNKNOWN
 * for every reason. toVideoCodecDowngradeParam(false) yields
 * {"data":{"enableVideoCodecDowngrade":false}}, the shape that setParameter in the engine stub
 * stores. convertDeviceError writes its text onto the single device-error constant, so that
 * constant keeps the last message it was given.
 */
class RtcParamConverter {

    private static final String VIDEO_CODEC_DOWNGRADE_KEY = "enableVideoCodecDowngrade";

    static String toExtrasJson(EncodeFlags flags) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_specified_default", flags.defaultFlag);
            json.put("user_specified_extern_main_stream", flags.externMainStream);
            json.put("user_specified_audio_only", flags.audioOnly);
            json.put("user_specified_video_hard_encode", flags.hardEncode);
            json.put("user_specified_video_h265_hard", flags.h265Hard);
            json.put("user_specified_audio_aac", flags.aacAudio);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    static String toRtcParams(AlivcLivePushConfig config) {
        JSONObject data = new JSONObject();
        try {
            if (config != null) {
                data.put("audioOnly", config.isAudioOnly());
                data.put("videoOnly", config.isVideoOnly());
                data.put("enableRTS", config.isEnableRTSForInteractiveMode());
            }
            return new JSONObject().put("data", data).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    static String getVideoCodecDowngradeKey() {
        return VIDEO_CODEC_DOWNGRADE_KEY;
    }

    static String toVideoCodecDowngradeParam(boolean enable) {
        return "{\"data\":{\"" + VIDEO_CODEC_DOWNGRADE_KEY + "\":" + enable + "}}";
    }

    /**
     * Reads an artc URL, artc://host/push/CHANNEL?sdkAppId=..&userId=..&timestamp=..&token=..&nonce=..,
     * into auth info; null when the channel, app id or user id is missing.
     */
    static AliRtcAuthInfo createAuthInfo(String url, String gslb) {
        try {
            URI uri = new URI(url);
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            String channelId = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> query = new HashMap<>();
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            AliRtcAuthInfo info = new AliRtcAuthInfo();
            info.channelId = channelId;
            info.appId = query.get("sdkAppId");
            info.userId = query.get("userId");
            info.token = query.get("token");
            info.nonce = query.get("nonce");
            String timestamp = query.get("timestamp");
            info.timestamp = timestamp == null ? 0 : Long.parseLong(timestamp);
            info.gslb = new String[]{gslb};
            if (channelId.isEmpty() || info.appId == null || info.userId == null) {
                return null;
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    static AliRtcEngine.AliRtcAudioScenario toAudioScenario(int sceneMode) {
        switch (sceneMode) {
            case 1: return AliRtcEngine.AliRtcAudioScenario.AliRtcSceneMediaMode;
            case 2: return AliRtcEngine.AliRtcAudioScenario.AliRtcSceneMusicMode;
            default: return AliRtcEngine.AliRtcAudioScenario.AliRtcSceneDefaultMode;
        }
    }

    static int toCropMode(int cropMode) {
        return cropMode == 1 ? 1 : 0;
    }

    static int toAudioSampleRate(AlivcAudioSampleRateEnum sampleRate) {
        return sampleRate == null ? 48000 : sampleRate.getAudioSampleRate();
    }

    static AliRtcEngine.AliRtcLiveTranscodingSourceType toSourceType(int mixSourceType) {
        return mixSourceType == 1 ? AliRtcEngine.AliRtcLiveTranscodingSourceType.AliRtcLiveTranscodingScreen
                : AliRtcEngine.AliRtcLiveTranscodingSourceType.AliRtcLiveTranscodingCamera;
    }

    static AliRtcEngine.AliRtcLiveTranscodingStreamType toTranscodingStreamType(AlivcLiveMixStreamType type) {
        if (type == AlivcLiveMixStreamType.AUDIO) {
            return AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingAudio;
        }
        if (type == AlivcLiveMixStreamType.VIDEO) {
            return AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingVideo;
        }
        return AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingOrigin;
    }

    static int toRecordSampleRate(int sampleRate) {
        return sampleRate > 0 ? sampleRate : 48000;
    }

    static int toAudioQuality(int quality) {
        return Math.max(0, Math.min(2, quality));
    }

    static AliRtcEngine.AliRtcRecordType toRecordType(int streamType) {
        return streamType == 0 ? AliRtcEngine.AliRtcRecordType.AliRtcRecordTypeAudio
                : AliRtcEngine.AliRtcRecordType.AliRtcRecordTypeVideo;
    }

    static AliRtcEngine.AliRtcRecordFormat toRecordFormat(int mediaFormat) {
        switch (mediaFormat) {
            case 0: return AliRtcEngine.AliRtcRecordFormat.AliRtcRecordFormatAAC;
            case 1: return AliRtcEngine.AliRtcRecordFormat.AliRtcRecordFormatWAV;
            default: return AliRtcEngine.AliRtcRecordFormat.AliRtcRecordFormatMP4;
        }
    }

    static AliRtcEngine.AliRtcRotationMode toRotationMode(int degrees) {
        switch (degrees) {
            case 90: return AliRtcEngine.AliRtcRotationMode.AliRtcRotationMode_90;
            case 180: return AliRtcEngine.AliRtcRotationMode.AliRtcRotationMode_180;
            case 270: return AliRtcEngine.AliRtcRotationMode.AliRtcRotationMode_270;
            default: return AliRtcEngine.AliRtcRotationMode.AliRtcRotationMode_0;
        }
    }

    static AliRtcEngine.AliRtcRenderMode toRenderMode(int renderMode) {
        AliRtcEngine.AliRtcRenderMode[] modes = AliRtcEngine.AliRtcRenderMode.values();
        return renderMode >= 0 && renderMode < modes.length ? modes[renderMode] : AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
    }

    static AliRtcEngine.AliRtcVideoTrack toVideoTrack(AlivcLivePlayVideoStreamType streamType) {
        return streamType == AlivcLivePlayVideoStreamType.STREAM_SCREEN ? AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen
                : AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera;
    }

    static AlivcLivePlayVideoStreamType toPlayStreamType(AliRtcEngine.AliRtcVideoTrack track) {
        return track == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen ? AlivcLivePlayVideoStreamType.STREAM_SCREEN
                : AlivcLivePlayVideoStreamType.STREAM_CAMERA;
    }

    static AlivcLiveConnectionStatus convertConnectionStatus(AliRtcEngine.AliRtcConnectionStatus status) {
        if (status == null) {
            return AlivcLiveConnectionStatus.INIT;
        }
        switch (status) {
            case AliRtcConnectionStatusDisconnected: return AlivcLiveConnectionStatus.DISCONNECTED;
            case AliRtcConnectionStatusConnecting: return AlivcLiveConnectionStatus.CONNECTING;
            case AliRtcConnectionStatusConnected: return AlivcLiveConnectionStatus.CONNECTED;
            case AliRtcConnectionStatusReconnecting: return AlivcLiveConnectionStatus.RECONNECTING;
            case AliRtcConnectionStatusFailed: return AlivcLiveConnectionStatus.FAILED;
            default: return AlivcLiveConnectionStatus.INIT;
        }
    }

    static AlivcLiveConnectionStatusChangeReason convertConnectionStatusReason(AliRtcEngine.AliRtcConnectionStatusChangeReason reason) {
        return AlivcLiveConnectionStatusChangeReason.UNKNOWN;
    }

    static AlivcLiveNetworkQuality convertNetworkQuality(AliRtcEngine.AliRtcNetworkQuality quality) {
        if (quality == null) {
            return AlivcLiveNetworkQuality.UNKNOWN;
        }
        switch (quality) {
            case AliRtcNetworkExcellent: return AlivcLiveNetworkQuality.EXCELLENT;
            case AliRtcNetworkGood: return AlivcLiveNetworkQuality.GOOD;
            case AliRtcNetworkPoor: return AlivcLiveNetworkQuality.POOR;
            case AliRtcNetworkBad: return AlivcLiveNetworkQuality.BAD;
            case AliRtcNetworkVeryBad: return AlivcLiveNetworkQuality.VERY_BAD;
            case AliRtcNetworkDisconnected: return AlivcLiveNetworkQuality.DISCONNECTED;
            default: return AlivcLiveNetworkQuality.UNKNOWN;
        }
    }

    static AlivcLivePushError convertDeviceError(AliRtcEngine.AliRtcEngineLocalDeviceExceptionType type, String msg) {
        AlivcLivePushError error = AlivcLivePushError.ALIVC_PUSHER_ERROR_DEVICE;
        error.setMsg(type + ": " + msg);
        return error;
    }
}
