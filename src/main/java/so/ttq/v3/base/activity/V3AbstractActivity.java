/*
 * An empty package-private layer between AppActivity and V3BasisActivity.
 */
package so.ttq.v3.base.activity;

import so.ttq.v3.app.activity.AppActivity;

abstract class V3AbstractActivity extends AppActivity{

}
