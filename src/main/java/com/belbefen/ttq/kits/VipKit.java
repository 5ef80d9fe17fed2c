/*
 * Maps a user VIP level to a layout level: 1 gives 1, 3 gives 2, -1 gives 3, and every other
 * value, including 0 and 2, gives 0.
 */
package com.belbefen.ttq.kits;

public class VipKit {

    /** 将用户VIP等级转换为布局等级 */
    public static int convertLayoutLevel(int userVipLv) {
        if (1 == userVipLv) {
            return 1;
        } else if (3 == userVipLv) {
            return 2;
        } else if (-1 == userVipLv) {
            return 3;
        } else {
            return 0;
        }
    }

}
