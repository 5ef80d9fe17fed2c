/*
 * Read-only view that a share list item is drawn from. It covers author details, date, pictures,
 * blood sugar beans, content, mentions, labels, videos, the food list, topic, vote options and
 * vote statistics. Many members line up with ShareEntry fields, and the interface reuses
 * ShareEntry.VideoInfo and the same vote option and statistics classes. Content is a
 * SpannableStringBuilder, so styled text passes through unchanged.
 */
package so.ttq.domain.info;

import android.text.SpannableStringBuilder;

import java.util.List;

import so.ttq.domain.Info;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.share.PictureBean;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.v3.activites.community.NetCommunityVoteOption;
import so.ttq.v3.activites.community.SimpleVoteStatistics;

public interface ShareDisplayInfo extends Info {
    long id();

    long memberId();

    String icon();

    int identity();

    String nickName();

    String patient_year();

    int level();

    int shopLevel();

    String shopVipImg();

    int vipFrameLevel();

    String rc_code();

    List<ShareBloodSugarBean> bgs();

    String date();

    List<PictureBean> pics();

    /**
     * 是否为问答分享
     *
     * @return true 为问答，false 不是问答
     */
    boolean isIssue();

    int is_anonymous();

    int niceCount();

    SpannableStringBuilder content();

    List<NiceEntry> ats();

    List<String> shareLable();

    int is_top();

    int gendar();

    int birthday();

    String age();

    String plan();


    List<ShareEntry.VideoInfo> videoList();

    List<FoodCalcBean> foodCalcList();

    int applyRoleStatus();

    /**
     * Returns a single topic, whereas ShareEntry keeps a list of topics.
     */
    ShareTopicBean getTopic();

    String peflowStatus();

    List<NetCommunityVoteOption> voteList();

    SimpleVoteStatistics getVoteStatistics();

    int same_city();

    String same_city_name();
}
