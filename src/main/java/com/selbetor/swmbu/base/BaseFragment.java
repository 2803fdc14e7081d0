/*
 * Base fragment that keeps the host `Context` from `onAttach` and offers the same navigation,
 * toast and color helpers as `BaseActivity`. It can also size a placeholder view to the status bar
 * height. Helpers that use `mContext` need the fragment to be attached first.
 */
package com.selbetor.swmbu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selbetor.swmbu.utils.AppUtils;

public class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the helpers below; it stays null until the fragment is attached.
        mContext = context;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toastShort(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void toastShort(@StringRes int resId) {
        toastShort(getString(resId));
    }

    public int getResColor(@ColorRes int colorId) {
        return ContextCompat.getColor(mContext, colorId);
    }

    /**
     * 状态栏占位的高度
     */
    public void setStatusBarHeight(View statusbar) {
        // The view must already have layout params, such as those it gets from being inflated
        // inside a parent layout.
        ViewGroup.LayoutParams params = statusbar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(mContext);
        statusbar.setLayoutParams(params);
    }
}
