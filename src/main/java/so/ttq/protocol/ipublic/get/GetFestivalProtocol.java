/*
 * Fetches festival pictures with a public GET call, using type 1 of the same getStartPic method,
 * and turns the reply into a FestivalBean through the inner FestivalParser. parseData hands the
 * raw response text to the parser, whose parse method then reads the fields. Failures are printed
 * and give null.
 */
package so.ttq.protocol.ipublic.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseArray;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;

import org.json.JSONArray;

import so.ttq.domain.bean.other.FestivalBean;
import so.ttq.protocol.base.TtqPublicGetProtocol;

/**
 * * 获取节日图片
 */
public class GetFestivalProtocol extends TtqPublicGetProtocol<Object,FestivalBean> {

    public GetFestivalProtocol(Context context) {
        super(context, new Object());
    }


    @Override
    protected FestivalBean parseData() {
        try{
            return new FestivalParser().parse(mResponse.content());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getStartPic"));
        edit.addTextParameter(DefualtTextParameter.newInstance("type", 1));
    }


    class FestivalParser extends ParseObject<FestivalBean> {

        @Override
        public FestivalBean parse() {
            FestivalBean festivalBean = new FestivalBean();
            // Both times are read as long and multiplied by 1000 in long arithmetic, so 120
            // becomes 120000 and large values do not overflow an int.
            festivalBean.endTime = getLong("endTime") * 1000l;
            festivalBean.startDate = getLong("startTime") * 1000l;
            festivalBean.images = new ArrayList<String>();

            JSONArray array = getJSONArray("photo");
            // Photo entries are added in order; an entry that cannot be read as a string is stored
            // as "".
            for (int i = 0; i < array.length(); i++) {
                festivalBean.images.add(ParseArray.parseString(array, i, ""));
            }
            int sikpTime = getInt("showTime");
            // The total skip time is the per-image showTime times the image count. For example,
            // showTime 3 with 4 photos gives 12, and no photos gives 0.
            festivalBean.sikpTime = sikpTime * festivalBean.images.size();
            return festivalBean;
        }
    }
}
