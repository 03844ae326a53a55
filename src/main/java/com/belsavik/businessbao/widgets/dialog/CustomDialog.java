/*
 * A MaterialDialog that sets all three action buttons to text size 16 on each show.
 */
package com.belsavik.businessbao.widgets.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class CustomDialog extends MaterialDialog {

    public CustomDialog(MaterialDialog.Builder builder) {
        super(builder);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() on every call; setTextSize takes scaled pixels (sp) by default.
        getActionButton(DialogAction.POSITIVE).setTextSize(16);
        getActionButton(DialogAction.NEGATIVE).setTextSize(16);
        getActionButton(DialogAction.NEUTRAL).setTextSize(16);
    }
}
