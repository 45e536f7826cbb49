/*
 * Enqueues an APK download in the system DownloadManager and persists the returned id under
 * DOWNLOAD_MANAGER_ID. When isForce is set, it shows an UpdateDialog tied to that id.
 */
package com.velvilio.app.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.velvilio.app.R;
import com.velvilio.app.ui.widget.dialog.UpdateDialog;

public class UpgradeUtils {

    /**
     * 通过系统下载最新版
     */
    public static void downloadLatest(Activity activity, String url, String filename, boolean isForce) {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Both flags are OR-ed into one bitmask. Roaming is also allowed below.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(false);
        request.setMimeType("application/vnd.android.package-archive");
        // The app name is joined into the format string and filename fills %s. For example, app
        // name "App" and filename "2.1" give "App v2.1".
        request.setTitle(String.format(activity.getString(R.string.app_name) + " v%s", filename));
        request.setAllowedOverRoaming(true);
        long downloadId = downloadManager.enqueue(request);
        // A later download overwrites this stored id.
        SPUtils.Companion.putLong(activity, "DOWNLOAD_MANAGER_ID", downloadId);
        if (isForce) {
            new UpdateDialog().showUpdateDialog(activity, downloadId);
        }
    }

}
