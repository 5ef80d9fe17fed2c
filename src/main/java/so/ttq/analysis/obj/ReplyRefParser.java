/*
 * Reads a referenced reply into a ReplyRefBean: ids, text, names and a time scaled by 1000, plus
 * the mentioned users and attached pictures when present. Each optional array is fetched once into
 * a local and checked for null, so an absent key leaves the matching bean field at its initial
 * value.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import so.ttq.analysis.array.NewShareNicesParser;
import so.ttq.analysis.array.PicturesParser;
import so.ttq.domain.bean.share.NewShareNiceBean;
import so.ttq.domain.bean.share.ReplyRefBean;
import so.ttq.domain.entry.NiceEntry;

/**
 * ClassName : ReplyRefParser.java
 */
public class ReplyRefParser extends ParseObject<ReplyRefBean> {

    private NewShareNicesParser nicer = new NewShareNicesParser();
    PicturesParser picturesParser = new PicturesParser();


    @Override
    public ReplyRefBean parse() {
        ReplyRefBean replyRefBean = new ReplyRefBean();
        replyRefBean.id = getLong("id");
        replyRefBean.share_id = getLong("share_id");
        replyRefBean.member_id = getLong("member_id");
        replyRefBean.receive_member_id = getLong("receive_member_id");
        replyRefBean.parent_id = getLong("parent_id");
        replyRefBean.content = getString("content");
        // add_time is multiplied by 1000, e.g. 1500 becomes 1500000.
        replyRefBean.add_time = getLong("add_time")*1000;
        replyRefBean.mark = getLong("mark");
        replyRefBean.nickname = getString("nickname");
        replyRefBean.receive_nickname = getString("receive_nickname");

        JSONArray atMeList = getJSONArray("atMeList");
        if (atMeList!=null){

            List<NewShareNiceBean> atMeBeans = nicer.parse(atMeList);
            // Generic lists are not covariant, so each NewShareNiceBean is copied into a new
            // List<NiceEntry> as a NiceEntry.
            List<NiceEntry> atMeBeanList = new ArrayList<>();
            for (NiceEntry atMeBean : atMeBeans) {
                atMeBeanList.add(atMeBean);
            }

            replyRefBean.parentReplyAtMeList  = atMeBeanList;
        }

        JSONArray picList = getJSONArray("picList");
        if (picList!=null){

            replyRefBean.pictureBeanList = picturesParser.parse(picList);
        }
        return replyRefBean;
    }
}
