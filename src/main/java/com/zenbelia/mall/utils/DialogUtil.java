/*
 * Shows confirm dialogs through SPConfirmDialog.Builder for one Activity. Every overload funnels
 * into the eight-argument showConfirmDialog, which fills in the labels 确定 and 取消 and a two-button
 * layout unless a single-button variant is used. Each button click dismisses the dialog first. It
 * then passes the caller's actionType to that button's listener when the listener is not null, so
 * one listener can serve several dialogs by switching on the code.
 */
package com.zenbelia.mall.utils;

import android.app.Activity;
import android.content.DialogInterface;

public class DialogUtil {

    private static DialogUtil instance;

    /**
     * Each call builds a new helper bound to the given activity and overwrites the static field,
     * so the field only holds the latest one.
     */
    public static DialogUtil newInstance(Activity activity){
        instance = new DialogUtil(activity);
        return instance;
    }

    private Activity mActivity;

    public DialogUtil(Activity activity){
        mActivity = activity;
    }

    public void showConfirmDialog(String text, String title, SPConfirmDialog.ConfirmDialogListener confirmDialogListener, SPConfirmDialog.ConfirmCancelListener confirmCancelListener, int actionType) {
        showConfirmDialog(text,title,"确定","取消", confirmDialogListener, confirmCancelListener, actionType);
    }

    public void showConfirmDialog(String text, String title,String ok,String cancle, SPConfirmDialog.ConfirmDialogListener confirmDialogListener, SPConfirmDialog.ConfirmCancelListener confirmCancelListener, int actionType){
        showConfirmDialog(false,text,title,ok,cancle,confirmDialogListener,confirmCancelListener,actionType);
    }
    /**
     * 显示提示确认框
     */
    public void showConfirmDialog(boolean ifShowOneBtn,String text, String title, String ok, String cancel, final SPConfirmDialog.ConfirmDialogListener confirmDialogListener, final SPConfirmDialog.ConfirmCancelListener confirmCancelListener, final int actionType){
        SPConfirmDialog.Builder builder = new SPConfirmDialog.Builder(this.mActivity);
        builder.setMessage(text);
        builder.setTitle(title);
        builder.setPositiveButton(ok,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing before the callback closes the dialog even when no listener was
                // given.
                dialog.dismiss();
                if(confirmDialogListener != null)
                    confirmDialogListener.clickOk(actionType);
            }
        });
        // In single-button mode no negative button is set at all, so the cancel label and cancel
        // listener are ignored; this is why showSingleBtnDialog can pass null for both.
        if (ifShowOneBtn==false){
            builder.setNegativeButton(cancel,new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if(confirmCancelListener != null)
                        confirmCancelListener.clickCancel(actionType);
                }
            });
        }
        builder.create(this.mActivity).show();
    }

    public void showConfirmDialog(String text, String title,SPConfirmDialog.ConfirmDialogListener coutConfirmDialogListener,int state){
        // The cancel button is still shown; with a null cancel listener a tap on it only closes
        // the dialog.
        showConfirmDialog(text, title,coutConfirmDialogListener,null, state);
    }

    /**
     * 这个对话框，中间没有取消按钮
     * @param msg
     * @param title
     */
    public void showSingleBtnDialog(String msg, String title, SPConfirmDialog.ConfirmDialogListener confirmDialogListener, int state){
        showSingleBtnDialog(msg,title,"确定",confirmDialogListener,state);
    }

    public void showSingleBtnDialog(String msg, String title, String ok, SPConfirmDialog.ConfirmDialogListener confirmDialogListener, int state){
        showConfirmDialog(true,msg, title,ok,null,confirmDialogListener,null,state);
    }


}
