/*
 * Adds helpers to an activity for picking one string from a list, either as a single-choice list
 * with a preselected item or as a plain item list. Each helper sets an optional title and shows
 * the dialog at once. On a tap it dismisses the dialog before passing the tapped index to a
 * DialogClickListener. The single-choice helpers reuse the builder from getBuilder, while the list
 * helpers replace mBuilder with a new one.
 */
package com.zenbelia.mall.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zenbelia.mall.activity.common.SPBaseActivity;

import java.util.ArrayList;

public abstract class DialogActivity extends SPBaseActivity{

    /**
     * Receives the already dismissed dialog and the zero-based index of the tapped item.
     */
    public interface DialogClickListener{
        void onClick(DialogInterface dialog, int which);

    }

    /**
     * Public, and replaced by every showListDialog call, so a later single-choice dialog builds on
     * whatever the last list dialog left in it, title included.
     */
    public AlertDialog.Builder mBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A single Builder is created lazily and shared by the single-choice dialogs this activity
     * shows, so a title set earlier stays when a later call passes null. A plain list starts from a
     * new Builder, as the shared one would keep the single-choice mode and checked item.
     */
    public AlertDialog.Builder getBuilder(){
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(this);
        }
        return mBuilder;
    }

    public void showSingleDialog(String title, ArrayList<String> items, final int checkedItem, final DialogClickListener listener){
        // The ArrayList overloads only copy the items into an array and otherwise match the
        // String[] versions.
        String[] newitems = items.toArray(new String[items.size()]);
        mBuilder = getBuilder();
        if (title != null) {
            mBuilder.setTitle(title);
        }
        // checkedItem is shown as selected. A tap dismisses first and then calls listener, which
        // is used without a null check, so callers must supply one.
        mBuilder.setSingleChoiceItems(newitems, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                listener.onClick(dialogInterface, i);
            }
        });
        mBuilder.create();
        mBuilder.show();
    }

    public void showSingleDialog(String title, String[] newitems, final int checkedItem, final DialogClickListener listener){
        mBuilder = getBuilder();
        if (title != null) {
            mBuilder.setTitle(title);
        }
        mBuilder.setSingleChoiceItems(newitems, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                listener.onClick(dialogInterface, i);
            }
        });
        mBuilder.create();
        mBuilder.show();
    }

    public void showListDialog(String title, ArrayList<String> items, final DialogClickListener listener){
        String[] newitems = items.toArray(new String[items.size()]);
        mBuilder = new AlertDialog.Builder(this);
        if (title != null) {
            mBuilder.setTitle(title);
        }
        // Plain items carry no selection mark; the index passed on is the tapped row.
        mBuilder.setItems(newitems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                listener.onClick(dialogInterface, i);
            }
        });
        mBuilder.create();
        mBuilder.show();
    }

    public void showListDialog(String title, String[] newitems, final DialogClickListener listener){
        mBuilder = new AlertDialog.Builder(this);
        if (title != null) {
            mBuilder.setTitle(title);
        }
        mBuilder.setItems(newitems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                listener.onClick(dialogInterface, i);
            }
        });
        mBuilder.create();
        mBuilder.show();
    }
}
