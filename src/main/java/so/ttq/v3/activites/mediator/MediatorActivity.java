package so.ttq.v3.activites.mediator;

import android.support.v7.app.AppCompatActivity;

/**
 * Declares nothing of its own; all behaviour comes from AppCompatActivity.
 */
public class MediatorActivity extends AppCompatActivity {

}
