/*
 * Downloads a voice from a bound URL into a bound cache directory.
 */
package so.ttq.v3.activites.chat.voiceplay;

interface VoiceNetLoader {
    void bindCachePath(String cacheRootPath);

    void bindNetPath(String netPath);

    /**
     * 语音下载
     * @return 语音本地缓存路径
     */
    String load();
}
