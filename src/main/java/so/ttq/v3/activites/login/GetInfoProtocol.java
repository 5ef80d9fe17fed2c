/*
 * Builds the getInfo request for one member, sending the member ID and an opItem bit mask that
 * selects which groups of information are asked for. The constructor is private, so all() is the
 * only way to make one, and it always sends every flag. editArguments supplies the method name,
 * member ID and mask to the base protocol as text arguments.
 */
package so.ttq.v3.activites.login;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetInfoProtocol extends AppHttpPrivateGetProtocol {
    /**
     * Each OPITEM constant is a distinct single bit, so any set of them can be combined with
     * bitwise OR without two flags overlapping.
     */
    public static final int OPITEM_COUNTS = 0x01;
    public static final int OPITEM_INSULUNS = 0x02;
    public static final int OPITEM_HOLDRANGE = 0x04;
    public static final int OPITEM_USER_INFO1 = 0x08;
    public static final int OPITEM_PHONE = 0x10;
    public static final int OPITEM_BIRTHDAY = 0x20;
    public static final int OPITEM_SIGNATURE = 0x40;
    public static final int OPITEM_GPS = 0x80;
    public static final int OPITEM_USER_INFO2 = 0x100;
    public static final int OPITEM_HOSPITAL = 0x200;
    public static final int OPITEM_USER_INFO3 = 0x400;
    public static final int OPITEM_LEVEL_SCORE = 0x800;
    public static final int OPITEM_RECORD_SORT = 0x1000;
    /**
     * ORs all thirteen flags, bits 0 through 12, which gives 0x1FFF, that is 8191.
     */
    public static final int OPTION_ALL_INFO = OPITEM_COUNTS | OPITEM_INSULUNS | OPITEM_HOLDRANGE | OPITEM_USER_INFO1
            | OPITEM_PHONE | OPITEM_BIRTHDAY | OPITEM_SIGNATURE | OPITEM_GPS | OPITEM_USER_INFO2 | OPITEM_HOSPITAL
            | OPITEM_USER_INFO3 | OPITEM_LEVEL_SCORE | OPITEM_RECORD_SORT;

    private final int be_member_id;
    private final int opItem;

    private GetInfoProtocol(int memberId, int mask) {
        this.be_member_id = memberId;
        this.opItem = mask;
    }

    public static GetInfoProtocol all(int memberId) {
        return new GetInfoProtocol(memberId, OPTION_ALL_INFO);
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getInfo"));
        textArguments.add(ArgumentsFatory.create("memberID", be_member_id));
        textArguments.add(ArgumentsFatory.create("opItem", opItem));
    }
}
