/*
 * Local cache side of the community data, with one load and one save method per kind of data:
 * posts in a list, home topics, tabs and banner images. As written, every load method returns null
 * and every save method ignores its list. Callers must therefore treat a null load result as
 * having no cached data.
 */
package so.ttq.v4.data.community;

import android.app.Application;

import java.util.List;

import so.ttq.v4.domain.bis.BannerImage;
import so.ttq.v4.domain.bis.community.CommunityTab;
import so.ttq.v4.domain.bis.community.Topic;
import so.ttq.v4.ui.community.list.PostedInList;

public final class LocalDataSource {

    private final Application context;

    public LocalDataSource(Application context) {
        this.context = context;
    }

    /**
     * Returns null for every parentId and categoryId pair, so a null check is needed before using
     * the result.
     */
    public List<PostedInList> loadPosteds(long parentId, long categoryId) {
        return null;
    }

    public void savePosteds(List<PostedInList> data) {
    }

    public List<Topic> loadHomeTopics() {
        return null;
    }

    public void saveHomeTopics(List<Topic> data) {
    }

    public List<CommunityTab> loadTabs() {
        return null;
    }

    public void saveTabs(List<CommunityTab> data) {
    }

    public List<BannerImage> loadBanner() {
        return null;
    }

    public void saveBanner(List<BannerImage> data) {
    }
}
