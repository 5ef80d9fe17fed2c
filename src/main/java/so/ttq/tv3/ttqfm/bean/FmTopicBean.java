/*
 * Pairs a list of topic entries with a list of recommended FM items, with no logic.
 */
package so.ttq.tv3.ttqfm.bean;

import java.util.List;

import so.ttq.tv3.sweetclass.protocol.SweetClassTopicBean;

public class FmTopicBean {

    public List<SweetClassTopicBean> topic_list;

    public List<FmRecommendBean> recommend;


}
