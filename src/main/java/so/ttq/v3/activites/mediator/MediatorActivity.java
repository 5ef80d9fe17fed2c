/*
 * Empty AppCompatActivity subclass; it adds no behavior of its own.
 */
package so.ttq.v3.activites.mediator;

import androidx.appcompat.app.AppCompatActivity;

public class MediatorActivity extends AppCompatActivity {

}
