package com.app.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What a bottom sheet shows: an optional title, a list of items (or a list the caller builds
 * itself with customList) and a cancel action at the bottom. Tapping an item closes the sheet and
 * reports its position and text.
 */
public class BottomSheetDialogBuilder {

    private CharSequence titleText;
    private List<? extends CharSequence> items = Collections.emptyList();
    private Function2<Integer, CharSequence, Unit> itemSelectedListener;
    private Function2<Dialog, RecyclerView, Unit> customList;
    private boolean bottomAction = true;
    private int itemGravity = Gravity.CENTER;
    private int itemTextColor;
    private int selectedPosition = -1;

    BottomSheetDialogBuilder(Context context) {
        itemTextColor = ContextCompat.getColor(context, R.color.app_base_ui_text);
    }

    public CharSequence getTitleText() {
        return titleText;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public List<? extends CharSequence> getItems() {
        return items;
    }

    public void setItems(List<? extends CharSequence> items) {
        this.items = items;
    }

    public Function2<Integer, CharSequence, Unit> getItemSelectedListener() {
        return itemSelectedListener;
    }

    public void setItemSelectedListener(Function2<Integer, CharSequence, Unit> itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public Function2<Dialog, RecyclerView, Unit> getCustomList() {
        return customList;
    }

    /** Lets the caller fill the sheet's list itself, in place of the items. */
    public void setCustomList(Function2<Dialog, RecyclerView, Unit> customList) {
        this.customList = customList;
    }

    /** Leaves out the cancel action at the bottom. */
    public void noBottomAction() {
        bottomAction = false;
    }

    public boolean hasBottomAction() {
        return bottomAction;
    }

    public int getItemGravity() {
        return itemGravity;
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Marks the item at this position as the current choice. */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
