/*
 * Converts a JSON array into MemberBean items, handing each element object to the one MemberObj
 * created when this parser is constructed.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.MemberObj;
import so.ttq.domain.bean.MemberBean;

public class MemberArr extends ParseArray<MemberBean> {


    MemberObj memberObj;
    public MemberArr(){
        super();
        memberObj=new MemberObj();
    }

    @Override
    protected MemberBean parseObject(JSONObject obj) {
        return memberObj.parse(obj);
    }


}
