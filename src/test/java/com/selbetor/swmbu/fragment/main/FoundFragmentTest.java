/*
 * Opens MainActivity on tab 3 and checks the shown fragment's grid, banner and two content lists
 * against the server's content. It then checks that picking grid item 2 reloads the second list,
 * and that clicking the first item of the first list starts WebviewActivity for that content's
 * details with its id.
 */
package com.selbetor.swmbu.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.selbetor.swmbu.HomeTestCase;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.WebviewActivity;
import com.selbetor.swmbu.model.ContentCommonBO;

import org.junit.Test;

public class FoundFragmentTest extends HomeTestCase {

    private String firstName(View tab, int listId) {
        // Item 0 is cast to ContentCommonBO, so an adapter holding another type throws
        // ClassCastException.
        return ((ContentCommonBO) ((ListView) tab.findViewById(listId)).getAdapter().getItem(0)).name;
    }

    @Test
    public void showsTheHospitalsContentAndOpensAnArticle() {
        MainActivity main = open(3);
        View tab = shown().getView();
        GridView grid = tab.findViewById(R.id.mGridView);
        assertEquals(3, grid.getAdapter().getCount());
        // The banner's first child is its ViewPager, which should hold one page.
        assertEquals(1, ((ViewPager) ((ViewGroup) tab.findViewById(R.id.mBanner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("孕妇学校开课啦", firstName(tab, R.id.mList1));
        assertEquals("孕期如何合理补钙", firstName(tab, R.id.mList2));

        // Grid position 2 loads another category into the second list, whose first entry changes.
        shadowOf(grid).performItemClick(2);
        settle();
        assertEquals("待产包清单", firstName(tab, R.id.mList2));

        shadowOf((ListView) tab.findViewById(R.id.mList1)).performItemClick(0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebviewActivity.WebTypeEnum.INFORMATION_FOR_DETAILS, next.getSerializableExtra("from"));
        assertEquals("c2", next.getStringExtra("id"));
    }
}
