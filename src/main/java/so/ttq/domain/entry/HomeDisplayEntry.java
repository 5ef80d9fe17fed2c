/*
 * Home-page item exposing its public fields through HomePhotoInfo and HomeArticleInfo; items sort
 * newest first by time and are equal by id alone. The banner image is picked from the device's
 * current hour, read from Calendar on each call. The two static transform helpers filter a list
 * down to items whose current banner is usable, one returning the image URLs and the other the
 * matching items, in the same order.
 */
package so.ttq.domain.entry;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import so.ttq.domain.info.HomeArticleInfo;
import so.ttq.domain.info.HomePhotoInfo;

//首页常规bean
public class HomeDisplayEntry implements HomePhotoInfo, HomeArticleInfo, Comparable<HomeDisplayEntry> {

    public long id;
    public long time;
    public String title;
    public String clickUrl;
    public String decs;
    public String photoUrl;
    public String first_page_banner_img;
    public String first_page_banner_v1_img;
    public String first_page_banner_v2_img;
    public String first_page_banner_v3_img;
    public int viewCount;
    public int replyCount;
    public String tag;


    @Override
    public String toString() {
        return "HomeDisplayEntry{" +
                "id=" + id +
                ", time=" + time +
                ", title='" + title + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", decs='" + decs + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", viewCount='" + viewCount + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String content() {
        // The article content is served from the decs field.
        return decs;
    }

    @Override
    public String photoUrl() {
        return photoUrl;
    }

    @Override
    public String clickUrl() {
        return clickUrl;
    }

    @Override
    public long time() {
        return time;
    }

    @Override
    public int viewCount() {
        return viewCount;
    }

    @Override
    public int replyCount() {
        return replyCount;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int compareTo(HomeDisplayEntry another) {
        // Larger time sorts first, so sorting puts the newest items at the front; explicit
        // comparison avoids the overflow that subtracting two longs into an int could cause.
        return time > another.time() ? -1 : ((time < another.time()) ? 1 : 0);
    }

    @Override
    public int hashCode() {
        // Depends only on id, in line with equals; the long sum is cast to int, so ids that differ
        // by a multiple of 2^32 share a hash.
        return (int) (id + 31L);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match: a subclass instance with the same id is not equal.
        if (getClass() != obj.getClass())
            return false;
        HomeDisplayEntry other = (HomeDisplayEntry) obj;
        if (id != other.id)
            return false;
        return true;
    }

    public static String getBannerByTime(HomeDisplayEntry homeDisplayEntry) {

        // Uses the default time zone at the moment of the call, so the same item can yield a
        // different URL later in the day.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // 6-18点用v2，18-20点用v3，其余用v1
        if (hour >= 6 && hour < 18) {
            return homeDisplayEntry.first_page_banner_v2_img;
        } else if (hour >= 18 && hour < 20) {
            return homeDisplayEntry.first_page_banner_v3_img;
        } else {
            return homeDisplayEntry.first_page_banner_v1_img;
        }
    }

    public String getImgUrlByTime() {
        // When all three timed variants are empty the untimed banner is used at any hour;
        // getBannerByTime has no such fallback.
        if (TextUtils.isEmpty(first_page_banner_v1_img) && TextUtils.isEmpty(first_page_banner_v2_img) && TextUtils.isEmpty(first_page_banner_v3_img)) {
            return first_page_banner_img;
        }

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Same hour split as getBannerByTime, but the chosen variant is returned even when it is
        // empty while the other timed variants are set.
        if (hour >= 20 || hour < 6) {
            return first_page_banner_v1_img;
        } else if (hour >= 6 && hour < 18) {
            return first_page_banner_v2_img;
        } else if (hour >= 18 && hour < 20) {
            return first_page_banner_v3_img;
        } else {
            return first_page_banner_img;
        }
    }

    public static ArrayList<String> transformBanner(List<HomeDisplayEntry> collection) {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (HomeDisplayEntry item : collection) {
            String imgUrl = getBannerByTime(item);
            // Skips null, empty and the literal text "null", so such entries add no URL to the
            // list.
            if (imgUrl != null && !imgUrl.equals("null") && !TextUtils.isEmpty(imgUrl)) {
                arrayList.add(imgUrl);
            }
        }
        return arrayList;
    }

    public static ArrayList<HomeDisplayEntry> transformBannerClickUrl(List<HomeDisplayEntry> collection) {
        ArrayList<HomeDisplayEntry> arrayList = new ArrayList<HomeDisplayEntry>();
        for (HomeDisplayEntry item : collection) {
            String imgUrl = getBannerByTime(item);
            // Uses the same test as transformBanner, so when both run in the same hour their
            // results line up index by index.
            if (imgUrl != null && !imgUrl.equals("null") && !TextUtils.isEmpty(imgUrl)) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

}
