/*
 * Builds the account input: a vertical container wrapping one outlined horizontal row that holds a
 * caller-supplied user icon, a single-line text field and a clear icon that empties the field. All
 * views are created in the constructor through drawEditUserView. As with the password row, the
 * field keeps at most 12 characters and drops a trailing non-alphanumeric character. The clear
 * icon is shown by any text change and hidden again only by its own click. getUserEdit exposes the
 * field for reading and prefilling.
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnetia.simplepart.date.IPictureData3;

public class LoginEditUserView extends LinearLayout {

    private EditText mEditText;
    private ListView lv;
    private LinearLayout ll2;
    /**
     * Starts GONE. The text watcher makes it visible and its click handler hides it again.
     */
    private ImageView clearView;
    private ImageView moreView;


    public LoginEditUserView(Activity mActivity, Bitmap userIcon) {
        super(mActivity);
        drawEditUserView(userIcon);
    }

    /**
     * This view is vertical and wraps the horizontal row ll, so the 15 dp top margin and the
     * outline belong to the row, not to this outer view.
     */
    private void drawEditUserView(Bitmap userIcon) {

        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout ll = new LinearLayout(getContext());

        LinearLayout.LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams1.topMargin = IndexView.dpToPx(getContext(), 15);
        ll.setLayoutParams(layoutParams1);
        //新建外层布局 设置背景
        int dip = IndexView.dpToPx(getContext(), 10);
        // Eight equal radii give every corner the same 10 dp x and y radius for the 1 dp outline.
        float[] corners2 = {dip, dip, dip, dip, dip, dip, dip, dip};
        RoundRectShape rr2 = new RoundRectShape(corners2, null, null);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(rr2);
        shapeDrawable2.getPaint().setColor(Color.parseColor("#a9a9a9"));
        shapeDrawable2.getPaint().setStrokeWidth(IndexView.dpToPx(getContext(), 1));
        shapeDrawable2.getPaint().setStyle(Paint.Style.STROKE);
        // setBackground needs API 16; older versions draw the row without an outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ll.setBackground(shapeDrawable2);
        }
        ll.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iconView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams2 = new LayoutParams(IndexView.dpToPx(getContext(), 26), IndexView.dpToPx(getContext(), 19));
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        layoutParams2.leftMargin = IndexView.dpToPx(getContext(), 10);
        layoutParams2.rightMargin = IndexView.dpToPx(getContext(), 10);
        iconView.setLayoutParams(layoutParams2);
        iconView.setImageBitmap(userIcon);
        ll.addView(iconView);

        mEditText = new EditText(getContext());

        // Weight 1 makes the field fill the space between the icon and the clear icon, which
        // pushes the clear icon to the right end.
        LinearLayout.LayoutParams layoutParams3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams3.gravity = Gravity.CENTER_VERTICAL;
        layoutParams3.leftMargin = IndexView.dpToPx(getContext(), 5);
        mEditText.setLayoutParams(layoutParams3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mEditText.setBackground(null);
        }


        mEditText.setHint("请输入您的帐号");
        mEditText.setTextColor(Color.BLACK);
        mEditText.setMaxLines(1);

        // Input beyond 12 characters is refused, so a 15-character paste keeps its first 12.
        InputFilter[] filters = {new InputFilter.LengthFilter(12)};
        mEditText.setFilters(filters);
        mEditText.setTextSize(12);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_NORMAL);
        mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        //末尾输入的字符不是字母或数字时删除
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including one that empties the field and programmatic
                // setText calls such as LoginView's prefill, so the icon stays visible until it is
                // clicked.
                clearView.setVisibility(View.VISIBLE);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the last character is checked: entering "user_" deletes the underscore and
                // leaves "user", and an empty field is left untouched.
                if (s.length() > 0) {
                    int i = s.length() - 1;
                    char charAt = s.charAt(i);
                    String temp = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                    if (temp.indexOf(charAt) == -1) {
                        s.delete(i, i + 1);

                    }
                }
            }
        });

        ll.addView(mEditText);


        clearView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams5 = new LayoutParams(IndexView.dpToPx(getContext(), 20), IndexView.dpToPx(getContext(), 20));
        layoutParams5.gravity = Gravity.CENTER_VERTICAL;
        layoutParams5.rightMargin = IndexView.dpToPx(getContext(), 5);
        clearView.setLayoutParams(layoutParams5);
        byte[] clearIconBytes = Base64.decode(IPictureData3.EDIT_CLEAR, Base64.DEFAULT);
        Bitmap clearIcon = BitmapFactory.decodeByteArray(clearIconBytes, 0, clearIconBytes.length);
        clearView.setImageBitmap(clearIcon);
        // Hidden until the first text change.
        clearView.setVisibility(View.GONE);
        clearView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setText(null) empties the field and itself triggers onTextChanged, which shows
                // the icon again. Hiding it on the next line, after the clear, is what leaves it
                // hidden.
                mEditText.setText(null);
                clearView.setVisibility(View.GONE);
            }
        });
        ll.addView(clearView);
        addView(ll);

    }

    /**
     * The same field instance is returned on every call; LoginView reads and prefills the account
     * name through it.
     */
    public EditText getUserEdit() {
        return mEditText;
    }
}
