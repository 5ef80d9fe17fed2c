/*
 * Lets the user edit the teachers' introduction: createIntoIntent carries the current text,
 * onCreate shows it in the edit field, and the save menu item returns the trimmed text with
 * RESULT_OK and finishes the activity.
 */
package so.ttq.v3.activites.voicelessons.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

/**
 * Edits the teachers' introduction. Text comes in and goes back in EXTRA_TEXT.
 */
public class VoiceLessonsAlterTeachersDescAty extends AppActivity {

    private EditText mEdit;

    public static Intent createIntoIntent(Context context, String data) {
        Intent intent = new Intent(context, VoiceLessonsAlterTeachersDescAty.class);
        intent.putExtra(Intent.EXTRA_TEXT, data);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voicelessons_alter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save is the only item consumed here; other items are left to the superclass.
        if (item.getItemId() == R.id.menu_save) {
            disposeSave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void disposeSave(){
        // A whitespace-only introduction is returned as an empty string, never null, since the
        // edit text is always read and trimmed.
        String text = mEdit.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_TEXT, text);

        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_voicelessons_alter_text);
        setTitleText(R.string.voicelessons_edit_item_teachers_desc);
        // The field must be found here first, because both showText and disposeSave use mEdit.
        mEdit = (EditText) V.$(this,R.id.voicelessons_alter_edit);
        Intent intent = getIntent();
        if(null != intent){
            showText(intent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    void showText(String text){
        // A missing extra gives null here, which clears the field the same way as an empty string.
        if(TextUtils.isEmpty(text)){
            mEdit.setText("");
        }else{
            mEdit.setText(text);
            // The cursor goes to the end, e.g. position 5 for a 5-character text.
            mEdit.setSelection(text.length());
        }
    }
}
