/*
 * Tests the operator screens against the local server. After logging in as admin, the personal
 * center shows name, revenue and bike count, and each entry opens its page. The wallet shows the
 * balance for either operator. The Alipay recharge screen checks its fields before it finishes,
 * and each simple screen inflates one layout.
 */
package com.example.mapdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ServerTest {

    @Test
    public void personalCenterShowsOperatorFiguresAndOpensItsPages() throws Exception {
        logIn();
        final Personalcenter center = Robolectric.setupActivity(Personalcenter.class);
        waitFor(() -> "用户名:admin".equals(text(center, R.id.btMTrips)));
        // The server counts the bike rows that belong to the logged-in operator, here six, and
        // sends the amount field as stored.
        assertEquals("营收总额:2680.5", text(center, R.id.mywallet));
        assertEquals("自行车总量:6", text(center, R.id.Mynews));

        assertOpens(center, R.id.btMTrips, btMTrips.class);
        assertOpens(center, R.id.mywallet, search.class);
        assertOpens(center, R.id.Mynews, Mynews.class);
        center.findViewById(R.id.btback).performClick();
        assertTrue(center.isFinishing());
    }

    @Test
    public void walletShowsBalanceAndOpensRecharges() throws Exception {
        logIn();
        final search wallet = Robolectric.setupActivity(search.class);
        waitFor(() -> "2680.5".equals(text(wallet, R.id.textview_title)));
        assertOpens(wallet, R.id.button_weixin, wexin_recharge.class);
        assertOpens(wallet, R.id.button_zhifubao, zhifubao_recharge.class);

        // 密码里有 & 的运营商
        SingletonA.user_Id = "1002";
        // Operator 1002's balance of 300 loads only if the & in the password survives the request
        // encoding.
        SingletonA.user_Password = "654&321";
        final search other = Robolectric.setupActivity(search.class);
        waitFor(() -> "300".equals(text(other, R.id.textview_title)));
    }

    @Test
    public void alipayRechargeNeedsAccounts() {
        zhifubao_recharge alipay = Robolectric.setupActivity(zhifubao_recharge.class);
        // Both checks are local, so each toast is read at once without waitFor.
        alipay.findViewById(R.id.btGet).performClick();
        assertEquals("用户账号不能为空", ShadowToast.getTextOfLatestToast());
        alipay.findViewById(R.id.button_queding).performClick();
        assertEquals("用户账号或者支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.aliy_account)).setText("pay@example.com");
        alipay.findViewById(R.id.button_queding).performClick();
        assertTrue(alipay.isFinishing());
    }

    @Test
    public void plainScreensOpenWithTheirLayouts() {
        for (Class<? extends Activity> screen : Arrays.asList(Authentication.class, wexin_recharge.class,
                Mynews.class, btMTrips.class, recharge.class)) {
            ViewGroup content = Robolectric.setupActivity(screen).findViewById(android.R.id.content);
            // A single child under android.R.id.content means setContentView placed exactly one
            // layout root there.
            assertEquals(1, content.getChildCount());
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call consumes one started intent from the shadow, so several calls in a row check
     * successive clicks.
     */
    private static void assertOpens(Activity activity, int id, Class<? extends Activity> screen) {
        activity.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
