/*
 * View of a home-screen article: id, title, content, image, tag, view and reply counts, time and
 * click target.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface HomeArticleInfo extends Info {

    long id();

    String title();

    String content();

    String photoUrl();

    String getTag();

    int viewCount();

    int replyCount();

    long time();

    String clickUrl();
}
