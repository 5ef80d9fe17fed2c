/*
 * Keeps home article and photo listings behind a save-and-notify cycle. Subclasses supply the
 * storage and parsing hooks. This class turns their parsed results into fresh lists and, after
 * each save, notifies the observers registered under the matching HomeType group. Every observer
 * call is forwarded to one GroupObservableImp, which is created in the instance initializer.
 */
package so.ttq.manager.homedisplay;

import cn.pelnovia.talnelor.t.tools.ob.Observer;
import cn.pelnovia.talnelor.t.tools.ob.imp.GroupObservableImp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.domain.info.HomePhotoInfo;

public abstract class AbstractHomeDisplayManager implements HomeDisplayManager {
    /**
     * Created in the initializer block rather than a constructor, so every subclass gets it no
     * matter which constructor it uses.
     */
    private GroupObservableImp<HomeType> groupObservable;

    {
        groupObservable = new GroupObservableImp<HomeType>();
    }

    @Override
    public List<HomeDisplayEntry> getHomeArticleInfos() {
        List<HomeDisplayEntry> samples = parsrHomeArticleInfos();
        // A null parse result becomes an empty list, so callers never receive null.
        if (samples == null) {
            return new ArrayList<>();
        }
        // Only articles are sorted, using HomeDisplayEntry's natural order, which this
        // single-argument sort requires to be Comparable; photos come back in parsed order.
        Collections.sort(samples);
        return new ArrayList<>(samples);
    }

    @Override
    public List<HomePhotoInfo> getHomePhotoInfos() {
        List<HomeDisplayEntry> samples = parsrHomePhotoInfos();
        if (samples == null) {
            return new ArrayList<>();
        }
        // Copies the entries into a list of the photo type; the constructor accepts this only
        // because HomeDisplayEntry is a subtype of HomePhotoInfo.
        return new ArrayList< HomePhotoInfo>(samples);
    }

    @Override
    public void saveHomeArtcle(String json) {
       executeSavingArtcles(json);
       // Notification comes after the save hook returns, so observers that re-read in response run
       // after the subclass has stored the new JSON.
       groupObservable.notifyGroupObserver(HomeType.ARTICLE);
    }

    @Override
    public void saveHomePhoto(String json) {
        executeSavingPhotos(json);
        // Same order as for articles, but observers registered under the PHOTO group are notified.
        groupObservable.notifyGroupObserver(HomeType.PHOTO);
    }

    @Override
    public void notifyGroupObserver(HomeType group) {
        groupObservable.notifyGroupObserver(group);
    }

    @Override
    public void notifyAllObserver() {
        groupObservable.notifyAllObserver();
    }

    @Override
    public void registerObserver(HomeType group, Observer observer) {
        groupObservable.registerObserver(group, observer);
    }

    @Override
    public void unRegisterObserver(HomeType group, Observer observer) {
        groupObservable.unRegisterObserver(group, observer);
    }

    @Override
    public void releaseGroup(HomeType group) {
        groupObservable.releaseGroup(group);
    }

    @Override
    public void releaseAll() {
        groupObservable.releaseAll();
    }

    protected abstract void executeSavingArtcles(String json);
    protected abstract void executeSavingPhotos(String json);
    protected abstract List<HomeDisplayEntry> parsrHomeArticleInfos();
    protected abstract List<HomeDisplayEntry> parsrHomePhotoInfos();
}
