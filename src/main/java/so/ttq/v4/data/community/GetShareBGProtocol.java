/*
 * Builds the private GET request for post lists through the getShareBG method. Each field uses -1
 * as "not set", and editArguments adds only the arguments whose field differs from -1, so one
 * protocol covers many list variants. createGetCategoryList fixes opItem to OPITEM_ALL and leaves
 * dateTime, otherMemberID, shareID and atMeType unset.
 */
package so.ttq.v4.data.community;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetShareBGProtocol extends AppHttpPrivateGetProtocol {
    @IntDef({OPITEM_MY, OPITEM_ALL, OPITEM_VIDEOS, OPITEM_SAME_CITY, OPITEM_FOCUS, OPITEM_FEATURED, OPITEM_ABOUT_ME})
    public @interface OpItem{}
    static final int OPITEM_MY = 1;
    static final int OPITEM_ALL = 2;
    static final int OPITEM_VIDEOS =32;
    static final int OPITEM_SAME_CITY =64;
    static final int OPITEM_FOCUS =4;
    static final int OPITEM_FEATURED =16;
    static final int OPITEM_ABOUT_ME = 8;

    /**
     * LoadMode separates a refresh (1) from loading more (2); it is sent as loadMode unless it is
     * -1.
     */
    @IntDef({REFRESH, LOADMORE})
    public @interface LoadMode{}
    static final int REFRESH = 1;
    static final int LOADMORE = 2;

    private int opItem;
    private long dateTime;
    private long lastId;
    private int loadMode;
    private long parentId;
    private long categoryId;
    private long labelLaseID;
    private long otherMemberID;
    private int size;
    private long shareID;
    private long atMeType;

    /**
     * The argument order differs from createGetCategoryList: here loadMode comes after
     * otherMemberID, so callers passing positional values must follow this order.
     */
    private GetShareBGProtocol(int opItem, long dateTime, long lastId, long parentId, long categoryId, long labelLaseID, long otherMemberID, int loadMode, int size, long shareID, long atMeType) {
        this.opItem = opItem;
        this.dateTime = dateTime;
        this.lastId = lastId;
        this.loadMode = loadMode;

        this.parentId = parentId;
        this.categoryId = categoryId;
        this.labelLaseID = labelLaseID;
        this.otherMemberID = otherMemberID;
        this.size = size;
        this.shareID = shareID;
        this.atMeType = atMeType;
    }

    public static GetShareBGProtocol createGetCategoryList(long parentId, long categoryId, long lastId, long labelLaseId,int loadMode, int size){
        // With lastId -1 and labelLaseId -1, only opItem=2, loadMode, parentId, cateId and
        // pageSize are added besides the method; for example, categoryId 7 gives cateId=7.
        return new GetShareBGProtocol(OPITEM_ALL, -1, lastId, parentId, categoryId, labelLaseId, -1, loadMode, size, -1, -1);
    }

    @Override
    protected void editArguments(@NonNull List<ArgumentsFatory.TextArguments> textArgumentsList) {
        textArgumentsList.add(ArgumentsFatory.create("method", "getShareBG"));
        if(-1 != this.opItem){
            textArgumentsList.add(ArgumentsFatory.create("opItem", opItem));
        }
        // dateTime is sent as given, with no unit conversion, unlike GetMePartakeProtocol, which
        // divides by 1000.
        if(-1L != this.dateTime){
            textArgumentsList.add(ArgumentsFatory.create("dateTime", dateTime));
        }
        if(-1L != this.lastId){
            textArgumentsList.add(ArgumentsFatory.create("lastID", lastId));
        }
        if(-1 != this.loadMode){
            textArgumentsList.add(ArgumentsFatory.create("loadMode", loadMode));
        }

        if(-1L != this.parentId){
            textArgumentsList.add(ArgumentsFatory.create("parentId", parentId));
        }
        if(-1L != this.categoryId){
            // -2 marks the label list rather than a category
            if(-2L == this.categoryId){
                textArgumentsList.add(ArgumentsFatory.create("isShareLabel", 1));
            }else {
                textArgumentsList.add(ArgumentsFatory.create("cateId", categoryId));
            }
        }
        if(-1L != this.labelLaseID){
            textArgumentsList.add(ArgumentsFatory.create("labelLaseID", labelLaseID));
        }
        if(-1L != this.otherMemberID){
            textArgumentsList.add(ArgumentsFatory.create("otherMemberID", otherMemberID));
        }
        if(-1L != this.shareID){
            textArgumentsList.add(ArgumentsFatory.create("shareID", shareID));
        }
        // A size of 0 is still sent as pageSize=0; only -1 omits it.
        if(-1 != this.size){
            textArgumentsList.add(ArgumentsFatory.create("pageSize", size));
        }
        if(-1L != this.atMeType){
            textArgumentsList.add(ArgumentsFatory.create("atMeType", atMeType));
        }
    }
}
