/*
 * Holds the paging figures of a message list: totals, page size and current page.
 */
package so.ttq.v3.activites.voicelessons.live;

class PagerInfo {
    int total_count;
    int page_size;
    int total_page;
    int curr_page;
}
