// Stands for MyDialogListener of the com.hss01248.dialog library: the two button callbacks of an alert.
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {
    /** The first (cancel) button was pressed. */
    public abstract void onFirst();

    /** The second (confirm) button was pressed. */
    public abstract void onSecond();
}
