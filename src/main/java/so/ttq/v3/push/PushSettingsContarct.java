/*
 * Bit constants for PushInfo settings values.
 */
package so.ttq.v3.push;

public interface PushSettingsContarct {

    /**
     * 开启免扰模式设置位与码
     */
    int MUTE = 1;
}
