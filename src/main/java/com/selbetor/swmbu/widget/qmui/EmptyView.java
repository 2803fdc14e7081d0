package com.selbetor.swmbu.widget.qmui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selbetor.swmbu.R;

/**
 * 空页面：加载中（转圈）或 图片 + 说明文字
 */
public class EmptyView extends LinearLayout {

    private final ProgressBar loadingView;
    private final ImageView imageView;
    private final TextView detailTv;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        loadingView = new ProgressBar(context);
        imageView = new ImageView(context);
        detailTv = new TextView(context);
        detailTv.setTextColor(getResources().getColor(R.color.black3));
        detailTv.setGravity(Gravity.CENTER);
        addView(loadingView);
        addView(imageView);
        addView(detailTv);
        hide();
    }

    /** loading 为 true 时只显示转圈 */
    public void show(boolean loading) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        imageView.setVisibility(GONE);
        detailTv.setVisibility(GONE);
    }

    /** 显示图片（文字由 setDetailText 给） */
    public void show(@DrawableRes int imageRes) {
        show(false);
        imageView.setImageResource(imageRes);
        imageView.setVisibility(VISIBLE);
    }

    public void setDetailText(String text) {
        detailTv.setText(text);
        detailTv.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
