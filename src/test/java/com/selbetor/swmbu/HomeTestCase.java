package com.selbetor.swmbu;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity as the app opens it after login, with the seeded user's archive when a test asks.
 */
public abstract class HomeTestCase extends AppTestCase {

    protected ActivityController<MainActivity> controller;

    /** the seeded user's pregnancy archive, as the archive area stores it */
    protected void archive(String expectedDate) {
        JsonObject p = new JsonObject();
        p.addProperty("id", "p1");
        p.addProperty("userId", "1");
        p.addProperty("hospitalId", "1");
        p.addProperty("expectedDate", expectedDate);
        server.store.table("pregnants").put("1", p);
    }

    protected MainActivity open(int pos) {
        signIn();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class).putExtra("pos", pos)).setup();
        settle();
        return controller.get();
    }

    /** the tab shown in mainFl */
    protected Fragment shown() {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.mainFl && !f.isHidden()) return f;
        }
        return null;
    }
}
