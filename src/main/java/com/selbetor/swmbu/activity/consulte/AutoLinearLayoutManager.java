/*
 * Makes a RecyclerView size itself to its items, in either horizontal or vertical orientation.
 * onMeasure measures every adapter item one at a time through measureScrapChild, which writes each
 * item's size plus margins into the shared mMeasuredDimension buffer. The sizes are summed along
 * the scroll axis, and the cross axis takes the first item's size. A dimension whose spec is
 * EXACTLY then takes the spec size instead.
 */
package com.selbetor.swmbu.activity.consulte;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自适应高度的LinearLayoutManager支持水平和竖直2个方向；
 */

public class AutoLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "AutoLinearLayoutManager";

    /**
     * Reused output buffer filled by measureScrapChild: index 0 holds width plus left and right
     * margins, index 1 holds height plus top and bottom margins. Every loop pass reads it right
     * after the call that fills it.
     */
    private int[] mMeasuredDimension = new int[2];

    public AutoLinearLayoutManager(Context context) {
        super(context);
    }

    public AutoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    /**
     * Replaces the default measuring with a content-based size that covers all items, not only
     * those on screen. So the cost grows with the adapter's item count.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        //measure
        int width = 0;
        int height = 0;
        // With zero items the loop does not run and both sizes stay 0, unless a spec below is
        // EXACTLY.
        final int count = getItemCount();

        //分别对horizontal和vertical方向的情况进行处理
        for (int i = 0; i < count; i++) {
            // Each child is measured with UNSPECIFIED specs, so it reports its own content size
            // rather than being limited by the parent.
            measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);
            // Horizontal example: items 100, 120 and 80 wide with margins, first item 50 tall,
            // gives width 300 and height 50. Heights after the first item are ignored.
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                // Vertical mirror of the above: heights accumulate, and width comes only from item
                // 0.
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }

        //是否控件自适应
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }

        // Reports the final size to RecyclerView in place of the superclass measurement.
        setMeasuredDimension(width, height);
    }


    /**
     * 提前加载控件测量controller
     *
     * @param recycler
     * @param position
     * @param widthSpec
     * @param heightSpec
     * @param measuredDimension
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        // Measures one adapter position off-screen and returns the view to the recycler, so the
        // real layout pass can reuse it.
        try {
            // Obtains a view for the position, from the recycler's pools or by creating and
            // binding one through the adapter.
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The manager's horizontal padding is subtracted so the child spec reflects the
                // space inside the padding, combined with the child's own layout width.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Margins are added here so callers can sum these values directly into the total
                // size.
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Returns the measured view to the recycler so it is not left detached.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // Any exception is only printed, and the buffer is left as it was before this call.
            e.printStackTrace();
        } finally {

        }
    }
}
