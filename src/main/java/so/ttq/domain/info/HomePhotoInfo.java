/*
 * View of a home-screen photo item: id, title, image, time and click target.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface HomePhotoInfo extends Info {

    long id();

    String title();

    String photoUrl();

    long time();

    String clickUrl();
}
