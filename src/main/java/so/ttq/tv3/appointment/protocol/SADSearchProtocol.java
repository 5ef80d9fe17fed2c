/*
 * Builds a paged private POST search request from a province ID, an optional keyword and a page
 * number. Optional values are left out of the argument list rather than sent empty.
 */
package so.ttq.tv3.appointment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SADSearchProtocol extends AppHttpPrivatePostProtocol {
    private long provinceID;
    private String keyword;
    private int page;

    public SADSearchProtocol(long provinceID, String keyword, int page) {
        this.provinceID = provinceID;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "SADSearch"));
        // -1 means no province filter, so the provinceID argument is omitted, just as a null
        // keyword is omitted below; page is always sent.
        if (provinceID != -1) {
            textArguments.add(ArgumentsFatory.create("provinceID", provinceID));
        }
        if (keyword != null) {
            textArguments.add(ArgumentsFatory.create("keyword", keyword));
        }
        textArguments.add(ArgumentsFatory.create("page", page));
        // The page size is fixed at 10 here, so callers can pick the page but not the page size.
        textArguments.add(ArgumentsFatory.create("pageSize", 10));
    }
}
