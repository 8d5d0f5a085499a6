/*
 * Downloads an APK with the system DownloadManager into a fixed file, named by pack, in the app's
 * apk folder, and can then hand that same file to the package installer. downloadAPK must run
 * first, because it sets downloadManager and downloadId, which checkStatus reads. checkStatus
 * polls every 500 ms on the main thread and forwards each state to the callback until success or
 * failure ends the loop.
 */
package com.example.zto.zto56pdaunity.tool;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.example.zto.zto56pdaunity.tool.common.Files;

import java.io.File;

/**
 * Downloads an APK through Android's DownloadManager into the app's apk folder, reports its state
 * on the main thread, and installs it.
 */
public class DownloadUtils {
    private final Context context;
    private final String pack;
    private final DownloadApkInterface callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloadManager downloadManager;
    private long downloadId;
    /**
     * Makes downloadRunning fire once per instance, although the running state is seen on every
     * poll.
     */
    private boolean runningReported;

    public DownloadUtils(Context context, String pack, DownloadApkInterface callback) {
        this.context = context;
        this.pack = pack;
        this.callback = callback;
    }

    public void downloadAPK(String url, String title) {
        File file = apkFile();
        // The file name never changes, so any earlier copy is removed first and the new download
        // does not meet an old file at the same path.
        file.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDestinationUri(Uri.fromFile(file));
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        handler.postDelayed(this::checkStatus, 500);
    }

    public void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N a file URI can't be shared with another app, so the file goes through
        // FileProvider under the authority package name plus ".fileprovider", which the manifest
        // must declare.
        Uri apk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile()) : Uri.fromFile(apkFile());
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private File apkFile() {
        return new File(Files.getPath("apk"), pack);
    }

    private void checkStatus() {
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor == null || !cursor.moveToFirst()) {
                // A missing row is reported as failure, and polling stops.
                callback.downloadFail();
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    callback.downloadSuccess();
                    // Success and failure return before the repost at the end, which ends the
                    // polling.
                    return;
                case DownloadManager.STATUS_FAILED:
                    callback.downloadFail();
                    return;
                case DownloadManager.STATUS_PAUSED:
                    callback.downloadPause();
                    break;
                case DownloadManager.STATUS_PENDING:
                    callback.downloadDelay();
                    break;
                // Progress is a fraction from 0 to 1, so 3 MB of 12 MB gives 0.25; it is skipped
                // while the total size is not yet positive.
                default:
                    if (!runningReported) {
                        runningReported = true;
                        callback.downloadRunning();
                    }
                    long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    if (total > 0) {
                        callback.downloadProgress((float) done / total);
                    }
            }
        }
        handler.postDelayed(this::checkStatus, 500);
    }

    public interface DownloadApkInterface {
        void downloadSuccess();

        void downloadFail();

        void downloadRunning();

        void downloadDelay();

        void downloadPause();

        void downloadProgress(float percentage);
    }
}
