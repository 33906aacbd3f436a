/*
 * Handles uncaught exceptions by building a text report and starting ReportPage with it. The
 * report holds the stored Cocos2d-x values taobaonick, openid and UUID, the OS release and SDK
 * level, and the full stack trace, and it is also logged. ReportPage gets the UUID, the exception
 * class and the report as extras. The handler then finishes the held activity and kills the
 * process. The one-argument overload sends a caught exception through the same path on the current
 * thread.
 */
package com.alnelia.nuannew.lj;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.cocos2dx.lib.Cocos2dxHelper;

public class UncatchException implements Thread.UncaughtExceptionHandler {
    Activity context;
    String report;

    public UncatchException(Activity context) {
        this.context = context;
    }

    public void uncaughtException(Exception e) {
        uncaughtException(Thread.currentThread(), e);
    }

    private boolean crash() {
        // With no activity held, this returns false and the process is not killed.
        if (this.context == null) {
            return false;
        }
        if (this.context instanceof Activity) {
            this.context.finish();
        }
        Process.killProcess(Process.myPid());
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            this.report = "";
            this.report += "TaobaoNick:" + Cocos2dxHelper.getStringForKey("taobaonick", "null") + "\n";
            this.report += "OpenId:" + Cocos2dxHelper.getStringForKey("openid", "null") + "\n";
            this.report += "Imei:" + Cocos2dxHelper.getStringForKey("UUID", "null") + "\n";
            this.report += "SysVersion:" + Build.VERSION.RELEASE + "\n";
            this.report += "SdkVersion:" + Build.VERSION.SDK + "\n";
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            this.report += sw.toString();
            Log.i("cocos", this.report);
            Intent intent = new Intent(this.context, ReportPage.class);
            intent.putExtra(ReportPage.REPORT_CONTENT + "did", Cocos2dxHelper.getStringForKey("UUID", "null"));
            intent.putExtra(ReportPage.REPORT_CONTENT + "crashType", ex.getClass().toString());
            intent.putExtra(ReportPage.REPORT_CONTENT + "content", this.report);
            this.context.startActivity(intent);
            // crash() runs after startActivity, so the report intent has been sent before this
            // activity finishes and the process ends.
            crash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
