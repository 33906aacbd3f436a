/*
 * Runs the launch splash. onCreate hides the system UI. It then starts the background database
 * copy, or, when StorageUtil reports available internal memory of 100 or less, shows an alert
 * instead. Both the copy thread and the splash-end callback lead into the synchronized
 * onSplashStop(boolean), which starts NuanNuanNew and finishes this activity. Every alert goes
 * through showAlert to noticeHandler, which replaces any open dialog with a new one. Dismissing
 * that dialog exits the process.
 */
package com.alnelia.nuannew.lj;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alnelia.nuannew.core.NuanNuanNew;
import com.alnelia.nuannew.util.AndroidUtils;
import com.alnelia.nuannew.util.StorageUtil;
import com.torberio.game.proxy.XMSplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Copies three databases from assets into the files dir. The game starts only once the splash has
 * stopped and all three copies have counted in copyDataFinishCount.
 */
public class SplashActivity extends XMSplashActivity {
    /**
     * Holds the currently open alert, so that a newer alert or onStop can dismiss it first.
     */
    public AlertDialog myAlertDialog;
    /**
     * Incremented only on the copy thread, once for each database that is already accepted or
     * fully copied, and read in onSplashStop.
     */
    int copyDataFinishCount = 0;
    boolean isSplashFinish = false;
    /**
     * Overriding dispatchMessage means every message, whatever its what value, rebuilds the dialog
     * from its "msg" string.
     */
    public Handler noticeHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (SplashActivity.this.myAlertDialog != null) {
                SplashActivity.this.myAlertDialog.dismiss();
            }
            SplashActivity.this.myAlertDialog = new AlertDialog.Builder(SplashActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示").setMessage(msg.getData().getString("msg")).setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on any dismissal, from the button or from onStop, so an alert from this
                    // handler always ends the app.
                    System.exit(0);
                    System.gc();
                }
            }).create();
            SplashActivity.this.myAlertDialog.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxActivity.hideSystemUI(getWindow().getDecorView());
        // With too little memory the copy never starts, so the count never reaches 3 and the alert
        // is the only way out.
        if (StorageUtil.getAvailableInternalMemorySize() > 100) {
            copyDatas();
        } else {
            showAlert("内部存储空间不足");
        }
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        // The flag is set before the synchronized check, so that check already sees the splash as
        // finished.
        this.isSplashFinish = true;
        onSplashStop(false);
    }

    private void copyDatas() {
        // The three copies run in order on one thread. The final onSplashStop(true) runs after
        // each copy has either counted or failed, because copyFilesToWritablePath catches its own
        // exceptions.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.copyFilesToWritablePath("nuannuan2_v2.db", "nuannuan2_v2.db", 1302527L);
                SplashActivity.this.copyFilesToWritablePath("picData_rw.db", "picData_rw.db", 4095L);
                // The asset and destination names differ here: the asset picdata.db is written as
                // picData_ro.db.
                SplashActivity.this.copyFilesToWritablePath("picData_ro.db", "picdata.db", 68738047L);
                SplashActivity.this.onSplashStop(true);
            }
        }).start();
    }

    /**
     * fileName is the destination under getFilesDir() and fromFileName is the asset to read;
     * maxLength is only passed on to AndroidUtils.FileExist.
     */
    private void copyFilesToWritablePath(String fileName, String fromFileName, long maxLength) {
        InputStream myInput = null;
        OutputStream myOutput = null;
        String fName = getFilesDir().getAbsolutePath() + "/" + fileName;
        try {
            // An existing file that FileExist accepts counts as done without being copied again,
            // so a relaunch skips copies that already finished.
            if (AndroidUtils.FileExist(fName, maxLength)) {
                Log.i("", "copyFilesToWritablePath1:" + fName);
                this.copyDataFinishCount++;
                return;
            }
            // A file that FileExist rejected is removed before it is rewritten from the asset.
            File file = new File(fName);
            if (file.exists()) {
                file.delete();
            }
            myOutput = new FileOutputStream(fName);
            myInput = getAssets().open(fromFileName);
            Log.i("", "copyFilesToWritablePath:" + fName + ":" + fromFileName);
            byte[] buffer = new byte[1024];
            // Copies in chunks of up to 1024 bytes and stops once read returns no more bytes.
            for (int length = myInput.read(buffer); length > 0; length = myInput.read(buffer)) {
                myOutput.write(buffer, 0, length);
            }
            // Counted only after the whole asset has been written. An exception skips this, which
            // leaves the count below 3, so onSplashStop(true) shows the failure alert.
            this.copyDataFinishCount++;
        } catch (Exception e) {
            // drop a partially written copy
            File file = new File(fName);
            if (file.exists()) {
                file.delete();
            }
        } finally {
            try {
                if (myOutput != null) {
                    myOutput.flush();
                    myOutput.close();
                }
                if (myInput != null) {
                    myInput.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called with false at splash end and with true from the copy thread, one at a time. The game
     * launches once, when the count is at least 3 and the splash is finished. A call from the
     * splash with fewer copies just returns and waits for the copy thread. A copy-thread call with
     * fewer than 3 shows the failure alert.
     */
    public synchronized void onSplashStop(boolean fromCopyData) {
        // Example: all three copies succeed while the splash is still running. The copy-thread
        // call passes this test with a count of 3 but returns at the next check, and the later
        // splash-end call launches the game. With a count of 2, the copy-thread call skips this
        // block and shows the failure alert.
        if (!fromCopyData || this.copyDataFinishCount >= 3) {
            // isFinishing() stops a second qualifying call from starting NuanNuanNew again after
            // finish().
            if (this.copyDataFinishCount < 3 || !this.isSplashFinish || isFinishing()) {
                return;
            }
            Intent intent = new Intent(this, NuanNuanNew.class);
            startActivity(intent);
            finish();
            return;
        }
        // This branch runs on the copy thread, so the alert is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.showAlert("初始化数据失败，请后台退出并重启游戏");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here fires the dialog's dismiss listener, which exits the process, so leaving
        // the activity while an alert is open ends the app.
        if (this.myAlertDialog != null) {
            this.myAlertDialog.dismiss();
        }
    }

    public void showAlert(String msg) {
        Message message = new Message();
        // noticeHandler ignores what; only the "msg" string in the bundle is used.
        message.what = 0;
        Bundle bd = new Bundle();
        bd.putString("msg", msg);
        message.setData(bd);
        this.noticeHandler.sendMessage(message);
    }
}
