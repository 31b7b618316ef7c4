// Stand-in for org.jaaksi.pickerview (not served): the dialog that holds a picker.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {

    /** Hands the dialog its picker; the dialog shows picker.view() and confirms through it. */
    void onCreate(BasePicker picker);

    void showDialog();
}
