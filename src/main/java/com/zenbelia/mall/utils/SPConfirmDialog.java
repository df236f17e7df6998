/*
 * Extends AlertDialog with a builder that collects a title, a message and up to two buttons, then
 * applies them in create(Context). The Builder constructor takes a Context but keeps nothing from
 * it, so the dialog uses only the context passed to create.
 */
package com.zenbelia.mall.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 确认对话框
 */
public class SPConfirmDialog extends AlertDialog {

    public interface ConfirmDialogListener {
        void clickOk(int type);
    }

    public interface ConfirmCancelListener {
        void clickCancel(int type);
    }

    /**
     * Protected, so instances come from Builder.create or a subclass.
     */
    protected SPConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private String message;
        private String title;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public SPConfirmDialog create(Context context) {
            SPConfirmDialog dialog = new SPConfirmDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // A button is added only when its text was set; a listener given with null text is
            // dropped along with its button, while a null listener with text still gives a button
            // that closes the dialog.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
