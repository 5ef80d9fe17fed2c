/*
 * View of one diary calendar cell: four change flags, a color, average and sum text, a count and a
 * menstrual flag.
 */
package so.ttq.domain.info;

public interface DirayCellInfo {

    boolean isChangePart();

    boolean isChangeDrug();

    boolean isChangeTube();

    boolean isChangeBattry();

    int color();

    String avg();

    String sum();

    int count();

    boolean isMenstrual();
}
