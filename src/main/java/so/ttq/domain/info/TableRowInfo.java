/*
 * Read-only view of one table row for display. It gives a dateline, each measuring point's value
 * as text with a color, the basis sum, morning, noon and night sums, and flags for whether those
 * three points are shown. The point names match the TableRowEntry fields.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface TableRowInfo extends Info {

    long dateline();

    String weeHoursBg();

    int weeHoursColor();

    String basisSum();

    String breakFastLaterBg();

    int breakFastLaterColor();

    String dinnerBeforeBg();

    int dinnerBeforeColor();

    String dinnerLaterBg();

    int dinnerLaterColor();

    String lunchBeforeBg();

    int lunchBeforeColor();

    String lunchLaterBg();

    int lunchLaterColor();

    String limosisBg();

    int limosisColor();

    String sleepBeforeBg();

    int sleepBeforeColor();

    String randomBg();

    int randomColor();

    String morningSum();

    String noonSum();

    String nightSum();

    boolean isDisplayMorningPoint();

    boolean isDisplayNoonPoint();

    boolean isDisplayNightPoint();
}
