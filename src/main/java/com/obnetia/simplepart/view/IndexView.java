/*
 * Builds in code a full-size layout that centers a white rounded card. The card holds a title
 * above a row of two equal-width columns. Each column is an icon above a caption, with login on
 * the left and register on the right. Both icons are decoded from Base64 constants. They are
 * exposed through getters, and the owning dialog attaches click handlers to them. The static
 * dpToPx helper is also used by the package's other views.
 */
package com.obnetia.simplepart.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnetia.simplepart.date.IPictureData1;
import com.obnetia.simplepart.date.IPictureData2;

public class IndexView extends RelativeLayout {
    private ImageView iv_login;
    private ImageView iv_register;

    /**
     * drawDialog runs in the constructor, so both getters return non-null views right after
     * construction.
     */
    public IndexView(Activity mActivity) {
        super(mActivity);
        drawDialog();
    }

    //绘制Dialog布局
    private void drawDialog(){
        // Filling the parent lets CENTER_IN_PARENT on the card center it within the whole dialog
        // window.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setLayoutParams(layoutParams);

        LinearLayout mCenterLinearLayout = new LinearLayout(getContext());
        // The card gets 10dp of inner padding on every side.
        int valuePadding = dpToPx(getContext(), 10);
        mCenterLinearLayout.setPadding(valuePadding,valuePadding,valuePadding,valuePadding);

        int value18PX = dpToPx(getContext(), 18);
        // Eight values give the x and y radius of each of the four corners, so every corner gets
        // the same 18dp rounding.
        float[] outerR = new float[]{value18PX, value18PX, value18PX, value18PX, value18PX, value18PX, value18PX, value18PX};

        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable sDrawable = new ShapeDrawable(rr);
        sDrawable.getPaint().setColor(Color.parseColor("#ffffff"));//设置为白色
        sDrawable.getPaint().setStyle(Paint.Style.FILL);//设置填满

        // setBackground exists only from API 16; below that the card has no white rounded
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mCenterLinearLayout.setBackground(sDrawable);
        }
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The card is centered and its width matches the parent minus 15dp margins on the left and
        // right.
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
        // Leaves a 10dp gap between the title and the row of choices.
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
        // Leaves an 8dp gap below the row, inside the card's padding.
        layoutParams3.bottomMargin = dpToPx(getContext(), 8);
        mLinearLayoutShape.setLayoutParams(layoutParams3);
        mLinearLayoutShape.setOrientation(LinearLayout.HORIZONTAL);
        //创建登录和注册按钮 一个linearlayout 一个imageview 一个textview
        LinearLayout mLoginlinearLayoutShape = new LinearLayout(getContext());
        // A width of 0 with weight 1.0 makes the two columns split the row evenly; for example, a
        // 300px row gives each column 150px.
        LinearLayout.LayoutParams layoutParamsLoginShape = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        layoutParamsLoginShape.gravity = Gravity.CENTER;
        mLoginlinearLayoutShape.setLayoutParams(layoutParamsLoginShape);
        int valuePadding8 = dpToPx(getContext(), 8);
        // This pads the IndexView itself, not the column, by 8dp on every side. The identical call
        // for the register column sets the same value again.
        setPadding(valuePadding8,valuePadding8,valuePadding8,valuePadding8);
        mLoginlinearLayoutShape.setOrientation(LinearLayout.VERTICAL);

        //添加imageview
        iv_login = new ImageView(getContext());
        // Ids are set only on API 17 and later. The LinearLayout placement here does not depend on
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            iv_login.setId(View.generateViewId());
        }
        LinearLayout.LayoutParams loginIconLayoutParams = new LinearLayout.LayoutParams(
                dpToPx(getContext(), 50), dpToPx(getContext(), 50));
        loginIconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        iv_login.setLayoutParams(loginIconLayoutParams);
        // Decodes the Base64 constant into bytes and then into a Bitmap. If decoding yields no
        // valid image, decodeByteArray returns null and the icon is blank.
        byte[] loginIconBytes = Base64.decode(IPictureData1.INDEX_LOGIN_DATA,Base64.DEFAULT);
        Bitmap loginIcon = BitmapFactory.decodeByteArray(loginIconBytes,0,loginIconBytes.length);
        iv_login.setImageBitmap(loginIcon);
        mLoginlinearLayoutShape.addView(iv_login);

        TextView tv_login = new TextView(getContext());
        LinearLayout.LayoutParams loginTextLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a 5dp gap between the icon and its caption.
        loginTextLayoutParams.topMargin = dpToPx(getContext(), 5);
        loginTextLayoutParams.gravity = Gravity.CENTER;
        tv_login.setLayoutParams(loginTextLayoutParams);
        tv_login.setText("登录");
        tv_login.setTextColor(Color.parseColor("#000000"));
        // Captions are 12sp, smaller than the 18sp title. The captions have no click listener;
        // only the icons are exposed.
        tv_login.setTextSize(12);
        mLoginlinearLayoutShape.addView(tv_login);

        ///添加注册
        LinearLayout mRegisterlinearLayoutShape = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParamsRegisterShape = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        layoutParamsRegisterShape.gravity = Gravity.CENTER;
        mRegisterlinearLayoutShape.setLayoutParams(layoutParamsRegisterShape);
        setPadding(valuePadding8,valuePadding8,valuePadding8,valuePadding8);
        mRegisterlinearLayoutShape.setOrientation(LinearLayout.VERTICAL);

        //添加imageview
        iv_register = new ImageView(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            iv_register.setId(View.generateViewId());
        }
        LinearLayout.LayoutParams registerIconLayoutParams = new LinearLayout.LayoutParams(
                dpToPx(getContext(), 50), dpToPx(getContext(), 50));
        registerIconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        iv_register.setLayoutParams(registerIconLayoutParams);
        // Built the same way as the login icon, but from the register constant.
        byte[] registerIconBytes = Base64.decode(IPictureData2.INDEX_REGISTER_DATA,Base64.DEFAULT);
        Bitmap registerIcon = BitmapFactory.decodeByteArray(registerIconBytes,0,registerIconBytes.length);
        iv_register.setImageBitmap(registerIcon);
        mRegisterlinearLayoutShape.addView(iv_register);

        TextView tv_register = new TextView(getContext());
        LinearLayout.LayoutParams registerTextLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        registerTextLayoutParams.topMargin = dpToPx(getContext(), 5);
        registerTextLayoutParams.gravity = Gravity.CENTER;
        tv_register.setLayoutParams(registerTextLayoutParams);
        tv_register.setText("注册");
        tv_register.setTextColor(Color.parseColor("#000000"));
        tv_register.setTextSize(12);
        mRegisterlinearLayoutShape.addView(tv_register);
        // The order of addView sets the horizontal order, login first and register second. The
        // finished row then goes into the card, and the card into this layout.
        mLinearLayoutShape.addView(mLoginlinearLayoutShape);
        mLinearLayoutShape.addView(mRegisterlinearLayoutShape);
        mCenterLinearLayout.addView(mLinearLayoutShape);

        addView(mCenterLinearLayout);
    }

    /**
     * The owning dialog sets its click handler on this icon.
     */
    public ImageView getLoginView(){
        return iv_login;
    }
    public ImageView getRegisterView(){
        return iv_register;
    }

    /**
     * applyDimension multiplies dp by the display density, and the cast truncates toward zero; for
     * example, 18dp at density 2.625 is 47.25, giving 47px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

}
