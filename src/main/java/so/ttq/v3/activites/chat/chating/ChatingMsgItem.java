package so.ttq.v3.activites.chat.chating;

import so.ttq.v3.database.chat.ChatMsgEntity;

// 聊天室消息的接口
public interface ChatingMsgItem {

    // 上传状态定义
    //无
    int NONE = 0;
    //上传中
    int UPLOADING = 1;

    //获取消息实体
    ChatMsgEntity msgEntity();

    //获取发送时间
    long sendTime();

    //获取用户Tag
    String userTag();

    //获取内容类型
    int contentType();

    //获取提示状况
    int hintType();

    //获取提示文本
    String hintText();

    //获取引用文本
    String quoteText();

    //获取对应超类的内容实体
    <C extends ChatingMsgContent> C castContent();

    //获取离线状态
    int offlineState();

    //获取上传状态  0:none , 1:上传中
    int uploadState();

    //获取该类型的原始数据
    String contentSource();

    //获取本地数据库ID
    long localId();

    //根据用户Tag获取用户聊天数据实体
    ChatingUser user();

    //获取用户头像
    String userIcon();

    //获取用户昵称
    String userNickname();

    //获取用户平台来源
    int platform();

    //获取用户ID
    long userId();

    //获取房间ID
    long roomId();

    //获取消息ID
    long msgId();

    //获取音频内容状态
    int getAudioContentState();

    //设置音频内容状态
    void setAudioContentState(int audioContentState);

    //获取音频内容
    String getAudioContent();

    //设置音频内容
    void setAudioContent(String audioContent);

    //获取内容原本数据
    String getSourceContent();

    //设置内容原本数据
    void setSourceContent(String SourceContent);

}
