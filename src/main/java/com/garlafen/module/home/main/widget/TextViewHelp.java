/*
 * Shows a TextView's text cut to two lines that end with a clickable "[展开]" label, and switches to
 * the full text with a "[收起]" label and back. setTextView sets the full text and defers to the
 * next pre-draw, when a layout exists, to call expandText. expandText and collapseText then
 * install each other as the click action of the trailing label, both working on the shared
 * contentTextView and mAllText.
 */
package com.garlafen.module.home.main.widget;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TextViewHelp {

    private final int MAX_LINE = 2;

    private TextView contentTextView;
    private String mAllText;

    public void setTextView(TextView textView, String allText) {
        this.mAllText = allText;
        this.contentTextView = textView;
        contentTextView.setText(allText);

        // The line count is only known after layout, so the measurement waits for the pre-draw
        // pass.
        contentTextView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so it runs once; otherwise every redraw, including the one
                        // triggered by setText in expandText, would run it again.
                        contentTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                        //这里测量可得到TextView的行数
                        expandText();
                        // Cancels this drawing pass so the untruncated text is not drawn before
                        // the shortened version.
                        return false;
                    }
                });
    }

    String expand = "\t[展开]";
    String collapse = "\t[收起]";

    private void expandText() {
        CharSequence charSequence = contentTextView.getText();
        int width = contentTextView.getWidth();
        TextPaint textPaint = contentTextView.getPaint();
        Layout layout = contentTextView.getLayout();
        // Without a layout nothing can be measured, so the full text stays.
        if(null == layout){
            return;
        }

        if (layout.getLineCount() > MAX_LINE) {
            int indexStart = layout.getLineStart(1);
            int indexEnd = layout.getLineVisibleEnd(1);
            CharSequence subSequence = charSequence.subSequence(indexStart, indexEnd);
            float right = textPaint.measureText(expand);
            // Fits the second line into the view width minus the label's measured width, ending it
            // with an ellipsis if it is too long.
            CharSequence ellipsize = TextUtils.ellipsize(subSequence, textPaint,
                    width - right, TextUtils.TruncateAt.END);
            //设置显示文字
            ClickableSpan click1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    collapseText();
                }
            };
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(charSequence.subSequence(0, indexStart));
            builder.append(ellipsize);
            builder.append(expand);
            // Both spans are counted back from the end by the label's length, so only the label is
            // tinted and clickable.
            builder.setSpan(new ForegroundColorSpan(0xff7369f8), builder.length() - expand.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(click1, builder.length() - expand.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // ClickableSpan clicks reach onClick only with LinkMovementMethod; it stays set for
            // the collapsed state as well.
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            contentTextView.setText(builder);
        }
    }

    /**
     * Shows all of mAllText plus the collapse label; clicking it runs expandText again against the
     * layout of this longer text.
     */
    private void collapseText() {
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expandText();
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mAllText);
        builder.append(collapse);
        builder.setSpan(new ForegroundColorSpan(0xff7369f8), builder.length() - collapse.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(click, builder.length() - collapse.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentTextView.setText(builder);
    }
}
