/*
 * A public-field holder for home recommendation data: banner source, course and gift lists, goods,
 * main scene, a freshman flag, wx_url and shared votes. Vote can build a SimpleVoteStatistics from
 * its own options.
 */
package so.ttq.framework.fragment.protocol;

import java.util.ArrayList;
import java.util.List;

import so.ttq.net.outdated.Net_GivingCourses;
import so.ttq.net.sources.WenYiBannarSource;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.v3.activites.community.NetCommunityVoteOption;
import so.ttq.v3.activites.community.SimpleVoteStatistics;

public class HomeRecommendBean {
	public WenYiBannarSource abwHospital;
	public List<CourseListByCategorBean> courseList;
	public List<Net_GivingCourses> gift_course;
	public List<HomeGoodBean> goodList;
	public MainScene mainScene;
	public int is_freshman;
	/**
	 * Defaults to an empty string rather than null, so readers can use it even when it was never
	 * assigned.
	 */
	public String wx_url="";
	public List<Vote> share_vote_list;
	
	/**
	 * A non-static inner class, so every instance needs an enclosing HomeRecommendBean instance.
	 */
	public class MainScene {
		public String h5_path;
		public String main_scene;
	}
	public class HomeGoodBean {
		public String display_img;
		public long goods_id;
		public String redirect_url;
	}
	
	
	public static class Vote {
		public long id;
		public int share_option_type;
		public int vote_point;
		public List<NetCommunityVoteOption> vote_list;
		public long member_id;
		public String content;
		/**
		 * Copies vote_list into a new list first, so changes the statistics object makes to its
		 * list do not reach vote_list. vote_list must be non-null. Totals are computed before the
		 * mode is set.
		 */
		public SimpleVoteStatistics getSimpleVoteStatistics(){
			SimpleVoteStatistics statistics=new SimpleVoteStatistics();
			statistics.setOptions(new ArrayList<>(vote_list));
			statistics.statisticsTotalAndIsVote();
			statistics.setMode(share_option_type);
			return statistics;
		}
	}
}
