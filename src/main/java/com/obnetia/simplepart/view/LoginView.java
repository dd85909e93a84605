/*
 * Assembles the login form shown inside a dialog: an account-list button, the base class's title
 * and user and password inputs, and a row with a fail button and a login button. The constructor
 * stores the host activity and dialog, then init builds the views, prefills the inputs from the
 * last cached login and wires the buttons to the IEvent callback. The account button runs
 * openAccount, which lists the stored accounts and copies the chosen name and password into the
 * inputs. The fail button always closes the attached dialog, and the login button closes it once
 * both fields are filled.
 */
package com.obnetia.simplepart.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obnetia.framework.util.AppUtil;
import com.obnetia.framework.util.UserData;
import com.obnetia.framework.util.UserDateCacheUtil;
import com.obnetia.framework.util.x;
import com.obnetia.simplepart.date.IEvent;
import com.obnetia.simplepart.date.IPictureData5;
import com.obnetia.simplepart.manager.LoginManager;
import com.obnetia.simplepart.simpleLoginAct;
import com.obnetia.simplepart.simplefloat.Config;

import java.util.ArrayList;

public class LoginView extends FrameworkEditView {

    /**
     * Reloaded on each openAccount call and read by index from that dialog's item listener.
     */
    private ArrayList<UserData> mAllUsers;
    /**
     * Kept as an Activity because AlertDialog.Builder needs an activity context to show its
     * window.
     */
    private Activity mActivity;
    /**
     * Closed by the fail button and after a submit with both fields filled.
     */
    private Dialog mAttachDialog;

    public LoginView(Activity mActivity,Dialog attachDialog,IEvent callback) {
        super(mActivity);
        this.mActivity = mActivity;
        mAttachDialog = attachDialog;
        init(callback);
    }

