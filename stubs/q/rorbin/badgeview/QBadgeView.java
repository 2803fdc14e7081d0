// Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView): a small red round TextView with the
// number. bindTarget puts the target in a FrameLayout at the target's place in its parent (same
// layout params) and shows the badge over the target's top-right corner; another badge bound to
// the same target is added over it, beside the earlier one. Number 0 hides the badge.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFE84E40);
        bg.setCornerRadius(100);
        setBackground(bg);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setMinWidth(pad * 4);
        setVisibility(GONE);
    }

    // 替身不画阴影
    public void setShowShadow(boolean showShadow) {
    }

    public void setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setBadgeNumber(int number) {
        setText(number > 99 ? "99+" : String.valueOf(number));
        setVisibility(number == 0 ? GONE : VISIBLE);
    }

    public void bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout box;
        if (parent instanceof BadgeContainer) {
            box = (BadgeContainer) parent;
        } else {
            box = new BadgeContainer(getContext());
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            box.addView(target, new FrameLayout.LayoutParams(
                    lp.width == ViewGroup.LayoutParams.WRAP_CONTENT ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));
            parent.addView(box, index, lp);
        }
        box.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
