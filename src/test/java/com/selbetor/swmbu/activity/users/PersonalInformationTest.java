/*
 * Covers profile editing and logout for a user signed in by setUp. The nickname test goes from
 * MainActivity's my tab to PersonalInformationActivity, into EditTextActivity and back, handing
 * the editor's result over by hand. It then checks the new name in the server store, in UserSp and
 * on both screens. The other tests check EditTextActivity's refusals and that logging out clears
 * the token and returns to the login screen.
 */
package com.selbetor.swmbu.activity.users;

import static com.selbetor.swmbu.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.MyTab;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.fragment.main.SetTheCenterActivity;
import com.selbetor.swmbu.utils.UserSp;
import com.selbetor.swmbu.widget.ClearEditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PersonalInformationTest extends AppTestCase {

    @Before
    public void setUp() {
        signIn();
    }

    @Test
    public void editsTheNicknameThroughEditTextActivity() {
        MainActivity main = MyTab.open(context());
        // MyTab.tap returns the intent started by tapping myLl, and the profile screen is built
        // from it.
        PersonalInformationActivity a = Robolectric.buildActivity(PersonalInformationActivity.class, MyTab.tap(main, R.id.myLl)).setup().get();
        settle();
        click(a.findViewById(R.id.nickNameLl));
        Intent toEdit = shadowOf(a).getNextStartedActivity();
        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class, toEdit).setup().get();
        assertEquals("设置昵称", text(edit, R.id.titleTv));
        ((ClearEditText) edit.findViewById(R.id.mEditText)).setText("小张");
        click(edit.findViewById(R.id.rightTv));
        // Results are not routed back by Robolectric, so the editor's result is delivered to the
        // profile screen here; settle() then lets the save request finish.
        shadowOf(a).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();

        // The server's record for the signed-in number holds the new name, so the change went
        // through the server and not only the screen.
        assertEquals("小张", server.store.usersByMobile.get("13800000000").get("chineseName").getAsString());
        assertEquals("小张", UserSp.getChineseName(context()));
        assertEquals("小张", text(a, R.id.nickNameTv));
        assertEquals("小张", text(main, R.id.nameTv));
    }

    @Test
    public void editTextRefusesAnEmptyEntry() {
        // Type 1 lets the editor open; with the field left empty, confirming shows a toast and the
        // screen stays open.
        Intent intent = new Intent(context(), EditTextActivity.class).putExtra("type", 1);
        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class, intent).setup().get();
        click(edit.findViewById(R.id.rightTv));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void editTextWithoutType() {
        // Without a "type" extra, the editor shows an error toast during setup and finishes
        // itself.
        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class).setup().get();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void logsOutBackToLogin() {
        Intent intent = MyTab.tap(MyTab.open(context()), R.id.settingIv);
        SetTheCenterActivity a = Robolectric.buildActivity(SetTheCenterActivity.class, intent).setup().get();
        click(a.findViewById(R.id.logoutBt));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logout leaves the token as an empty string rather than removing it.
        assertEquals("", UserSp.getToken(context()));
        assertTrue(a.isFinishing());
    }
}
