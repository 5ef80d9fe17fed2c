/*
 * Screen that edits one line of text. The caller builds the launch Intent with intoIntent, and the
 * screen shows the given title and prefills the given text. Tapping the save menu item returns the
 * trimmed text in EXTRA_TEXT with RESULT_OK and closes the screen.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class ApplyOfficialEditAty extends AppActivity{

	/**
	 * Puts the starting text in EXTRA_TEXT and the title in EXTRA_TITLE. onCreate reads both back
	 * and uses the title both for display and to choose the keyboard type.
	 */
	public static Intent intoIntent(Context context,String text,String title){
		
		Intent intent = new Intent(context, ApplyOfficialEditAty.class);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.putExtra(Intent.EXTRA_TITLE, title);
		
		return intent;
	}
	
	private EditText mEdit;
	private String title;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_voicelessons_alter, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (item.getItemId() == R.id.menu_save){
			disposeSave();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	void disposeSave(){
		// Surrounding whitespace is trimmed, so an entry of only spaces comes back as an empty
		// string.
		String text = mEdit.getText().toString().trim();
		
		Intent intent = new Intent();
		intent.putExtra(Intent.EXTRA_TEXT, text);
		
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_voicelessons_alter_text);
		
		title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
		setTitleText(title);
		
		mEdit = (EditText) V.$(this, R.id.voicelessons_alter_edit);
		// Only a title equal to this fixed string switches the field to a numeric keyboard. The
		// title extra has to be present for this comparison to run.
		if (title.equals("年龄"))
			mEdit.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
		
		Intent intent = getIntent();
		if (intent != null)
		showText(intent.getStringExtra(Intent.EXTRA_TEXT));
	}
	
	void showText(String text){
		// Null or empty text clears the field. Otherwise the cursor goes after the last character,
		// so text of length 5 gets selection 5.
		if (TextUtils.isEmpty(text))
			mEdit.setText("");
		else{
			mEdit.setText(text);
			mEdit.setSelection(text.length());
		}
	}
}
