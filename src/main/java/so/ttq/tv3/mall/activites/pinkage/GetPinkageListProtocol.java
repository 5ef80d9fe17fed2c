package so.ttq.tv3.mall.activites.pinkage;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 包邮券: the free-shipping cards on sale. A card is bought with buyFreeShipping and its id
 * (fsID). The whole response parses into NetResult.
 */
public class GetPinkageListProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getFreeShippingList"));
    }

    public static class NetResult {
        public List<PinkageCard> data;
    }

    public static class PinkageCard {
        public long id;
        public String title;
        public String title_desc;
        public String desc;
        /** price to pay, e.g. "9.90" */
        public String price;
        public String original_price;
        public String background_color;
        public String font_color;
    }
}
