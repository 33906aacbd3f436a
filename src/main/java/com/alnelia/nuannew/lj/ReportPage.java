/*
 * Sends a crash report to a server behind a report screen. onCreate reads the device id, crash
 * type and content extras, packs them as the form fields did, crash_type and content, sets the
 * report layout, and posts them on a background thread through submitPostData. submitPostData
 * sends a UTF-8 form POST to the URL in the report.url system property, or to a built-in default
 * when that property is not set. It returns the response body on status 200. On any other status
 * or an IOException it returns an empty string. The cancel view ends the process.
 */
package com.alnelia.nuannew.lj;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class ReportPage extends Activity {
    public static final String REPORT_CONTENT = "bug_content";
    protected StringBuilder reportTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match the extras UncatchException puts.
        String content = getIntent().getStringExtra(REPORT_CONTENT + "content");
        String did = getIntent().getStringExtra(REPORT_CONTENT + "did");
        String crashType = getIntent().getStringExtra(REPORT_CONTENT + "crashType");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("did", did));
        params.add(new BasicNameValuePair("crash_type", crashType));
        params.add(new BasicNameValuePair("content", content));
        setContentView(R.layout.activity_report);
        // The POST runs on its own thread because Android does not allow network access on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                submitPostData(params);
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
    }

    public static String submitPostData(List<? extends NameValuePair> params) {
        try {
            String urlstr = System.getProperty("report.url", "http://203.0.113.10:80/x/2/client/log");
            Log.i("debugRepoet", urlstr);
            HttpPost httpRequest = new HttpPost(urlstr);
            httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
            // A non-200 response falls through to the same empty-string return as an IOException.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                String s = EntityUtils.toString(httpResponse.getEntity());
                Log.i("bugReport", s);
                return s;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only a view whose id is R.id.cancel has any effect, and that effect is ending the process;
     * any other view is ignored.
     */
    public void send(View view) {
        if (view.getId() == R.id.cancel) {
            System.exit(0);
            System.gc();
        }
    }
}
