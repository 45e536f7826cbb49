package com.velvilio.app.utils

import android.content.Context
import android.content.pm.PackageManager

object PlatformUtil {

    /**
     * True when the package is installed and visible to this app.
     */
    fun isInstallApp(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
