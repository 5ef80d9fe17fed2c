/*
 * Submits an after-sale request for an order as a POST with method "afterSale". It sends text
 * fields for the order number, memo and type, then each chosen photo as a file part under the key
 * "photo[]". The reply body is returned as raw text, without parsing.
 */
package so.ttq.tv3.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtSreamParamter;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.io.File;
import java.util.ArrayList;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class PostAfterSaleProtocol extends TtqPrivatePostProtocol<String, String> {

    private int type;
    private String memo;//备注
    private ArrayList<String> photolist;//photo[] 图片路径

    public PostAfterSaleProtocol(Context context, String orderNumber,int type, String  memo, ArrayList<String> photolist) {
        super(context, orderNumber);
        this.type=type;
        this.memo=memo;
        this.photolist=photolist;

    }

    @Override
    protected String parseData() {
        return mResponse.content();
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "afterSale"));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber", mBean));

        edit.addTextParameter(DefualtTextParameter.newInstance("memo", memo));
        edit.addTextParameter(DefualtTextParameter.newInstance("type", type));

        // With a null or empty photo list, only the text fields are sent.
        if (photolist==null||photolist.size()==0){
            return;
        }

        for (int i=0;i<photolist.size();i++){
            // "addMember" is a placeholder entry, not a file
            if (!photolist.get(i).equals("addMember")){
                // Every kept path goes under the same "photo[]" key, so the photos are sent as one
                // array in list order.
                fill(edit,photolist.get(i),"photo[]");
            }
        }
    }




    /**
     * Being static, this needs no instance; it builds the File straight from the path without
     * checking that the file exists.
     */
    public static void fill(RequestEdit edit, String path, String key) {
        edit.addStreamParameter(DefualtSreamParamter.newInstance(key, new File(path)));


    }
}
