/*
 * Bound download service: a client binds, gets the instance from DownloadBinder.getService, then
 * calls downApk, which streams the url into update.apk on a new worker thread per call and posts
 * every callback through mainHandler to the main looper. A run reports onPrepare, then onProgress
 * whenever the percentage changes, and ends with onComplete carrying an install intent for a
 * FileProvider uri, or with onFail on a non-2xx reply or an IOException. The OkHttpClient and
 * handler are shared by all calls on one instance.
 */
package com.ralviro.teacher.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.ralviro.teacher.util.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Bound service that downloads the update APK and hands back the intent that installs it.
 */
public class DownlodService extends Service {

    /**
     * getUriForFile needs a FileProvider registered under this authority whose paths cover the apk
     * file; otherwise it throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.ralviro.teacher.fileprovider";
    private static final String APK_NAME = "update.apk";

    private final DownloadBinder binder = new DownloadBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    public class DownloadBinder extends Binder {
        public DownlodService getService() {
            return DownlodService.this;
        }
    }

    /**
     * All callbacks run on the main thread.
     */
    public interface DownloadCallback {
        void onPrepare();

        void onProgress(int progress);

        void onComplete(Intent intent);

        void onFail(String errorInfo);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Downloads url into the app's external files dir (folder "upapk") on a worker thread,
     * reporting the percentage done, then the install intent, or the reason it failed.
     */
    public void downApk(final String url, final DownloadCallback callback) {
        mainHandler.post(callback::onPrepare);
        new Thread(() -> {
            File dir = new File(getExternalFilesDir(null), AppConstant.APK_DIR_STORE_PATH);
            File apk = new File(dir, APK_NAME);
            // try-with-resources closes the response on every exit, including the early return for
            // a non-2xx code.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> callback.onFail("下载失败: HTTP " + response.code()));
                    return;
                }
                // The mkdirs result is ignored: if the folder is still missing, FileOutputStream
                // throws an IOException and the catch reports it through onFail.
                dir.mkdirs();
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length; the percentage then stays
                // at 0.
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Multiplying in long before dividing avoids overflow; e.g. 3,000,000 of
                        // 4,000,000 bytes gives 75. Posting only on a change limits progress calls
                        // to one per percent value.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mainHandler.post(() -> callback.onProgress(percent));
                        }
                    }
                }
            } catch (IOException e) {
                mainHandler.post(() -> callback.onFail("下载失败: " + e.getMessage()));
                return;
            }
            Uri uri = FileProvider.getUriForFile(this, AUTHORITY, apk);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content uri, and NEW_TASK allows the
            // intent to be started from a context that is not an Activity.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            mainHandler.post(() -> callback.onComplete(install));
        }).start();
    }
}
