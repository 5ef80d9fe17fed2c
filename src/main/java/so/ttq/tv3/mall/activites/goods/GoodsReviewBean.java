/*
 * Plain field holder for one goods review, covering its text, time, pictures, reviewer, star
 * rating, points earned and anonymity flag.
 */
package so.ttq.tv3.mall.activites.goods;

import java.util.List;

import so.ttq.domain.bean.MemberBean;
import so.ttq.domain.bean.share.PictureBean;

/**
 * 商品评论model
 */
public class GoodsReviewBean {
    public long  id;
    public String content;//评论内容
    public long add_time;//评论时间
    public List<PictureBean> pictureBeanList;//评论上传的图片
    public MemberBean memberBean;
    public long stars;//5星评论;1星差评
    public int  point;//评论共获得积分
    public int  is_anonymous;//是否匿名 值为0或者1
}
