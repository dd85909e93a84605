/*
 * Root layout of the payment dialog: a full-size RelativeLayout holding one horizontal
 * LinearLayout, centered, with a white rounded background, 1dp padding and 1dp left and right
 * margins. simplePayment later adds its WebView straight into this view, next to that inner
 * layout.
 */
package com.obnetia.simplepart.pay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class simplePayView extends RelativeLayout {
	private ImageView iv_login;
	private ImageView iv_register;
	
	public simplePayView(Context context) {
        super(context);
        drawDialog();
    }
	
	private void drawDialog(){
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LinearLayout linearLayout1 = new LinearLayout(getContext());
		int paddingValue = dpToPx(getContext(), 1);
        linearLayout1.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
        int radiValue = dpToPx(getContext(), 1);
        // The eight radii are four corner pairs of x and y, so every corner gets the same 1dp
        // curve; null inset and inner radii give a solid, fully filled shape.
        ShapeDrawable sDrawable = new ShapeDrawable(new RoundRectShape(new float[] { radiValue, radiValue, radiValue, radiValue, radiValue,
        		radiValue, radiValue, radiValue }, null, null));
        sDrawable.getPaint().setColor(Color.parseColor("#ffffff"));
        sDrawable.getPaint().setStyle(Paint.Style.FILL);
        // setBackground exists only from API 16, so on older devices the inner layout is left with
        // no background at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        	linearLayout1.setBackground(sDrawable);
        }
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Centered and matching the parent, the inner layout fills the whole view except the 1dp
        // margin on each side.
        layoutParams1.addRule(CENTER_IN_PARENT, TRUE);
        layoutParams1.leftMargin = dpToPx(getContext(), 1);
        layoutParams1.rightMargin = dpToPx(getContext(), 1);
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout1);
	}
	
	public ImageView getLoginView() {
        return iv_login;
    }
	public ImageView getRegisterView() {
        return iv_register;
    }
	
	/**
	 * Scales dp by the display density and truncates: 1dp at density 2.0 gives 2 px, while 1dp at
	 * density 1.5 gives 1.5 and the int cast makes it 1.
	 */
	public static int dpToPx(final Context context, final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
	
}
