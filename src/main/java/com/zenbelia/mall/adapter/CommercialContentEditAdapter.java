/*
 * Edits a post's content blocks, each made of text and an optional image. A row shows the block's
 * version text. If the block has a local path or a remote imgs value, the image area is shown and
 * the add button is hidden; otherwise the reverse. After every edit, the text and the row's
 * position go to the listener set through setTextChangeListener. Tapping the image toggles the
 * edit and delete buttons, whose clicks go to the item-child click listener, as the add button's
 * clicks do.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.CommercialContentBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

public class CommercialContentEditAdapter extends BaseQuickAdapter<CommercialContentBean, BaseViewHolder> {

    private TextChangeListener mTextChangeListener;

    public CommercialContentEditAdapter(@Nullable List<CommercialContentBean> data) {
        super(R.layout.item_commercial_content_edit, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommercialContentBean item) {
        EditText editText = helper.getView(R.id.item_content_edit_et);
        // The watcher of the row's previous bind is taken off first, so neither the setText below
        // nor later typing reports through it.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // A null version is shown as empty text, so a recycled row doesn't keep the text of
        // another block.
        if (item.getVersion() != null) {
            helper.setText(R.id.item_content_edit_et, item.getVersion());
        } else {
            helper.setText(R.id.item_content_edit_et, "");
        }
        // When both are set, the local path wins: a block with path and imgs loads the path.
        if (item.getPath() != null || item.getImgs() != null) {
            helper.setVisible(R.id.item_content_img_rl, true);
            helper.setGone(R.id.item_content_add, false);
            if (item.getPath() != null) {
                GlideHelper.setImageView(item.getPath(), helper.getView(R.id.item_content_img));
            } else if (item.getImgs() != null) {
                GlideHelper.setNetImageView(item.getImgs(), helper.getView(R.id.item_content_img));
            }
        } else {
            helper.setGone(R.id.item_content_img_rl, false);
            helper.setVisible(R.id.item_content_add, true);
        }
        helper.addOnClickListener(R.id.item_content_add)
                .addOnClickListener(R.id.item_content_edit_btn)
                .addOnClickListener(R.id.item_content_delete_btn);
        // One watcher per bind, kept in the tag so that the next bind of this row removes it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reports the full text after each edit. setTextChangeListener must have been
                // called before the user types, since there is no null check. The position can be
                // -1 while the row is being removed.
                mTextChangeListener.onTextChange(helper.getAdapterPosition(), editable.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
        helper.getView(R.id.item_content_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either button is hidden, both are shown; both are hidden only when both were
                // visible.
                if (helper.getView(R.id.item_content_edit_btn).getVisibility() == View.GONE
                        || helper.getView(R.id.item_content_delete_btn).getVisibility() == View.GONE) {
                    helper.setVisible(R.id.item_content_edit_btn, true)
                            .setVisible(R.id.item_content_delete_btn, true);
                } else {
                    helper.setGone(R.id.item_content_edit_btn, false)
                            .setGone(R.id.item_content_delete_btn, false);
                }
            }
        });
    }

    /**
     * Also receives the changes caused by typing in rows that were bound before the listener was
     * set, because the watchers read this field when a change happens.
     */
    public void setTextChangeListener(TextChangeListener textChangeListener) {
        mTextChangeListener = textChangeListener;
    }

    public interface TextChangeListener{
        void onTextChange(int position, String newText);
    }
}
