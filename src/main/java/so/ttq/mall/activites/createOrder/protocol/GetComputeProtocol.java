/*
 * Asks the server to compute a number from up to three operands and an operation type, and returns
 * the response's "data" value as a Double. The type travels as the protocol's Integer bean. The
 * operands are kept in fields until editRequest adds them to the GET request.
 */
package so.ttq.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetComputeProtocol extends TtqPrivateGetProtocol<Integer,Double> {

    /**
     * The operands as given to the constructor. The first two are always sent.
     */
    private double numberOne;
    private double numberTwo;
    private double numberThree;

    public GetComputeProtocol(Context context,double numberOne,double numberTwo,double numberThree,int type) {
        // type is boxed into the Integer bean and read back in editRequest through
        // mBean.intValue().
        super(context,type);
        this.numberOne = numberOne;
        this.numberTwo = numberTwo;
        this.numberThree = numberThree;
    }

    @Override
    protected Double parseData() {
        // Returns null when the response cannot be parsed or has no numeric "data", so it is not
        // mistaken for a real result of 0.
        Double d = null;
        try {
            JSONObject object = new JSONObject(mResponse.content());
            d =  object.getDouble("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return d;
    }


    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method",
                "compute"));
        edit.addTextParameter(DefualtTextParameter.newInstance("type",mBean.intValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("numberOne",numberOne));
        edit.addTextParameter(DefualtTextParameter.newInstance("numberTwo",numberTwo));
        // the third operand is optional and only sent when set
        if(numberThree != 0.00){
            edit.addTextParameter(DefualtTextParameter.newInstance("numberThree",numberThree));
        }
    }
}
