/*
 * Data holder for one article interaction record, filled by the JSON parsing in
 * ArticleMutuallyListLoader and ArticleMutuallyListMoled. The nested classes hold the article,
 * member and parent-comment entries, and each arrives as a list.
 */
package so.ttq.v3.activites.articles;

import java.util.List;

public class ArticleEntity {
    /**
     * The add_time of the adapter's last item is the cursor that the loader passes to
     * ReadArticleReplyListProtocol to fetch the next page.
     */
    public long id,add_time;
    public String content;
    public int mark,type;
    public List<MemberInfo> reply_member_info;
    public List<articleInfo> article_info;
    public List<MemberInfo> receive_member_info;
    public List<ParentInfo> parent_info;

    /**
     * Returns a placeholder whose id is -1, so it can be told apart from a real record. All other
     * fields keep Java defaults (0 and null).
     */
    public static ArticleEntity newInstanceEmpty() {
        ArticleEntity articleEntity = new ArticleEntity();
        articleEntity.id = -1;
        return articleEntity;
    }


    public static class articleInfo {
        public long id;
        public String title_img;
        public String title;
        public String summary;
        public String url;
    }

    public static class MemberInfo {
        public long member_id;
        public int is_patient;
        public String avatar;
        public String nickname;
        /**
         * The holder multiplies this by 1000 before computing the age, so it is held in seconds.
         */
        public long birthday;
        public int sex;
        public int level;
        public int insulin_plan;
    }

    public static class ParentInfo {
        public long id;
        public String content;
    }
}
