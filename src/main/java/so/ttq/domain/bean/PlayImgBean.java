package so.ttq.domain.bean;

/**
 * 首页轮播 / 弹出图片: 显示时段 (毫秒) 与方式
 */
public class PlayImgBean {

    /**
     * 本地默认图的 drawable 资源 id
     */
    public int id;
    public String url;
    public int mode;
    public long start_time;
    public long end_time;
}
