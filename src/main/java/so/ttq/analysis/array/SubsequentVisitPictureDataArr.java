/*
 * Array parser producing SubsequentVisitDataBean items. Each JSON object goes to the same
 * SubsequentVisitPictureDataObj instance, so the element type is SubsequentVisitDataBean even
 * though the delegate's name mentions pictures.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.SubsequentVisitPictureDataObj;
import so.ttq.domain.bean.SubsequentVisitDataBean;

public class SubsequentVisitPictureDataArr extends ParseArray<SubsequentVisitDataBean> {

    SubsequentVisitPictureDataObj subsequentVisitPictureDataObj = new SubsequentVisitPictureDataObj();


    @Override
    protected SubsequentVisitDataBean parseObject(JSONObject obj) {
        return subsequentVisitPictureDataObj.parse(obj);
    }

}
