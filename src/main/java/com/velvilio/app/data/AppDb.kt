/*
 * One app-wide database, built on the first read of appDb and then reused.
 */
package com.velvilio.app.data

import com.velvilio.app.App

val appDb: AppDatabase by lazy { AppDatabase.create(App.application) }
