/*
 * Callback through which the chart label adapter reports a change to its host.
 */
package so.ttq.v3.activites.chart;

interface OnChangeListener {
    void onChange();
}
