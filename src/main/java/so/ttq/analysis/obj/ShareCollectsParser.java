/*
 * Parses one favourite entry: its ids, source type and timestamp, plus the favourited post itself
 * from the nested "content" object via NewShareParser. The context given at construction is passed
 * on to that nested parser.
 */
package so.ttq.analysis.obj;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONObject;

import so.ttq.domain.bean.share.ShareCollectBean;

/**
 * 作者发起收藏（我的收藏）
 */
public class ShareCollectsParser extends ParseObject<ShareCollectBean> {

    private Context context;

    public ShareCollectsParser(Context context) {
        this.context = context;
    }

    @Override
    public ShareCollectBean parse() {

        ShareCollectBean data = new ShareCollectBean();

        data.id = getInt("id");
        data.src_id = getInt("src_id");
        data.src_type = getInt("src_type");
        // add_time is converted from seconds to milliseconds.
        data.add_time = getLong("add_time") * 1000;

        JSONObject jsonObject = getJSONObject("content");

        // With no "content" object, newShareBean keeps its default.
        if (jsonObject!=null){
            // A new NewShareParser is built for each entry, using the stored context.
            data.newShareBean=new NewShareParser(context).parse(jsonObject);
        }
        return data;
    }
}
