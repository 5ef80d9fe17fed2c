/*
 * Shows a centred list of message actions at 80% of the screen width. Each tapped action calls the
 * matching method on the registered Operation listener and then dismisses. The views exist only
 * after onCreate has run init. showWithdraw and showDelete do nothing until tv_withdraw exists,
 * and the other show methods need the dialog to be created first.
 */
package so.ttq.dialog.imp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import so.ttq.R;

public class WithdrawDialog extends Dialog {
	
	public interface Operation{
		void withdraw();
		void collect();
		void delete();
	}
	
	/**
	 * Clicks on quote, copy, save and audio-to-text cast the listener to this interface, so it
	 * must be registered whenever any of those four is visible.
	 */
	public interface OperationQuote extends Operation{
		void quote();
		void copy();
		void save();
		void audioToText();
	}

	private TextView tv_withdraw, tv_collect,tv_quote,tv_copy, tv_save, tv_delete, tv_audio_to_text;
	private Operation operation;
	private Context mContext;
	
	public WithdrawDialog(Context context) {
		super(context, R.style.Dialog);
		mContext = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
	/**
	 * Every action view gets its own clickListener instance, and all of them read the shared
	 * `operation` field when clicked. The width is 0.8 times the screen width, so 1080 pixels
	 * gives 864.
	 */
	void init(){
		View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_withdraw_layout, null);
		tv_withdraw = (TextView) layout.findViewById(R.id.tv_withdraw);
		tv_withdraw.setOnClickListener(new clickListener());
		tv_collect = (TextView) layout.findViewById(R.id.tv_collect);
		tv_collect.setOnClickListener(new clickListener());
		tv_quote = (TextView) layout.findViewById(R.id.tv_quote);
		tv_quote.setOnClickListener(new clickListener());
		tv_copy = (TextView) layout.findViewById(R.id.tv_copy);
		tv_copy.setOnClickListener(new clickListener());
		tv_save = (TextView) layout.findViewById(R.id.tv_save);
		tv_save.setOnClickListener(new clickListener());
		tv_delete = (TextView) layout.findViewById(R.id.tv_delete);
		tv_delete.setOnClickListener(new clickListener());
		tv_audio_to_text = (TextView) layout.findViewById(R.id.tv_audio_to_text);
		tv_audio_to_text.setOnClickListener(new clickListener());
		setContentView(layout);
        final Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(attributes);
	}
	
	public void showWithdraw(boolean show){
		// Guarded on tv_withdraw, so calling this before the dialog is created has no effect.
		if(tv_withdraw != null){
			if (show) {
				tv_withdraw.setVisibility(View.VISIBLE);
			} else {
				tv_withdraw.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Like showWithdraw, this checks tv_withdraw, not tv_delete, before changing visibility.
	 */
	public void showDelete(boolean show){
		if(tv_withdraw != null){
			if (show) {
				tv_delete.setVisibility(View.VISIBLE);
			} else {
				tv_delete.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * No null check here, so call this only after onCreate, for example after show().
	 */
	public void showQuote(boolean show){
		tv_quote.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void showCopy(boolean show){
		tv_copy.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void showSave(boolean show){
		tv_save.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * The listener is read at click time, so it can be set or replaced while the dialog is
	 * showing.
	 */
	public void setClicklistener(Operation operation){
		this.operation = operation;
	}
	
	private class clickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// With no listener, a click returns before dismiss, so the dialog stays open.
			if(operation == null) return;
			if(v.getId() == R.id.tv_withdraw){
				operation.withdraw();
				dismiss();
			}else if(v.getId() == R.id.tv_collect){
				operation.collect();
				dismiss();
			}else if(v.getId() == R.id.tv_quote){
				((OperationQuote)operation).quote();
				dismiss();
			}else if(v.getId() == R.id.tv_copy){
				((OperationQuote)operation).copy();
				dismiss();
			}else if(v.getId() == R.id.tv_save){
				((OperationQuote)operation).save();
				dismiss();
			}else if(v.getId() == R.id.tv_delete){
				operation.delete();
				dismiss();
			}else if(v.getId() == R.id.tv_audio_to_text){
				((OperationQuote)operation).audioToText();
				dismiss();
			}
		}
	}
}
