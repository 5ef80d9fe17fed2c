/*
 * Maps a resolution choice to a frame width and a bitrate, and maps a ratio choice to a
 * height-over-width factor. getResolutions combines the width and the factor into a width and
 * height pair. Any value outside the listed constants, null included, falls back to a width of
 * 360, a factor of 1 and a bitrate of 900000.
 */
package com.belbefen.modules.aliyun.kits;

import com.belbefen.modules.aliyun.domain.VideoRatio;
import com.belbefen.modules.aliyun.domain.VideoResolution;

/**
 * 视频分辨率、宽高比例与比特率参数
 */
public class VideoParamsKit {

    /**
     * 根据分辨率和视频比例获取对应分辨数值
     *
     * @param resolution 分辨率
     * @param ratio      视频比例
     * @return 宽、高
     */
    public static int[] getResolutions(VideoResolution resolution, VideoRatio ratio){
        int[] resolutions = new int[2];

        //根据分辨率获取宽高
        int width = getWidthByResolution(resolution);
        // Example: _720P with _9_16 gives width 720 and height (int)(720 * 1.7777778) = 1280.
        int height = getHeightByWidthAndRatio(width,ratio);

        resolutions[0] = width;
        resolutions[1] = height;

        return resolutions;
    }

    /**
     * 计算高度
     *
     * @param width 宽度
     * @param ratio 视频比例
     * @return 高度
     */
    public static int getHeightByWidthAndRatio(int width, VideoRatio ratio){
        // The cast truncates toward zero; 1080 * 1.3333334 lands just above 1440, so the result is
        // exactly 1440.
        return (int)(width * getRatioRate(ratio));
    }

    /**
     * 根据分辨率获取宽度
     *
     * @param resolution 分辨率
     * @return 宽度
     */
    public static int getWidthByResolution(VideoResolution resolution){
        // The width equals the P number of the resolution, so _540P gives 540; unmatched values
        // keep this default.
        int width = 360;

        if(VideoResolution._360P == resolution){
            width = 360;
        }
        else if(VideoResolution._480P == resolution){
            width = 480;
        }
        else if(VideoResolution._540P == resolution){
            width = 540;
        }
        else if(VideoResolution._720P == resolution){
            width = 720;
        }
        else if(VideoResolution._1080P == resolution){
            width = 1080;
        }

        return width;
    }

    /**
     * 计算宽高比例
     *
     * @param ratio 视频比例
     * @return 高与宽的比值
     */
    public static float getRatioRate(VideoRatio ratio){
        // The factor is height divided by width, so portrait ratios give factors above 1: _9_16
        // gives 16/9 and _3_4 gives 4/3.
        float ration = 1f;

        if(VideoRatio._1_1 == ratio){
            ration = 1.0f;
        }
        else if(VideoRatio._3_4 == ratio){
            ration = 1.3333334f;
        }
        else if(VideoRatio._9_16 == ratio){
            ration = 1.7777778f;
        }
        return ration;
    }

    /**
     * 根据分辨率获取比特率
     *
     * @param resolution 分辨率
     * @return 比特率
     */
    public static int getBitrate(VideoResolution resolution){
        // Unmatched values, including null, keep this 360P rate.
        int bitrate = 900000;

        if(VideoResolution._360P == resolution){
            bitrate = 900000;
        }
        else if(VideoResolution._480P == resolution){
            bitrate = 1400000;
        }
        else if(VideoResolution._540P == resolution){
            bitrate = 2100000;
        }
        else if(VideoResolution._720P == resolution){
            bitrate = 3600000;
        }
        else if(VideoResolution._1080P == resolution){
            bitrate = 4100000;
        }

        return bitrate;
    }

}
