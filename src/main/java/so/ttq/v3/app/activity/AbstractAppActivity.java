/*
 * Package-private base activity on AppCompatActivity that adds no members of its own.
 */
package so.ttq.v3.app.activity;

import androidx.appcompat.app.AppCompatActivity;

class AbstractAppActivity extends AppCompatActivity {
}
