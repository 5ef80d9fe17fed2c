package so.ttq.tv3.step.bean;

/**
 * 步数排行实体类
 */
public class SeptRankBean {
	/** 会员id */
	public long member_id;
	/** 昵称 */
	public String nickname;
	/** 头像 */
	public String avatar;
	/** 步数 */
	public long sept;
	/** 天 */
	public String date;
	/** 名次 */
	public long rank;
}
