/*
 * Drives one login screen three times against the local server. An empty password is rejected at
 * once, with no waiting. A wrong password shows the server's failure message and stays on the
 * screen. The right password opens MainActivity, stores the id and password in SingletonA, and
 * saves userid and account to preferences.
 */
package com.example.mapdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    @Test
    public void eachTryShowsItsOwnOutcome() throws Exception {
        Login login = Robolectric.setupActivity(Login.class);

        logIn(login, "admin", "");
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());

        logIn(login, "admin", "wrong");
        waitFor(() -> "用户名或者密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // One toast per failed try gives 2; the count is still 2 after the successful login below,
        // so a success shows no toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());

        logIn(login, "admin", "123456");
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("1001", SingletonA.user_Id);
        assertEquals("123456", SingletonA.user_Password);
        SharedPreferences sp = login.getSharedPreferences("user_information", 0);
        assertEquals("1001", sp.getString("userid", ""));
        assertEquals("admin", sp.getString("account", ""));
    }
}
