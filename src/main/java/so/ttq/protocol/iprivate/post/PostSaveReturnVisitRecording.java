/*
 * Saves a follow-up note (memo) together with its pictures and the IDs of pictures to delete. The
 * three constructors fill different subsets of fields. editRequest turns the fields into
 * parameters: memo, rvID, the date divided by 1000, a comma-joined list of picture URLs, and one
 * picIdList[] entry per deleted ID.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;
import android.graphics.Bitmap;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;
import java.util.Map;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 描述：保存回访记录请求
 */
public class PostSaveReturnVisitRecording extends TtqPrivatePostProtocol<String,Void> {

    /**
     * Prefix placed in front of every uploaded file name to form the entries sent in picFileList.
     */
    private String ali = "https://static-files.example/";

    private Map<String, Bitmap> mImageMap;

    private List<String> mResults;

    /**
     * Divided by 1000 before sending. The first two constructors leave it at 0, so requests built
     * with them send rv_date as "0".
     */
    private long rv_date;

    private int rvID;

    private List<Integer> mDeleteIds;


    public PostSaveReturnVisitRecording (Context context, String memo, int vID, Map<String, Bitmap> imageMap) {

        super(context,memo);

        rvID =vID;

        mImageMap = imageMap;

    }

    public PostSaveReturnVisitRecording (Context context, String memo,List<String> imageMap,int vID) {

        super(context,memo);

        mResults = imageMap;

        rvID = vID;

    }

    public PostSaveReturnVisitRecording (Context context, String memo,List<String> imageMap,List<Integer> deleteids, int vID,long date) {

        super(context,memo);

        mResults = imageMap;

        rvID = vID;

        mDeleteIds = deleteids;

        rv_date = date;

    }



    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);

        //设置本请求需要cookie填充
        request.setTackCookie(true);

        request.addTextParameter(DefualtTextParameter.newInstance("method","saveNewRv"));

        //随记内容
        request.addTextParameter(DefualtTextParameter.newInstance("memo",mBean));

        //回访记录的ID

        request.addTextParameter(DefualtTextParameter.newInstance("rvID",rvID));

        // Integer division truncates, so 2500 becomes 2.
        long time = rv_date/1000;

        String result = "";

        request.addTextParameter(DefualtTextParameter.newInstance("rv_date",(time+"")));

        //上传的文件名，逗号分隔；没有图片上传的时候，传空

        if (mResults != null && mResults.size() > 0) {

            StringBuilder stringBuilder3 = new StringBuilder();

            for (String path : mResults) {

                stringBuilder3.append(ali);

                stringBuilder3.append(path);

                stringBuilder3.append(",");

            }

            // Drops the trailing comma, so the paths a.jpg and b.jpg give
            // prefix+a.jpg,prefix+b.jpg.
            stringBuilder3.deleteCharAt(stringBuilder3.length()-1);

            result = stringBuilder3.toString();
        }

            // Sent even when there are no paths, in which case the value is an empty string.
            request.addTextParameter(DefualtTextParameter.newInstance("picFileList",result));

            if(mDeleteIds!=null){

            // Each ID becomes its own picIdList[] parameter under the same name, and an empty list
            // adds none.
            for(int i=0;i<mDeleteIds.size();i++) {

                request.addTextParameter(DefualtTextParameter.newInstance("picIdList[]", String.valueOf(mDeleteIds.get(i))));

            }
        }


    }
}
