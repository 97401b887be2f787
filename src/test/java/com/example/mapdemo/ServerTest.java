/*
 * Base class for the Robolectric tests. Before each test it resets the SingletonA fields the app
 * shares, and it starts the stub bike server once per class, stopping it after the class. waitFor
 * polls a check while idling the main looper, and logIn drives the login screen.
 */
package com.example.mapdemo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import bikeserver.BikeServer;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * 测试共用：在本机起运营服务器的替身（端口取自 R.string.server），等请求线程的回答。
 */
public abstract class ServerTest {
    /**
     * Static, so one server serves all the tests of a class; null means it is not running.
     */
    private static HttpServer server;

    @Before
    public void startServer() throws Exception {
        SingletonA.user_Id = "";
        SingletonA.user_Password = "";
        SingletonA.DataLength = 0;
        // Resets the range to 50, which the tests' distance figures assume.
        SingletonA.ScanNumber = 50;
        if (server == null) {
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server)).getPort();
            server = BikeServer.start(port, "stubs/bikes.csv");
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Set back to null so the next test class starts a fresh server on the same port.
        server = null;
    }

    // 请求在另一个线程里，界面的更新排在主线程上：边跑主线程边等，直到 check 给出非空、非 false 的值
    static <T> T waitFor(Callable<T> check) throws Exception {
        // 100 tries with 50 ms sleeps allow about 5 seconds before the wait fails.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("等不到结果");
    }

    // 在登录界面输入账号密码并点登录
    static void logIn(Login login, String name, String password) {
        ((EditText) login.findViewById(R.id.qqNum)).setText(name);
        ((EditText) login.findViewById(R.id.qqPassword)).setText(password);
        login.findViewById(R.id.qqLoginButton).performClick();
    }

    static Intent logIn() throws Exception {
        final Login login = Robolectric.setupActivity(Login.class);
        logIn(login, "admin", "123456");
        // Returns the intent for the screen opened after a successful login, so callers know
        // SingletonA now holds the user.
        return waitFor(() -> shadowOf(login).getNextStartedActivity());
    }
}
