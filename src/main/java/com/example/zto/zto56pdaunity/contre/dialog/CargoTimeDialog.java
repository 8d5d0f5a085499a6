package com.example.zto.zto56pdaunity.contre.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The sign screen keeps a field of this dialog and closes it when it ends; nothing opens it.
 */
public class CargoTimeDialog extends Dialog {
    public CargoTimeDialog(Context context) {
        super(context);
    }
}
