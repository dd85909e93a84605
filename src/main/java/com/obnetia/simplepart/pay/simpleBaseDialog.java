package com.obnetia.simplepart.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class simpleBaseDialog extends Dialog {
	public Context mContext;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	public simpleBaseDialog(Context context) {
		super(context);
		mContext = context;
		getWindow().setLayout(-1, -1);
	}
	public simpleBaseDialog(Context context, int Style) {
		super(context, Style);
		mContext = context;
		getWindow().requestFeature(1);
		requestWindowFeature(1);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

}
