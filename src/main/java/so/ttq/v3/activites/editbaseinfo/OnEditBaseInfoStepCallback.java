/*
 * Callback that reports a step of base-info editing by passing that step's title.
 */
package so.ttq.v3.activites.editbaseinfo;

interface OnEditBaseInfoStepCallback {

    void onStep(String title);
}
