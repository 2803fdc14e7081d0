// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUITopBar): a RelativeLayout with a centred
// title TextView and an image button on the left.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QMUITopBar extends RelativeLayout {

    private TextView titleView;

    public QMUITopBar(Context context) {
        super(context);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置标题，返回显示标题的 TextView */
    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(titleView, lp);
        }
        titleView.setText(title);
        return titleView;
    }

    /** 在左侧添加图片按钮 */
    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        button.setBackground(null);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, 0, pad, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Each button aligns to the parent's left edge, so a second one covers the first, while
        // the library places each new left button to the right of the previous one.
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(button, lp);
        return button;
    }
}
