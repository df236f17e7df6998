/*
 * Builds styled text piece by piece. The builder holds one pending text plus its pending styles,
 * and each append or the final into first flushes that piece into a SpannableStringBuilder, with
 * spans covering only its characters, then clears the styles. So each setter styles the text given
 * most recently, and into must be called last for anything to be shown.
 */
package com.zenbelia.mall.utils;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * 富文本：getBuilder(文字) 之后的 setXxx 作用于最近一段文字，append 开始新的一段，into 设置到 TextView
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Accumulates every flushed piece; only into hands it to a TextView.
         */
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence text;
        private Layout.Alignment align;
        private ClickableSpan clickSpan;
        private boolean isBold;
        private boolean isStrikethrough;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder setBold() {
            isBold = true;
            return this;
        }

        public Builder setStrikethrough() {
            isStrikethrough = true;
            return this;
        }

        public Builder append(CharSequence text) {
            // Flushing before the text is replaced keeps the previous piece, which would otherwise
            // be lost, and stops its styles from carrying over to the new text.
            setSpan();
            this.text = text;
            return this;
        }

        public void into(TextView textView) {
            // Flushes the last pending piece; text not followed by an append or into never reaches
            // the builder.
            setSpan();
            textView.setText(mBuilder);
        }

        private void setSpan() {
            // start and end bracket only the piece just added: with "¥" already in the builder and
            // text "99", start is 1 and end is 3.
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            // EXCLUSIVE_EXCLUSIVE stops the spans from growing over text inserted at their edges,
            // so later pieces do not inherit them.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (align != null) {
                mBuilder.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
            }
            if (clickSpan != null) {
                mBuilder.setSpan(clickSpan, start, end, flag);
            }
            if (isBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (isStrikethrough) {
                mBuilder.setSpan(new StrikethroughSpan(), start, end, flag);
            }
            // The reset means the next piece starts unstyled; each style applies to one piece
            // only.
            align = null;
            clickSpan = null;
            isBold = false;
            isStrikethrough = false;
        }
    }
}
