/*
 * Wraps a single inflated EditText in a rounded frame and adds a small counter at its end edge
 * showing "current/max" while a length limit exists. After inflation the counter is attached, and
 * a text watcher keeps it and the optional CallBack in step with each edit. updateLength reads the
 * limit back from the field's input filters, so setMaxLength and setEditString rely on
 * onFinishInflate having found the EditText.
 */
package com.pelredex.common.ui.text;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelredex.common.ui.common.Sizes;
import com.pelredex.common.ui.round.RoundFrameLayout;

/**
 * 输入框
 */
public class TextInputLayout extends RoundFrameLayout {
    private EditText mEditText;
    /**
     * Taken from the first LengthFilter, or -1 when none exists; zero or below hides the count and
     * turns off truncation.
     */
    private int mMaxLength;
    private CallBack mCallBack;
    private TextView mCountView;

    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a layout with at most one child is decorated; with no child, getChildAt returns
        // null and the instanceof check skips setup.
        if (getChildCount() > 1) {
            return;
        }
        View view = getChildAt(0);
        if (view instanceof EditText) {
            mEditText = (EditText) view;
            addNumberView((EditText) view);
            updateLength();
        }
    }

    private void addNumberView(EditText editText) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#97969B"));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, Sizes.dp2px(getContext(), 20));
        int gravity = editText.getGravity();
        layoutParams.rightMargin = Sizes.dp2px(getContext(), 6);
        // The counter follows the field's vertical gravity: a vertically centred field gets a
        // centred counter, and any other gravity pins it to the bottom end.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        }
        addView(textView, layoutParams);
        mCountView = textView;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With a limit of 20 and three characters typed the counter reads "3/20"; the
                // callback fires on every change, including ones made through setEditString.
                if (mMaxLength > 0) {
                    textView.setText(editable.length() + "/" + mMaxLength);
                } else {
                    textView.setText("");
                }
                if (mCallBack != null) {
                    mCallBack.onChangeText(editable.toString());
                }
            }
        });
    }

    /**
     * 设置文本最大长度
     */
    public void setMaxLength(int length) {
        // Replaces every existing filter with this one LengthFilter, so any other filters on the
        // field are dropped.
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(length);
        mEditText.setFilters(inputFilters);
        updateLength();
    }

    /**
     * 更新最大字符长度数值
     */
    public void updateLength() {
        InputFilter[] filters = mEditText.getFilters();
        int num = -1;
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter) {
                num = ((InputFilter.LengthFilter) filter).getMax();
                break;
            }
        }
        mMaxLength = num;
        if (num > 0) {
            // Posting queues the update on the view's message queue instead of setting the text
            // immediately.
            mCountView.post(() -> mCountView.setText(mEditText.length() + "/" + mMaxLength));
        } else {
            mCountView.post(() -> mCountView.setText(""));
        }
    }

    public void setEditString(String value) {
        if (value == null) {
            value = "";
        }
        // With a limit of 5, "abcdefg" becomes "abcde", and the cursor is then placed after the
        // last character.
        if (value.length() >= mMaxLength && mMaxLength > 0) {
            value = value.substring(0, mMaxLength);
        }
        mEditText.setText(value);
        mEditText.setSelection(value.length());
    }

    public interface CallBack {
        void onChangeText(String value);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setVisibilityCount(int visibility) {
        // Does nothing when no counter was created, which happens when the sole child was not an
        // EditText.
        if (mCountView == null) {
            return;
        }
        mCountView.setVisibility(visibility);
    }
}
