/*
 * Builds the same centered white rounded card as IndexView, with the same title and the same two
 * equal-width columns. Here each column holds a single text Button instead of an icon with a
 * caption. Each button is drawn on its own filled, rounded ShapeDrawable: gray for login and
 * translucent red for register. The buttons are exposed through getters for click handlers. The
 * class has its own dpToPx with the same formula as IndexView's, but the button corner radius is
 * computed with IndexView.dpToPx; both give the same number.
 */
package com.obnetia.simplepart.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IndexView2 extends RelativeLayout {
    private Button btn_login;
    private Button btn_register;

    /**
     * drawDialog runs in the constructor, so both getters are non-null once the view is built.
     */
    public IndexView2(Activity mActivity) {
        super(mActivity);
        drawDialog();
    }

    //绘制Dialog布局
    private void drawDialog(){
        // Filling the parent lets the card's CENTER_IN_PARENT rule center it in the dialog window.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setLayoutParams(layoutParams);

        LinearLayout mCenterLinearLayout = new LinearLayout(getContext());
        int valuePadding = dpToPx(getContext(), 10);
        mCenterLinearLayout.setPadding(valuePadding,valuePadding,valuePadding,valuePadding);

        // The card corners use 18dp, while the buttons below use a smaller 12dp radius.
        int value18PX = dpToPx(getContext(), 18);
        float[] outerR = new float[]{value18PX, value18PX, value18PX, value18PX, value18PX, value18PX, value18PX, value18PX};

        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable sDrawable = new ShapeDrawable(rr);
        sDrawable.getPaint().setColor(Color.parseColor("#ffffff"));//设置为白色
        sDrawable.getPaint().setStyle(Paint.Style.FILL);//设置填满

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mCenterLinearLayout.setBackground(sDrawable);
        }
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The card is centered, with 15dp side margins, and its height wraps the title and button
        // row.
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        layoutParams1.leftMargin = dpToPx(getContext(), 15);
        layoutParams1.rightMargin = dpToPx(getContext(), 15);
        mCenterLinearLayout.setLayoutParams(layoutParams1);
        mCenterLinearLayout.setOrientation(LinearLayout.VERTICAL);
        //创建标题
        TextView tv_title = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams2.bottomMargin = dpToPx(getContext(), 10);
        tv_title.setLayoutParams(layoutParams2);
        tv_title.setText("选择登录方式");
        tv_title.setTextColor(Color.parseColor("#000000"));
        tv_title.setTextSize(18);
        mCenterLinearLayout.addView(tv_title);
        //创建横向布局
        LinearLayout mLinearLayoutShape = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.bottomMargin = dpToPx(getContext(), 8);
        mLinearLayoutShape.setLayoutParams(layoutParams3);
        mLinearLayoutShape.setOrientation(LinearLayout.HORIZONTAL);
        //创建登录和注册按钮 一个linearlayout 一个button
        LinearLayout mLoginlinearLayoutShape = new LinearLayout(getContext());
        // Zero width with weight 1.0 gives each column half of the row's width.
        LinearLayout.LayoutParams layoutParamsLoginShape = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        layoutParamsLoginShape.gravity = Gravity.CENTER;
        mLoginlinearLayoutShape.setLayoutParams(layoutParamsLoginShape);
        int valuePadding8 = dpToPx(getContext(), 8);
        // Pads this root layout, not the column, by 8dp. The later identical call repeats the same
        // value.
        setPadding(valuePadding8,valuePadding8,valuePadding8,valuePadding8);
        mLoginlinearLayoutShape.setOrientation(LinearLayout.VERTICAL);

        //添加button
        btn_login = new Button(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            btn_login.setId(View.generateViewId());
        }
        LinearLayout.LayoutParams loginButtonLayoutParams = new LinearLayout.LayoutParams(
                dpToPx(getContext(), 100), dpToPx(getContext(), 50));
        loginButtonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        btn_login.setLayoutParams(loginButtonLayoutParams);
        // IndexView.dpToPx uses the same formula as this class's dpToPx, so the result matches.
        int value12px = IndexView.dpToPx(getContext(), 12);
        float[] outerR_button = new float[]{value12px, value12px, value12px, value12px, value12px, value12px, value12px, value12px};

        RoundRectShape rr_button = new RoundRectShape(outerR_button, null, null);
        ShapeDrawable sDrawable_button = new ShapeDrawable(rr_button);
        sDrawable_button.getPaint().setColor(Color.parseColor("#666666"));//设置为灰色
        sDrawable_button.getPaint().setStyle(Paint.Style.FILL);//设置填满
        btn_login.setText("登录");
        btn_login.setTextColor(Color.parseColor("#ffffff"));
        // Replaces the platform's default button background with this flat rounded shape. Below
        // API 16 the default background stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btn_login.setBackground(sDrawable_button);
        }
        mLoginlinearLayoutShape.addView(btn_login);


        ///添加注册
        LinearLayout mRegisterlinearLayoutShape = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParamsRegisterShape = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        layoutParamsRegisterShape.gravity = Gravity.CENTER;
        mRegisterlinearLayoutShape.setLayoutParams(layoutParamsRegisterShape);
        setPadding(valuePadding8,valuePadding8,valuePadding8,valuePadding8);
        mRegisterlinearLayoutShape.setOrientation(LinearLayout.VERTICAL);

        //添加button
        btn_register = new Button(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            btn_register.setId(View.generateViewId());
        }
        LinearLayout.LayoutParams registerButtonLayoutParams = new LinearLayout.LayoutParams(
                dpToPx(getContext(), 100), dpToPx(getContext(), 50));
        registerButtonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        btn_register.setLayoutParams(registerButtonLayoutParams);
        // The register button gets its own radii array and ShapeDrawable instance, so its color
        // can differ from the login button's.
        float[] outerR_rButton = new float[]{value12px, value12px, value12px, value12px, value12px, value12px, value12px, value12px};

        RoundRectShape rr_rButton = new RoundRectShape(outerR_rButton, null, null);
        ShapeDrawable sDrawable_rButton = new ShapeDrawable(rr_rButton);
        // The string is in ARGB order, so alpha aa is 170 out of 255, about 67% opaque red.
        sDrawable_rButton.getPaint().setColor(Color.parseColor("#aaff0000"));//设置为半透明红色
        sDrawable_rButton.getPaint().setStyle(Paint.Style.FILL);//设置填满
        btn_register.setText("注册");
        btn_register.setTextColor(Color.parseColor("#ffffff"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btn_register.setBackground(sDrawable_rButton);
        }
        mRegisterlinearLayoutShape.addView(btn_register);
        // The order of addView puts login on the left and register on the right.
        mLinearLayoutShape.addView(mLoginlinearLayoutShape);
        mLinearLayoutShape.addView(mRegisterlinearLayoutShape);
        mCenterLinearLayout.addView(mLinearLayoutShape);

        addView(mCenterLinearLayout);
    }

    /**
     * The caller sets the login click handler on this button.
     */
    public Button getLoginView(){
        return btn_login;
    }
    /**
     * The caller sets the register click handler on this button.
     */
    public Button getRegisterView(){
        return btn_register;
    }

    /**
     * Multiplies dp by the display density and truncates; for example, 12dp at density 1.5 gives
     * 18px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }
}
