/*
 * Gives MaterialDialog builders a shared default look: a centered title from R.string.note,
 * centered black content, blue buttons labelled with the sure and cancel strings, centered
 * buttons, and adaptive stacking. Both constructors apply the same chain. Callers chain further
 * setters afterwards, which override these defaults.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.belsavik.business.R;
import com.thinkcore.activity.TActivityManager;

public class CustomBuilder extends MaterialDialog.Builder {
    public CustomBuilder(@NonNull Context context) {
        super(context);
        titleGravity(GravityEnum.CENTER)
                .title(R.string.note)
                .contentColorRes(R.color.black)
                .contentGravity(GravityEnum.CENTER)
                .positiveColorRes(R.color.blue)
                .positiveText(R.string.sure)
                .neutralColorRes(R.color.blue)
                .negativeColorRes(R.color.blue)
                .negativeText(R.string.cancel)
                .buttonsGravity(GravityEnum.CENTER)
                .stackingBehavior(StackingBehavior.ADAPTIVE);

    }

    public CustomBuilder() {
        // Uses whatever activity TActivityManager reports as current as the dialog's context.
        super(TActivityManager.getInstance().currentActivity());
        titleGravity(GravityEnum.CENTER)
                .title(R.string.note)
                .contentColorRes(R.color.black)
                .contentGravity(GravityEnum.CENTER)
                .positiveColorRes(R.color.blue)
                .positiveText(R.string.sure)
                .neutralColorRes(R.color.blue)
                .negativeColorRes(R.color.blue)
                .negativeText(R.string.cancel)
                .buttonsGravity(GravityEnum.CENTER)
                .stackingBehavior(StackingBehavior.ADAPTIVE);
    }
}
