package com.app.base.widget.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * What a list dialog shows: items with a check box, the first one checked, and two buttons. The
 * positive button reports the checked item's position and text; either button closes the dialog.
 */
public class ListDialogBuilder {

    private CharSequence[] items = new CharSequence[0];
    private Function2<Integer, CharSequence, Unit> positiveListener;
    private Function1<Dialog, Unit> negativeListener;
    private boolean cancelable = true;

    public CharSequence[] getItems() {
        return items;
    }

    public void setItems(CharSequence[] items) {
        this.items = items;
    }

    public Function2<Integer, CharSequence, Unit> getPositiveListener() {
        return positiveListener;
    }

    public void setPositiveListener(Function2<Integer, CharSequence, Unit> positiveListener) {
        this.positiveListener = positiveListener;
    }

    public Function1<Dialog, Unit> getNegativeListener() {
        return negativeListener;
    }

    public void setNegativeListener(Function1<Dialog, Unit> negativeListener) {
        this.negativeListener = negativeListener;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
