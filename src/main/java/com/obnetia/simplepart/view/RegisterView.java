/*
 * Builds a quick-registration form on top of the shared edit-view frame. It uses two images
 * decoded from embedded Base64 data as field icons, adds a red rounded register button, and
 * pre-fills the fields with a random account and a fixed default password. A click with both
 * fields filled reports event 2 to the supplied callback, then asks simpleLoginAct to register the
 * pair. Its success callback shows a toast, sets LoginManager.isLogin and dismisses the attached
 * dialog. With a null callback, a click does nothing beyond reading the fields.
 */
package com.obnetia.simplepart.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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

import com.obnetia.simplepart.date.IEvent;
import com.obnetia.simplepart.date.IPictureData;
import com.obnetia.simplepart.manager.LoginManager;
import com.obnetia.simplepart.simpleLoginAct;

public class RegisterView extends FrameworkEditView {
    //随机账号后缀长度
    private static final int ACCOUNT_SIZE = 8;
    /**
     * Dialog hosting this form; it is dismissed in the registration success callback, so it must
     * not be null by then.
     */
    private Dialog mAttachDialog;

    public RegisterView(Activity activity,Dialog attachDialog,IEvent callback) {
        super(activity);
        this.mAttachDialog = attachDialog;
        // init runs after the superclass constructor because it calls drawEditView and uses the
        // inherited loginEditUserView and loginEditPswView.
        init(callback);
    }

    private void init(final IEvent callback) {
        byte[] accbyte = Base64.decode(IPictureData.REG_ACCOUNT_DATA,Base64.DEFAULT);
        // decodeByteArray returns null rather than throwing if the bytes are not a decodable
        // image.
        final Bitmap accBitmap = BitmapFactory.decodeByteArray(accbyte,0,accbyte.length);

        byte[] pswbyte = Base64.decode(IPictureData.REG_PASSWORD_DATA,Base64.DEFAULT);
        final Bitmap pswBitmap = BitmapFactory.decodeByteArray(pswbyte,0,pswbyte.length);

        super.drawEditView("快速注册",accBitmap,pswBitmap);

        LinearLayout frameworkLinearLayout = super.getFrameworkLinearLayout();

        Button registerBut = new Button(getContext());
        // Full width and 35dp tall; the margins below are 15dp left, 20dp right and 15dp above.
        RelativeLayout.LayoutParams registerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,IndexView.dpToPx(getContext(),35));

        registerLayoutParams.leftMargin = IndexView.dpToPx(getContext(),15);
        registerLayoutParams.rightMargin = IndexView.dpToPx(getContext(),20);
        registerLayoutParams.topMargin = IndexView.dpToPx(getContext(),15);

        registerBut.setLayoutParams(registerLayoutParams);

        int corner = IndexView.dpToPx(getContext(), 12);
        // RoundRectShape takes eight radii, an x and y pair per corner, so repeating the 12dp
        // value rounds all four corners equally.
        float[] outter = new float[]{corner, corner, corner, corner, corner, corner, corner, corner};
        // The null inner rectangle gives a solid shape with no hole.
        RoundRectShape outterShape = new RoundRectShape(outter, null, null);
        ShapeDrawable drawable = new ShapeDrawable(outterShape);
        // ARGB value: alpha 0xaa (about 67% opaque) over pure red.
        drawable.getPaint().setColor(Color.parseColor("#aaff0000"));
        drawable.getPaint().setStyle(Paint.Style.FILL);
        // setBackground only exists from API 16, so older devices keep the default button
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            registerBut.setBackground(drawable);

        registerBut.setText("注册");
        registerBut.setTextColor(Color.parseColor("#ffffff"));
        registerBut.setTextSize(14);
        registerBut.setPadding(0,0,0,IndexView.dpToPx(getContext(),2));

        //注册按钮监听事件
        registerBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is read at click time, so edits to the pre-filled account and password are
                // what get registered.
                String username = loginEditUserView.getUserEdit().getText().toString();
                String password = loginEditPswView.getPasswordEdit().getText().toString();

                // TextUtils.isEmpty treats null and "" alike, so both fields must hold at least
                // one character.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    if (callback != null) {
                        // Event 2 is reported before the registration request, so it fires whether
                        // or not registration later succeeds.
                        callback.callEvent(2,username,password);
                        //注册底层服务
                        simpleLoginAct.getInstance().registerDc(getContext(), username,password,"",false, new simpleLoginAct.RegisterCallBack() {
                            @Override
                            public void onSuccess(boolean b,String msg) {
                                Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();
                                // Only a registration that succeeded logs in and closes the form; a
                                // failed one leaves it open with the server's message.
                                LoginManager.isLogin = true;
                                mAttachDialog.dismiss();
                            }

                        });
                    }
                } else {
                    // Empty-field case: only a toast is shown and the callback is not told.
                    Toast.makeText(getContext(),"请输入完整的帐号密码",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Added after drawEditView's content, so the button sits below the input rows.
        frameworkLinearLayout.addView(registerBut);

        // Each new form starts with a fresh random account.
        generateRandomAccount();
        //设置可显示密码
        loginEditPswView.setPwdCheckbox();
    }

    //生成随机账号及默认密码
    private void generateRandomAccount() {
        // 62 symbols: indices 0-9 are digits, 10-35 lowercase, 36-61 uppercase.
        String randLetter = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        char[] randLetterArray = randLetter.toCharArray();
        StringBuilder sb = new StringBuilder();
        StringBuilder psw = new StringBuilder();
        //拼接账号
        sb.append("DcTest");
        for (int i = 0; i < ACCOUNT_SIZE; i++) {
            // Math.random() is in [0,1), so the index is 0..61 and never 62; e.g. 0.5 * 62 = 31
            // picks 'v'. The result is "DcTest" plus 8 symbols, 14 characters.
            sb.append(randLetterArray[(int) (Math.random() * randLetter.length())]);
        }
        psw.append("a111111");
        loginEditUserView.getUserEdit().setText(sb.toString());
        loginEditPswView.getPasswordEdit().setText(psw.toString());
    }
}
