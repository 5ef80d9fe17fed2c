/*
 * Holds one review's fields; GoodsReviewHolder reads is_anonymous, memberBean, content, add_time,
 * stars and the first three pictures.
 */
package so.ttq.mall.activites.goods;

import java.util.List;

import so.ttq.domain.bean.MemberBean;
import so.ttq.domain.bean.share.PictureBean;

public class GoodsReviewBean {
	public long id;
	public int point;
	public long add_time;
	public int is_anonymous;
	public String content;
	public MemberBean memberBean;
	public long stars;
	public List<PictureBean> pictureBeanList;

}
