/*
 * Requests the pay platform selection with only method "selectPayPlatForm"; the public int
 * constants 1, 2 and 3 are for callers and editArguments does not send them.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 付款接口
 */

public class GetSelectPayPlatFormProtocl extends AppHttpPrivateGetProtocol {
    public static final int PAY_TYPE_ZFB=1;
    public static final int PAY_TYPE_WX=2;
    public static final int PAY_TYPE_TD=3;



    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "selectPayPlatForm"));

    }
}
