/*
 * Builds a white rounded card in code, with a back icon, a centered title, and below the title a
 * vertical column holding a user-name row above a password row. Nothing is built in the
 * constructor. A subclass must call drawEditView with the title and the two icons. Until then
 * getFrameworkLinearLayout, getBackView and both input fields are null. The column is exposed to
 * subclasses, which can append more rows under the two inputs.
 */
package com.obnetia.simplepart.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnetia.simplepart.date.IPictureData3;

public class FrameworkEditView extends RelativeLayout {
    private LinearLayout mFrameworkLinearLayout;
    private Activity mActivity;
    private ImageView iv_back;
    /**
     * Both input fields are assigned only inside drawEditView.
     */
    protected LoginEditPswView loginEditPswView;
    protected LoginEditUserView loginEditUserView;
    public FrameworkEditView(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    //绘制Dialog布局
    protected void drawEditView(String loginTitle, Bitmap userIcon, Bitmap passwordIcon){
        // Fills the parent's width and wraps the height of its content.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setLayoutParams(relativeLayoutParams);
        // IndexView.dpToPx scales by screen density; for example, 16dp at density 2.0 gives 32px
        // of padding on every side.
        int valuePadding = IndexView.dpToPx(getContext(), 16);
        setPadding(valuePadding,valuePadding,valuePadding,valuePadding);

        int value18PX = IndexView.dpToPx(getContext(), 18);
        // RoundRectShape reads eight values, an x and y radius for each of the four corners, so
        // repeating one 18dp value rounds every corner equally.
        float[] outerR = new float[]{value18PX, value18PX, value18PX, value18PX, value18PX, value18PX, value18PX, value18PX};  // 四个角为圆形

        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable sDrawable = new ShapeDrawable(roundRectShape);
        sDrawable.getPaint().setStyle(Paint.Style.FILL);
        sDrawable.getPaint().setColor(Color.parseColor("#ffffff"));

        // setBackground exists only from API 16; on older versions the card is left without this
        // rounded white background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(sDrawable);
        }
        //设置返回
        iv_back = new ImageView(getContext());
        // generateViewId exists only from API 17; on older versions the view keeps View.NO_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            iv_back.setId(View.generateViewId());
        }

        RelativeLayout.LayoutParams layoutParamsback = new RelativeLayout.LayoutParams(
                IndexView.dpToPx(getContext(), 25), IndexView.dpToPx(getContext(), 25));
        iv_back.setLayoutParams(layoutParamsback);
        // The back icon is decoded from a Base64 constant into bytes and then into a Bitmap. If
        // the bytes are not a valid image, decodeByteArray returns null and the ImageView shows
        // nothing.
        byte[] backIconBytes = Base64.decode(IPictureData3.BACK_DATA, Base64.DEFAULT);
        Bitmap backIcon = BitmapFactory.decodeByteArray(backIconBytes, 0, backIconBytes.length);
        iv_back.setImageBitmap(backIcon);
        addView(iv_back);
        //设置标题
        TextView tv_loginTitle = new TextView(getContext());
        // The column's BELOW rule further down uses this id, so the title must get its id before
        // layoutParams2 is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tv_loginTitle.setId(View.generateViewId());
        }

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams1.topMargin = IndexView.dpToPx(getContext(), 2);
        tv_loginTitle.setLayoutParams(layoutParams1);
        // setTextSize with a bare number is read as sp, so the title scales with the user's font
        // setting.
        tv_loginTitle.setTextSize(18);
        tv_loginTitle.setTextColor(Color.parseColor("#000000"));
        tv_loginTitle.setText(loginTitle);
        addView(tv_loginTitle);
        //给输入框定位
        mFrameworkLinearLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the input column under the title, so the title is not overlapped by the inputs.
        layoutParams2.addRule(RelativeLayout.BELOW, tv_loginTitle.getId());
        mFrameworkLinearLayout.setLayoutParams(layoutParams2);
        mFrameworkLinearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mFrameworkLinearLayout);

        // Add order sets the vertical order: user row first, then password row. The user row
        // receives the Activity, while the password row receives getContext().
        loginEditUserView = new LoginEditUserView(mActivity, userIcon);
        mFrameworkLinearLayout.addView(loginEditUserView);
        loginEditPswView = new LoginEditPswView(getContext(),passwordIcon);
        mFrameworkLinearLayout.addView(loginEditPswView);


    }
    /**
     * Returns null until drawEditView has run.
     */
    protected LinearLayout getFrameworkLinearLayout(){
        return mFrameworkLinearLayout;
    }

    /**
     * Callers attach the back action to this icon, as LoginDialog does. It returns null until
     * drawEditView has run.
     */
    public ImageView getBackView(){
        return iv_back;
    }

}
