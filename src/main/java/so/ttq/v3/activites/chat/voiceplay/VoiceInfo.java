/*
 * Holds one queued voice's path, its remote or local form, its status and its listener, ordered by
 * its sequence index.
 */
package so.ttq.v3.activites.chat.voiceplay;

class VoiceInfo implements Comparable<VoiceInfo> {
    final static int STATUS_NONE = 0;//初始化
    final static int STATUS_WAIT = 1;//准备
    final static int STATUS_LOADING = 2;//本地加载中
    final static int STATUS_PLAY = 3;//开始语音
    final static int STATUS_PLAYING = 4;//播放中
    final static int STATUS_COMPLETE = 5;//播放完成
    final static int STATUS_CANCEL = -1;//取消

    int status = 0;//状态码
    private final int index;
    String path;//总路径
    String netPath;//网络路径
    String localPath;//本地路径
    OnVoicePlayStatusListener listener;//语音状态监听

    VoiceInfo(int index) {
        this.index = index;
    }

    @Override
    public int compareTo(VoiceInfo o) {
        // Smaller index first: index 3 against 5 gives -2, so the earlier-queued voice sorts
        // ahead.
        return index - o.index;
    }
}
