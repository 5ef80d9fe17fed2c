/*
 * Read-only view of one parsed push message: receiver, expiry, module code and JSON, settings
 * bits, display hint and notification channel.
 */
package so.ttq.v3.push;

public interface PushInfo {

    /**
     * 消息类型
     */
    int moduleCode();

    HintInfo hintInfo();

    /**
     * 消息所属人ID
     */
    long receiveMemberId();

    /**
     * 有效时间
     */
    long expiredAt();

    /**
     * 消息解析行为塑体
     */
    String moduleJson();

    /**
     * 消息设置
     */
    int settings();

    boolean notification();

    String requestId();

    String channelId();

    String channelName();
}
