/*
 * Declares an activity based on BaseActivity with no behaviour of its own.
 */
package com.selbetor.swmbu.activity.consulte;

import com.selbetor.swmbu.base.BaseActivity;

public class UseFreeNumCunsultActivity extends BaseActivity {
}
