/*
 * Builds a dialog anchored to the window bottom whose content is one row of equal-width items,
 * each an icon above a text. The builder collects the items first; build() lays them out and sends
 * every item click to the builder's listener with the dialog and the clicked view, whose tag is
 * the value passed to addItem.
 */
package com.selbetor.swmbu.widget.qmui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的宫格菜单，每项为图标加文字，tag 为添加时给的值
 */
public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
    }

    public interface OnSheetItemClickListener {
        void onClick(QMUIBottomSheet dialog, View itemView);
    }

    public static class BottomGridSheetBuilder {
        private final Context context;
        private final List<TextView> items = new ArrayList<>();
        private OnSheetItemClickListener listener;

        public BottomGridSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomGridSheetBuilder addItem(@DrawableRes int imageRes, CharSequence text, Object tag, int style) {
            TextView item = new TextView(context);
            item.setText(text);
            item.setTag(tag);
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
            items.add(item);
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet dialog = new QMUIBottomSheet(context);
            // Must come before setContentView, because requesting a window feature after content
            // is added throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout grid = new LinearLayout(context);
            // 16 dp in pixels: at density 3.0 this is 48 px.
            int padding = (int) (context.getResources().getDisplayMetrics().density * 16);
            grid.setPadding(padding, padding, padding, padding);
            for (TextView item : items) {
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so a listener set after
                        // build() still takes effect; with none set, clicks do nothing.
                        if (listener != null) {
                            listener.onClick(dialog, v);
                        }
                    }
                });
                // Width 0 with weight 1 gives each item an equal share of the row.
                grid.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            dialog.setContentView(grid);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }
}
