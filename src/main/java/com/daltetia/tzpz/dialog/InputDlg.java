/*
 * Shows a text-input dialog from the input_dlg layout with OK and cancel buttons, and reports the
 * result through optional callbacks. Every constructor calls init, which sets the content view,
 * finds the widgets and wires the click handlers, in that order, because the lookups need the
 * layout. OK passes the trimmed text to the OK listener, and cancel calls the cancel listener.
 * Either button then dismisses the dialog, even when no listener is set. Listeners can be set at
 * any time before a click, since the handlers read the fields when clicked.
 */
package com.daltetia.tzpz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.daltetia.tzpz.R;

public class InputDlg extends Dialog {
	public EditText input_et_value;
	public Button input_btn_cancle, input_btn_ok;

	public InputDlg(Context context) {
		super(context);
		init(context);
	}

	public InputDlg(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected InputDlg(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	/**
	 * setContentView must come before findVMethod, or findViewById returns null and wiring the
	 * events fails.
	 */
	public void init(Context context) {
		setContentView(R.layout.input_dlg);
		findVMethod();
	}

	private void findVMethod() {
		input_et_value = (EditText) findViewById(R.id.input_et_value);
		input_btn_cancle = (Button) findViewById(R.id.input_btn_cancle);
		input_btn_ok = (Button) findViewById(R.id.input_btn_ok);
		initEvent();
	}

	public void initEvent() {
		// The text is trimmed before it reaches the listener, so input made only of spaces arrives
		// as an empty string.
		input_btn_ok.setOnClickListener(view -> {
			if (mOnOkClickListener != null) {
				mOnOkClickListener.onOkClick(input_et_value.getText().toString()
						.trim());
			}
			this.dismiss();
		});
		input_btn_cancle.setOnClickListener(view -> {
			if (mOnCancleClickListener != null) {
				mOnCancleClickListener.onCancleClick();
			}
			this.dismiss();
		});
	}

	private OnOkClickListener mOnOkClickListener;
	private OnCancleClickListener mOnCancleClickListener;

	public interface OnOkClickListener {
		public void onOkClick(String text);
	}

	public interface OnCancleClickListener {
		public void onCancleClick();
	}

	public void setOnOkClickListener(OnOkClickListener l) {
		mOnOkClickListener = l;
	}

	public void setOnCancleClickListener(OnCancleClickListener l) {
		mOnCancleClickListener = l;
	}

	/**
	 * The input hint gets a fixed Chinese prefix meaning "please enter" placed before c, while the
	 * dialog title shows c alone.
	 */
	public void setHint(CharSequence c) {
		input_et_value.setHint("请输入" + c);
		setTitle(c);
	}
	public EditText getTextEditor() {
		return input_et_value;
	}
}
