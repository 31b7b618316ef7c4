/*
 * Holds the settings a confirm dialog is built from; DialogManager fills it through a Kotlin
 * receiver block before the dialog exists. ConfirmDialog reads the texts and flags once in its
 * constructor, but reads the listeners only when a button is clicked.
 */
package com.app.base.widget.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a confirm dialog shows: a title, a message and two buttons. Either button closes the dialog
 * and then calls its listener with it. Texts left null keep the layout's own.
 */
public class ConfirmDialogBuilder {

    /**
     * A null or empty title hides the title view; the same holds for message.
     */
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    /**
     * Null listeners are allowed: the button still closes the dialog.
     */
    private Function1<Dialog, Unit> positiveListener;
    private Function1<Dialog, Unit> negativeListener;
    /**
     * True by default, so the negative button shows unless disableNegative is called; nothing sets
     * it back to true.
     */
    private boolean negativeEnabled = true;
    /**
     * Back-key cancelling; when false it also stops cancelling by a touch outside, whatever
     * cancelableTouchOutside holds.
     */
    private boolean cancelable = true;
    private boolean cancelableTouchOutside = true;

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public CharSequence getPositiveText() {
        return positiveText;
    }

    public void setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
    }

    public Function1<Dialog, Unit> getPositiveListener() {
        return positiveListener;
    }

    public void setPositiveListener(Function1<Dialog, Unit> positiveListener) {
        this.positiveListener = positiveListener;
    }

    public Function1<Dialog, Unit> getNegativeListener() {
        return negativeListener;
    }

    public void setNegativeListener(Function1<Dialog, Unit> negativeListener) {
        this.negativeListener = negativeListener;
    }

    /** Leaves the dialog with the positive button alone. */
    public void disableNegative() {
        negativeEnabled = false;
    }

    public boolean isNegativeEnabled() {
        return negativeEnabled;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isCancelableTouchOutside() {
        return cancelableTouchOutside;
    }

    public void setCancelableTouchOutside(boolean cancelableTouchOutside) {
        this.cancelableTouchOutside = cancelableTouchOutside;
    }
}