    private void init(final IEvent callback) {

        // Both icons are decoded from Base64 constants and handed to drawEditView for the two
        // input rows.
        byte[] accountIconBytes = Base64.decode(IPictureData5.LOGIN_ACCOUNT,Base64.DEFAULT);
        final Bitmap userBitmap = BitmapFactory.decodeByteArray(accountIconBytes, 0, accountIconBytes.length);
        byte[] passwordIconBytes = Base64.decode(IPictureData5.LOGIN_PASSWORD,Base64.DEFAULT);
        final Bitmap passwordBitmap = BitmapFactory.decodeByteArray(passwordIconBytes, 0, passwordIconBytes.length);

        Button btn_account = new Button(getContext());
        // generateViewId exists only from API 17, so older versions leave this button without an
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            btn_account.setId(View.generateViewId());
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(IndexView.dpToPx(getContext(),80), IndexView.dpToPx(getContext(),42));
        lp.leftMargin=IndexView.dpToPx(getContext(),30);
        lp.rightMargin=IndexView.dpToPx(getContext(),20);
        lp.topMargin=IndexView.dpToPx(getContext(),0);
        lp.bottomMargin=IndexView.dpToPx(getContext(),0);
        btn_account.setLayoutParams(lp);

        btn_account.setText("账号表");
        btn_account.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAccount();
            }
        });

        // Added before drawEditView runs, so the button comes ahead of whatever that call adds.
        addView(btn_account);

        // loginEditUserView and loginEditPswView, which are used further down, are only touched
        // after this call. The button row is appended to the layout returned by
        // getFrameworkLinearLayout.
        super.drawEditView("登录",userBitmap,passwordBitmap);
        LinearLayout frameworkLinearLayout = super.getFrameworkLinearLayout();

        LinearLayout linearLayout1 = new LinearLayout(getContext());
        //设置布局大小
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = IndexView.dpToPx(getContext(),10);
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);

        //左侧失败按钮
        Button failButton = new Button(getContext());
        // Width 0 with weight 1 on both buttons splits the row's remaining width evenly between
        // them.
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(0,IndexView.dpToPx(getContext(),35),1);
        layoutParams11.leftMargin = IndexView.dpToPx(getContext(),20);
        layoutParams11.rightMargin = IndexView.dpToPx(getContext(),15);
        layoutParams11.topMargin = IndexView.dpToPx(getContext(),8);
        layoutParams11.bottomMargin  = IndexView.dpToPx(getContext(),10);
        failButton.setLayoutParams(layoutParams11);
        failButton.setText("失败");
        failButton.setTextColor(Color.parseColor("#eeeeee"));
        failButton.setTextSize(14);
        failButton.setBackground(null);
        failButton.setPadding(0,0,0,IndexView.dpToPx(getContext(),2));

        //背景设置为圆角
        int dip = IndexView.dpToPx(getContext(),12);
        float[] corners2 = {dip,dip,dip,dip,dip,dip,dip,dip};
        RoundRectShape rr2 = new RoundRectShape(corners2,null,null);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(rr2);
        // The alpha byte aa makes this gray fill partly transparent; the login button reuses the
        // same shape with a partly transparent red.
        shapeDrawable2.getPaint().setColor(Color.parseColor("#aaaaaaaa"));
        shapeDrawable2.getPaint().setStyle(Paint.Style.FILL);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            failButton.setBackground(shapeDrawable2);
        }
        failButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports event 0 with no credentials, then closes the dialog whether or not a
                // callback was given.
                if(callback!=null){
                    callback.callEvent(0,null,null);
                }
                mAttachDialog.dismiss();
            }
        });

        linearLayout1.addView(failButton);

        Button successButton = new Button(getContext());
        LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(0,IndexView.dpToPx(getContext(),35),1);
        layoutParams12.leftMargin = IndexView.dpToPx(getContext(),15);
        layoutParams12.rightMargin = IndexView.dpToPx(getContext(),20);
        layoutParams12.topMargin = IndexView.dpToPx(getContext(),8);
        layoutParams12.bottomMargin  = IndexView.dpToPx(getContext(),10);
        successButton.setLayoutParams(layoutParams12);

        // rr2 is shared: each ShapeDrawable draws the same rounded shape with its own paint and
        // color.
        ShapeDrawable shapeDrawable3 = new ShapeDrawable(rr2);
        shapeDrawable3.getPaint().setColor(Color.parseColor("#aaff0000"));
        shapeDrawable3.getPaint().setStyle(Paint.Style.FILL);

        successButton.setBackground(null);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            successButton.setBackground(shapeDrawable3);
        }
        successButton.setText("登录");
        successButton.setTextColor(Color.parseColor("#ffffff"));
        successButton.setTextSize(14);

        // The password is looked up by the cached last user name, so the prefilled pair belongs
        // together. An empty cached name leaves both fields as they are.
        String lastLoginUserName = UserDateCacheUtil.getLastLoginUser(x.app());
        String passwordByUsername = UserDateCacheUtil.getPasswordByUsername(x.app(),lastLoginUserName);

        if(!lastLoginUserName.equals("")){
            loginEditUserView.getUserEdit().setText(lastLoginUserName);
            loginEditPswView.getPasswordEdit().setText(passwordByUsername);
        }

        successButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String name= loginEditUserView.getUserEdit().getText().toString();
                String pwd = loginEditPswView.getPasswordEdit().getText().toString();
                // If either field is empty, a toast is shown and the dialog stays open.
                if(TextUtils.isEmpty(name)||TextUtils.isEmpty(pwd)){
                    Toast.makeText(getContext(),"请输入完整的帐号密码",Toast.LENGTH_SHORT).show();
                }else{
                    // The callback receives event 1 with the entered name and password, and
                    // simpleLoginAct.login runs only when a callback exists. LoginManager.isLogin
                    // is still set and the dialog still closes without one.
                    if(callback!=null){
                        callback.callEvent(1,name,pwd);
                        simpleLoginAct.getInstance();
                        simpleLoginAct.login(getContext(),name,pwd,false);
                    }
                    LoginManager.isLogin = true;
                    mAttachDialog.dismiss();
                }

            }
        });
        linearLayout1.addView(successButton);
        frameworkLinearLayout.addView(linearLayout1);

    }

    public void openAccount(){
        // Reloaded on every open, so accounts stored since the previous open are listed.
        mAllUsers = AppUtil.getAllUserData(x.app());

        final String[] items = new String[mAllUsers.size()];
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        builder.setIcon(Config.getDrawableByName(getContext(),"prilelor_game_float_icon_v2"));
        builder.setTitle("请选择账号！");
        int i = 0;
        // items follows the order of mAllUsers, so the index of a picked row also addresses the
        // matching UserData.
        for(UserData u: mAllUsers) {
            items[i] = u.getPassport();
            i++;
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog,
                                int whichButton) {
                String name = items[whichButton];
                String pwd = "";
                // The password is copied only if the entry at that index has the chosen passport;
                // otherwise the name goes in with an empty password.
                if(mAllUsers.get(whichButton).getPassport().equals(name)) {
                    pwd = mAllUsers.get(whichButton).getPassword();
                }
                // Picking an entry with an empty passport leaves both fields unchanged.
                if(!name.equals("")){
                    loginEditUserView.getUserEdit().setText(name);
                    loginEditPswView.getPasswordEdit().setText(pwd);
                }
            }
        });
        // The handler is empty, so this button only closes the list through the dialog's default
        // dismissal.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.show();
    }
}
