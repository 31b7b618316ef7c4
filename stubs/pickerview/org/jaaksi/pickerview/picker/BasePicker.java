// Stand-in for org.jaaksi.pickerview (not served): a row of wheels shown in the dialog that
// sDefaultDialogCreator makes.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {
    public static Rect sDefaultPaddingRect;
    public static int sDefaultPickerBackgroundColor = Color.WHITE;
    /** Kept for the dialog that the creator makes; the picker has no dialog of its own. */
    public static boolean sDefaultCanceledOnTouchOutside = true;
    public static IGlobalDialogCreator sDefaultDialogCreator;

    protected final Context mContext;
    protected final List<PickerView> mPickerViews = new ArrayList<>();
    private final LinearLayout mContainer;

    protected BasePicker(Context context) {
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (sDefaultPaddingRect != null) {
            mContainer.setPadding(sDefaultPaddingRect.left, sDefaultPaddingRect.top,
                    sDefaultPaddingRect.right, sDefaultPaddingRect.bottom);
        }
        mContainer.setBackgroundColor(sDefaultPickerBackgroundColor);
    }

    protected PickerView addPicker() {
        PickerView pickerView = new PickerView(mContext);
        mPickerViews.add(pickerView);
        mContainer.addView(pickerView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return pickerView;
    }

    public View view() {
        return mContainer;
    }

    /** False while a wheel still moves, since its value is not settled yet. */
    public boolean canSelected() {
        for (PickerView pickerView : mPickerViews) {
            if (pickerView.isScrolling()) {
                return false;
            }
        }
        return true;
    }

    /** Hands the selection to the listener. */
    public abstract void onConfirm();

    public void show() {
        IPickerDialog dialog = sDefaultDialogCreator.create(mContext);
        dialog.onCreate(this);
        dialog.showDialog();
    }
}
