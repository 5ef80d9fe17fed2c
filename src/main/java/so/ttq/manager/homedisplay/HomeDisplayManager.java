/*
 * Reads and saves home article and photo listings and, as a GroupObservable keyed by HomeType,
 * lets observers register for either group separately.
 */
package so.ttq.manager.homedisplay;

import cn.pelnovia.talnelor.t.tools.ob.GroupObservable;

import java.util.List;

import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.domain.info.HomePhotoInfo;

public interface HomeDisplayManager extends GroupObservable<HomeDisplayManager.HomeType> {

    List<HomeDisplayEntry> getHomeArticleInfos();
    List<HomePhotoInfo> getHomePhotoInfos();
    void saveHomeArtcle(String json);
    void saveHomePhoto(String json);


    public enum HomeType {
        PHOTO, ARTICLE
    }
}
