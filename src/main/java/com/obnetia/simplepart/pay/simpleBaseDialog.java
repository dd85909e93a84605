/*
 * Base dialog that keeps its creating context in mContext; the one-argument constructor stretches
 * the window to full size, and the styled constructor removes the title and makes the dialog
 * impossible to dismiss by outside taps or back.
 */
package com.obnetia.simplepart.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

public class simpleBaseDialog extends Dialog {
	public Context mContext;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	public simpleBaseDialog(Context context) {
		super(context);
		mContext = context;
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	public simpleBaseDialog(Context context, int style) {
		super(context, style);
		mContext = context;
		// The no-title feature is requested on both the window and the dialog here in the
		// constructor because window features must be requested before any content view is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

}
