/*
 * Builds a rounded, gray-outlined horizontal row holding a caller-supplied icon, a single-line
 * masked password field and an eye checkbox that switches the field between masked and plain text.
 * Everything is created in the constructor through drawEditPswView. The checkbox is fully wired
 * there but joins the row only when setPwdCheckbox is called afterwards. The field keeps at most
 * 12 characters and drops a trailing character that is not an ASCII letter or digit.
 * getPasswordEdit hands the field to callers that read or prefill it.
 */
package com.obnetia.simplepart.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnetia.simplepart.date.IPictureData4;

import java.lang.reflect.Field;

public class LoginEditPswView extends LinearLayout {
    /**
     * Decoded once from the embedded image constants and reused by the checkbox listener on every
     * toggle; visBitmap is drawn for the shown state and noVisBitmap for the masked state.
     */
    private Bitmap visBitmap;
    private Bitmap noVisBitmap;
    /**
     * Assigned in drawEditPswView during construction, so getPasswordEdit never returns null.
     */
    private EditText mEditText;
    /**
     * Created and given its listener during construction, but it is not a child of this row until
     * setPwdCheckbox adds it.
     */
    private CheckBox cb;

    public LoginEditPswView(Context context, Bitmap passwordIcon) {
        super(context);
        drawEditPswView(passwordIcon);
    }

    /**
     * Children are added in a fixed order (icon, then field), and the checkbox is appended last by
     * setPwdCheckbox, which keeps the eye at the right end of the row.
     */
    private void drawEditPswView(Bitmap passwordIcon) {

        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = IndexView.dpToPx(getContext(), 15);
        setLayoutParams(layoutParams);
        //新建外层布局 设置背景
        int dip = IndexView.dpToPx(getContext(), 10);
        // RoundRectShape takes an x and y radius for each of the four corners, so eight equal
        // values give a uniform 10 dp radius; with no inset it draws a plain rounded rectangle,
        // stroked 1 dp wide below.
        float[] corners2 = {dip, dip, dip, dip, dip, dip, dip, dip};
        RoundRectShape rr2 = new RoundRectShape(corners2, null, null);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(rr2);
        shapeDrawable2.getPaint().setColor(Color.parseColor("#a9a9a9"));
        shapeDrawable2.getPaint().setStrokeWidth(IndexView.dpToPx(getContext(), 1));
        shapeDrawable2.getPaint().setStyle(Paint.Style.STROKE);
        // setBackground exists only from API 16; on older versions the row is drawn without the
        // outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(shapeDrawable2);
        }
        setOrientation(LinearLayout.HORIZONTAL);


        ImageView iconView = new ImageView(getContext());

        LinearLayout.LayoutParams layoutParams2 = new LayoutParams(IndexView.dpToPx(getContext(), 26), IndexView.dpToPx(getContext(), 19));
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        layoutParams2.leftMargin = IndexView.dpToPx(getContext(), 10);
        layoutParams2.rightMargin = IndexView.dpToPx(getContext(), 10);
        iconView.setLayoutParams(layoutParams2);
        iconView.setImageBitmap(passwordIcon);

        addView(iconView);

        mEditText = new EditText(getContext());

        // A weight of 1 lets the field take whatever width is left after the fixed 26 dp icon, its
        // margins and the checkbox when present.
        LinearLayout.LayoutParams layoutParams3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams3.gravity = Gravity.CENTER_VERTICAL;
        layoutParams3.leftMargin = IndexView.dpToPx(getContext(), 5);
        mEditText.setLayoutParams(layoutParams3);

        // Clears the default underline so that only the row outline frames the field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mEditText.setBackground(null);
        }


        mEditText.setHint("请输入您的密码");
        mEditText.setTextColor(Color.BLACK);
        mEditText.setMaxLines(1);

        // LengthFilter refuses characters past the 12th, so pasting 15 characters keeps only the
        // first 12.
        InputFilter[] filters = {new InputFilter.LengthFilter(12)};
        mEditText.setFilters(filters);
        mEditText.setTextSize(12);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Keeps a landscape keyboard from opening the full-screen extract editor over the form.
        mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        //末尾输入的字符不是字母或数字时删除
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the final character is tested: typing "ab#" removes the '#' and leaves
                // "ab", while an empty field is skipped. Deleting from the Editable here fires the
                // watcher again on the shortened text.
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
        addView(mEditText);


        cb = new CheckBox(getContext());

        LinearLayout.LayoutParams layoutParams4 = new LayoutParams(IndexView.dpToPx(getContext(), 20), IndexView.dpToPx(getContext(), 20));
        layoutParams4.gravity = Gravity.CENTER_VERTICAL;
        layoutParams4.rightMargin = IndexView.dpToPx(getContext(), 7);
        cb.setLayoutParams(layoutParams4);

        // The two eye images come from Base64 constants and are turned into bitmaps at
        // construction.
        byte[] noVisibleBytes = Base64.decode(IPictureData4.PASSWORD_NO_VISIBLE, Base64.DEFAULT);
        noVisBitmap = BitmapFactory.decodeByteArray(noVisibleBytes, 0, noVisibleBytes.length);
        byte[] visibleBytes = Base64.decode(IPictureData4.PASSWORD_VISIBLE, Base64.DEFAULT);
        visBitmap = BitmapFactory.decodeByteArray(visibleBytes, 0, visibleBytes.length);

        // Entries are matched in the order added, so checked-and-enabled must precede
        // enabled-only; the empty state set is the fallback, for example for a disabled box.
        StateListDrawable stateListDrawable = new StateListDrawable();

        stateListDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, new BitmapDrawable(visBitmap));
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, new BitmapDrawable(noVisBitmap));
        stateListDrawable.addState(new int[]{}, new BitmapDrawable(noVisBitmap));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            cb.setBackground(stateListDrawable);
        }

        // The default check mark has to go so that only the eye background shows. Up to KitKat
        // this nulls the mButtonDrawable field declared in the checkbox's superclass by
        // reflection, and any failure is only printed, leaving the default mark. Later versions
        // call setButtonDrawable(null).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Class cbClass;
            try {
                cbClass = cb.getClass().getSuperclass();
                Field f1 = cbClass.getDeclaredField("mButtonDrawable");
                f1.setAccessible(true);
                f1.set(cb, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cb.setButtonDrawable(null);
        }


        cb.setChecked(false);


        // Each toggle installs a plain BitmapDrawable as the background, so from the first toggle
        // on the state list set above is replaced.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BitmapDrawable drawable = null;
                // Changing the input type can move the caret, so its position is saved here and
                // restored afterwards. For example, a caret after the 5th character returns to 5
                // instead of jumping to the start.
                int pos = mEditText.getSelectionStart();
                if (isChecked) {
                    drawable = new BitmapDrawable(getResources(), visBitmap);
                    // VISIBLE_PASSWORD shows the characters in plain text; the unchecked branch
                    // goes back to the masked PASSWORD variation used at construction.
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    drawable = new BitmapDrawable(getResources(), noVisBitmap);
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    cb.setBackground(drawable);
                }
                mEditText.setSelection(pos);
            }
        });

    }

    /**
     * Must be called after construction for the eye toggle to appear. A second call would add a
     * view that already has a parent, which ViewGroup rejects with an IllegalStateException.
     */
    public void setPwdCheckbox() {
        if (cb != null) {
            addView(cb);
        }
    }

    /**
     * Returns the same field for the life of the view; LoginView reads and prefills the password
     * through this getter.
     */
    public EditText getPasswordEdit() {
        return mEditText;
    }
}
