/*
 * Sends the breakfast, lunch and dinner ICR values and the insulin ISF in one settings request
 * with opItem 2048.
 */
package so.ttq.protocol.iprivate.post;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 设置三餐碳水系数与胰岛素敏感系数
 */
public class SetIcrProtocol extends AppHttpPrivatePostProtocol {

    /**
     * Kept as strings and passed through unchanged, so any formatting or checks must happen before
     * construction.
     */
    String breakfast_icr;
    String lunch_icr;
    String dinner_icr;
    String insulin_isf;

    public SetIcrProtocol(String breakfast_icr, String lunch_icr,String dinner_icr, String insulin_isf) {
        super();

        this.breakfast_icr = breakfast_icr;
        this.lunch_icr = lunch_icr;
        this.dinner_icr = dinner_icr;
        this.insulin_isf = insulin_isf;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> listText, List<ArgumentsFatory.StreamArguments> listStream) {

            listText.add(ArgumentsFatory.create("method", "setting" ));
            // 2048 is 1 << 11. The insulin duration request uses the same opItem but carries a
            // different field.
            listText.add(ArgumentsFatory.create("opItem", 2048 ));
            listText.add(ArgumentsFatory.create("breakfastIcr", breakfast_icr ));
            listText.add(ArgumentsFatory.create("lunchIcr", lunch_icr));
            listText.add(ArgumentsFatory.create("dinnerIcr", dinner_icr ));
            listText.add(ArgumentsFatory.create("insulinIsf", insulin_isf ));

    }
}
