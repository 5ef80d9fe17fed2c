/*
 * Callback pair reporting whether the background photo rewrite succeeded or failed.
 */
package so.ttq.v3.activites.photo.edit;

interface OnTempCallback {

	void onOk();

	void onNo();
}
