/*
 * Sends a compute GET request with an integer type and two or three numbers, and parses the
 * numeric data field of the response as the result. The int passed as bean is the type, boxed to
 * Integer.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetComputeProtocol extends TtqPrivateGetProtocol<Integer, Double> {
    /**
     * The operands are held in fields because the protocol's bean slot carries the type.
     */
    private double numberOne;
    private double numberTwo;
    private double numberThree;

    public GetComputeProtocol(Context context, double numberOne, double numberTwo, double numberThree, int bean) {
        super(context, bean);
        this.numberOne = numberOne;
        this.numberTwo = numberTwo;
        this.numberThree = numberThree;
    }

    @Override
    protected Double parseData() {
        // Returns null when the response is not JSON or has no numeric data field.
        Double f = null;
        try {
            JSONObject object = new JSONObject(mResponse.content());
            f = object.getDouble("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return f;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "compute"));
        // intValue unboxes the type given to the constructor.
        edit.addTextParameter(DefualtTextParameter.newInstance("type", mBean.intValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("numberOne", numberOne));
        edit.addTextParameter(DefualtTextParameter.newInstance("numberTwo", numberTwo));
        // When numberThree is 0 the request carries only type, numberOne and numberTwo.
        if (numberThree != 0) {
            edit.addTextParameter(DefualtTextParameter.newInstance("numberThree", numberThree));
        }
    }
}
