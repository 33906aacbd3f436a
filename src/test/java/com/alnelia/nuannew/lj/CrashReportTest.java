/*
 * Follows a crash report from end to end. The game screen's onCreate installs the default
 * uncaught-exception handler, and calling that handler starts ReportPage with the crash details as
 * extras. Starting ReportPage with that intent sends the details as a form POST to the address in
 * the report.url system property. A local JDK HttpServer on a free port receives that POST, and
 * saved preferences supply the identifiers the report must carry.
 */
package com.alnelia.nuannew.lj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alnelia.nuannew.core.NuanNuanNew;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private static String form(String value) {
        // Form encoding, as used for the expected body's values; for example, spaces become +.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    @Test
    public void uncaughtExceptionOnGameScreenPostsReport() throws Exception {
        // The report reads nick, open id and device id from the Cocos2dx preferences; commit
        // writes them synchronously before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit()
                .putString("taobaonick", "nick-1").putString("openid", "open-2").putString("UUID", "uuid-3").commit();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        NuanNuanNew game = Robolectric.buildActivity(NuanNuanNew.class).setup().get();
        // The handler installed by onCreate is picked up and the previous one restored at once, so
        // it never stays as the default; the test then calls it directly on this thread.
        Thread.UncaughtExceptionHandler registered = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(before);
        registered.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        // The handler starts ReportPage from the game activity, and the test reads the intent as
        // the activity recorded it.
        Intent report = shadowOf(game).getNextStartedActivity();
        assertEquals(ReportPage.class.getName(), report.getComponent().getClassName());
        assertEquals("uuid-3", report.getStringExtra("bug_contentdid"));
        assertEquals("class java.lang.IllegalStateException", report.getStringExtra("bug_contentcrashType"));
        String content = report.getStringExtra("bug_contentcontent");
        // The content starts with the nick, then the open id, then the UUID preference under the
        // Imei label, then the system version; the stack trace follows.
        assertTrue(content, content.startsWith("TaobaoNick:nick-1\nOpenId:open-2\nImei:uuid-3\nSysVersion:"));
        assertTrue(content, content.contains("java.lang.IllegalStateException: boom\n\tat "));

        final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/x/2/client/log", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, 1);
                exchange.getResponseBody().write('1');
                exchange.close();
                // The request is queued only after the exchange is closed, so the poll returns
                // after the full exchange.
                bodies.add(exchange.getRequestMethod() + " " + body);
            }
        });
        server.start();
        // Points ReportPage at the local server; finally clears it so other tests do not see it.
        System.setProperty("report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/x/2/client/log");
        try {
            Robolectric.buildActivity(ReportPage.class, report).setup();
            // poll waits up to 10 s for a POST that may come from another thread; if nothing
            // arrives it returns null and the comparison fails. Field order is did, crash_type,
            // content.
            assertEquals("POST did=uuid-3&crash_type=" + form("class java.lang.IllegalStateException") + "&content=" + form(content),
                    bodies.poll(10, TimeUnit.SECONDS));
        } finally {
            System.clearProperty("report.url");
            server.stop(0);
        }
    }
}
