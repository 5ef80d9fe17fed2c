/*
 * Builds a MyShareBean from one JSON object. Scalar fields are read first, then the picture array
 * and the mention array are each turned into a list on the bean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.analysis.array.NewShareNicesParser;
import so.ttq.domain.bean.other.MyShareBean;
import so.ttq.domain.bean.share.NewShareNiceBean;
import so.ttq.domain.entry.NiceEntry;

/**
 *  描述： 历史曝光实体解析
 */
public class MyShareParser extends ParseObject<MyShareBean> {

    private NewShareNicesParser nicer = new NewShareNicesParser();

    @Override
    public MyShareBean parse() {
        MyShareBean b = new MyShareBean();

        b.setId(getLong("id"));
        // add_time is multiplied by 1000, e.g. 1500 becomes 1500000, so date holds a value 1000
        // times the raw one.
        b.setDate(getLong("add_time") * 1000);
        b.setContent(getString("content"));

        List<String> images = new ArrayList<String>();
        JSONArray picList = getJSONArray("picList");
        // The null check sits in the loop condition, so a missing picList yields an empty images
        // list. Each element adds the patched form of its src_photo, or of "" when that key is
        // absent, so the list length matches picList.
        for (int i = 0; picList != null && i < picList.length(); i++) {
            JSONObject obj = ParseArray.parseJSONObject(picList,i);
            String img = parseString(obj,"src_photo","");
            images.add(ImagePathPatchKit.patchUrl(img));
        }
        b.setImages(images);

        List<NewShareNiceBean> atMeBeans = nicer.parse(getJSONArray("atMeList"));
        // Copied element by element because a List<NewShareNiceBean> cannot be assigned to a
        // List<NiceEntry>, even though each bean is a NiceEntry.
        List<NiceEntry> ats = new ArrayList<>();
        for (NiceEntry atMeBean : atMeBeans) {
            ats.add(atMeBean);
        }

        b.setAts(ats);

        return b;
    }
}
