/*
 * Adds a list position and a sort key to BaseHolder. setSortMsg parses a comma-separated list of
 * integers and sets the position to the index of the first entry that matches sortFlag once both
 * have their lowest bit dropped; it also copies that entry into sortFlag. The two static helpers
 * search a holder list with the same match rule: one returns the holder and the other its index.
 */
package cn.pelnovia.talnelor.t.tools.er;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

/**
 * 带有位置信息的基础Holder类，主要是为了处理排序的相关逻辑
 *
 *
 * @param <Data>
 * @param <RootView>
 */
public abstract class BasePostionHolder<Data, RootView extends View> extends BaseHolder<Data, RootView> {

    protected BasePostionHolder(Context context) {
        super(context);
    }

    /**
     * 用于标识postion还未初始化
     */
    public static final int UNDEF = -2;

    /**
     * 用于标识这是一个无效的postion值，不在这个值范围内
     */
    public static final int ERR = -1;

    /**
     * 适用于控制postion的所在位置，目前先用一个全局变量处理,方便能在外部获取
     */
    protected int mPostion = UNDEF;

    public String sortMsg;
    /**
     * Comma-separated integers in the format that calcPos parses.
     */
    public static String DEF_SORT = "4,16384,8,128,512,16,64,32,256,1024,2048,8192,4096";
    public static final String HOLDER_SORT = "record_holder_sort";

    /**
     * 提供获取position来源给外部
     *
     * @return
     */
    public final int getPostion() {
        return mPostion;
    }

    /**
     * 当然你也可以选择自己设置position
     *
     * @param postion
     */
    public void setPostion(int postion) {
        mPostion = postion;
    }

    /**
     * 外部来源赋值Sort顺序
     *
     * @param sortMsg
     */
    public void setSortMsg(String sortMsg) {
        this.sortMsg = sortMsg;
        mPostion = calcPos(sortMsg);
    }

    public int calcPos(String sortMsg) {
        // Null or empty input gives UNDEF.
        if (TextUtils.isEmpty(sortMsg)) {
            return UNDEF;
        }
        String[] sortStr = sortMsg.split(",");
        if (sortStr == null || sortStr.length == 0) {
            return UNDEF;
        }
        String position;
        for (int i = 0, len = sortStr.length; i < len; i++) {
            position = sortStr[i];
            try {
                // Entries that are not integers are skipped by the catch below.
                int pos = Integer.valueOf(position);
                // Example with sortFlag 129 and DEF_SORT: 129 - 1 = 128, and the entry "128" at
                // index 3 gives 128 - 0 = 128. So sortFlag becomes 128 and 3 is returned.
                if (pos - pos % 2 == sortFlag - sortFlag % 2) {
                    sortFlag = pos;
                    return i;
                }
            } catch (NumberFormatException e) {
            }
        }
        // When no entry matches, the result is UNDEF and sortFlag is left unchanged.
        return UNDEF;
    }

    public static BasePostionHolder getHolderByTypeId(List<BasePostionHolder> holders, int typeId) {
        // A null or empty list gives null. Otherwise the first holder that matches with the lowest
        // bit ignored is returned; for example, typeId 17 finds a holder whose sortFlag is 16 or
        // 17.
        if (holders == null || holders.size() == 0) {
            return null;
        }
        BasePostionHolder holder;
        for (int i = 0, len = holders.size(); i < len; i++) {
            holder = holders.get(i);
            if (holder.sortFlag - holder.sortFlag % 2 == typeId - typeId % 2) {
                return holder;
            }
        }

        return null;
    }

    public static int getHolderIndex(List<BasePostionHolder> holders, int typeId) {

        if (holders == null || holders.size() == 0) {
            // A null or empty list gives ERR, while a list with no match gives UNDEF, so callers
            // can tell the two cases apart.
            return ERR;
        }
        BasePostionHolder holder;
        for (int i = 0, len = holders.size(); i < len; i++) {
            holder = holders.get(i);
            if (holder.sortFlag - holder.sortFlag % 2 == typeId - typeId % 2) {
                return i;
            }
        }

        return UNDEF;
    }

    public void clearFocus(boolean closeSoft) {

    }

    public void getFocus() {

    }
}
