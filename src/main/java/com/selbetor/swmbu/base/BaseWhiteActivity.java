/*
 * Variant of `BaseActivity` with a white status bar and a white top bar. After the base setup, the
 * title and right text are switched to black1.
 */
package com.selbetor.swmbu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.selbetor.swmbu.R;

/**
 * 白色顶部栏的页面
 */
public class BaseWhiteActivity extends BaseActivity {

    @Override
    protected int setStatusBarColor() {
        return getResColor(R.color.white);
    }

    @Override
    public void initTopBar(String title, String rightText) {
        super.initTopBar(title, rightText);
        // Only layouts containing `topRl` are recolored, and the casts then require `titleTv` and
        // `rightTv` to exist.
        if (findViewById(R.id.topRl) != null) {
            findViewById(R.id.topRl).setBackgroundColor(getResColor(R.color.white));
            ((TextView) findViewById(R.id.titleTv)).setTextColor(getResColor(R.color.black1));
            ((TextView) findViewById(R.id.rightTv)).setTextColor(getResColor(R.color.black1));
        }
    }
}
