/*
 * Builds a HomeDisplayEntry for one home-page item: its id, add time, link, summary, title, view
 * and reply counts, tag name, four banner image URLs and a patched title image.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.entry.HomeDisplayEntry;

public class HomeDisplayParser extends ParseObject<HomeDisplayEntry> {

    @Override
    public HomeDisplayEntry parse() {
        HomeDisplayEntry datum = new HomeDisplayEntry();
        datum.id = getLong("id");
        // add_time is scaled by 1000.
        datum.time = getLong("add_time") * 1000;
        datum.clickUrl = getString("url");
        datum.decs = getString("summary");
        datum.title = getString("title");
        // The raw title_img is held here and only patched into photoUrl just before returning.
        String iUrl = getString("title_img");
        datum.viewCount = getInt("view_count");
        datum.tag = getString("tag_name");
        datum.replyCount = getInt("reply_count");
        // The four banner image URLs are stored as received; only photoUrl goes through
        // ImagePathPatchKit.
        datum.first_page_banner_img = getString("first_page_banner_img");
        datum.first_page_banner_v1_img = getString("first_page_banner_v1_img");
        datum.first_page_banner_v2_img = getString("first_page_banner_v2_img");
        datum.first_page_banner_v3_img = getString("first_page_banner_v3_img");
        datum.photoUrl = ImagePathPatchKit.patchUrl(iUrl);

        return datum;
    }
}
