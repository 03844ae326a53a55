/*
 * Checks that launching the app and letting it settle lands on the login screen with both user
 * name and password fields visible.
 */
package com.belsavik.business;

import android.app.Activity;
import android.view.View;

import com.belsavik.businessbao.activitys.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launcherReachesLoginWithUserAndPasswordFields() {
        launch();
        Activity screen = settle();
        // instanceof also accepts a subclass of LoginActivity.
        assertTrue(screen instanceof LoginActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.act_login_edt_username).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.act_login_edt_userpass).getVisibility());
    }
}
