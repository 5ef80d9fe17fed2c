/*
 * Lets the main screen ask its host for a recording time value.
 */
package so.ttq.v3.activites.main;

public interface OnRecordTimeListener {
    long onRecordTime();
}
