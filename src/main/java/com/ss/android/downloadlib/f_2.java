/*
 * Keeps one process-wide registry of download executors keyed by download URL, plus a pool of idle
 * executors for reuse. Binding a model either rebinds the executor already mapped to its URL,
 * takes the first pooled one, or creates a new e_2. Each path chains the context, status/listener
 * and model setters and ends with a(). Unbinding by URL and id moves an executor into the pool
 * when a(id) returns true. At most once every 300000 ms the pool is swept of executors that pass
 * an age check. Status listeners, held directly or through SoftReference, receive each event on
 * the main thread through one shared Handler.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.u;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.downloadlib.addownload.f;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class f_2 {

    /**
     * volatile lets the double-checked locking in a() publish a fully constructed instance to
     * other threads.
     */
    private static volatile f_2 sInstance;

    // 可复用的空闲下载任务执行体的池子
    private final List<f> idleExecutors = new CopyOnWriteArrayList<>();

    // 以downloadUrl为键的执行体映射表
    private final Map<String, f> executorsByUrl = new ConcurrentHashMap<>();

    // 下载状态监听，开启fix_listener_oom时以软引用保存
    private final CopyOnWriteArrayList<Object> statusListeners = new CopyOnWriteArrayList<>();

    /**
     * Every listener fan-out below is posted to this main-Looper handler, so listeners run on the
     * UI thread whatever thread raised the event.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 上次回收空闲执行体的时间
    private long lastRecycleTime;

    private f_2() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static f_2 a() {
        if (sInstance == null) {
            synchronized (f_2.class) {
                if (sInstance == null) {
                    sInstance = new f_2();
                }
            }
        }
        return sInstance;
    }


    /**
     * 开启新的下载任务。
     */
    public void a(Context context, int status, DownloadStatusChangeListener downloadListener, DownloadModel downloadModel) {
        // The URL is the map key, so a null model or empty URL is ignored.
        if (downloadModel == null || TextUtils.isEmpty(downloadModel.getDownloadUrl())) {
            return;
        }

        // The lookup picks one of three paths: rebinding a mapped executor, reusing a pooled one,
        // or creating a new one. For example, a second call with the same URL takes the first path
        // and leaves the map unchanged.
        f downloadExecutor = executorsByUrl.get(downloadModel.getDownloadUrl());

        // 当前执行体中是否已经存在这个下载任务，如果存在则重新绑定。
        if (downloadExecutor != null) {
            // Rebinding keeps the existing map entry and runs the same setter order as the other
            // two paths, ending with a().
            downloadExecutor.b(context)
                    .b(status, downloadListener)
                    .b(downloadModel)
                    .a();
        } else {
            // 这个地方如果证明有下载任务执行体被释放
            if (!idleExecutors.isEmpty()) {
                // This isEmpty check is made without the lock. reuseExecutor checks the size again
                // under its lock and creates a new executor if the pool was emptied in between.
                reuseExecutor(context, status, downloadListener, downloadModel);

            } else {
                createExecutor(context, status, downloadListener, downloadModel);
            }
        }
    }

    /**
     * 根据下载地址查找执行体，仅当它是e_2时返回
     */
    public com.ss.android.downloadlib.addownload.e_2 a(String downloadUrl) {
        // Returns null when the map is empty, the URL is empty, nothing is mapped, or the mapped
        // executor is not an e_2.
        if (executorsByUrl != null && executorsByUrl.size() != 0 && !TextUtils.isEmpty(downloadUrl)) {
            f downloadExecutor = executorsByUrl.get(downloadUrl);
            if (downloadExecutor instanceof com.ss.android.downloadlib.addownload.e_2) {
                return (com.ss.android.downloadlib.addownload.e_2) downloadExecutor;
            }
        }
        return null;
    }

    /**
     * 获取可重复使用的任务管家，如果没有找到，将会新建。并更新任务监听状态。
     */
    private synchronized void reuseExecutor(Context context, int status, DownloadStatusChangeListener downloadListener, DownloadModel downloadModel) {
        // This recheck under the lock covers a pool emptied by another thread after the caller's
        // isEmpty check.
        if (idleExecutors.size() <= 0) {
            createExecutor(context, status, downloadListener, downloadModel);

        } else {
            // Pooled executors are appended by add, so index 0 is the one pooled earliest. It was
            // removed from the map under its old URL when pooled, and is re-keyed under the new
            // URL below.
            f downloadExecutor = idleExecutors.remove(0);
            downloadExecutor.b(context)
                    .b(status, downloadListener)
                    .b(downloadModel)
                    .a();
            // 根据下载地址，重新存储执行器
            executorsByUrl.put(downloadModel.getDownloadUrl(), downloadExecutor);
        }
    }


    /**
     * 新建一个任务管家
     */
    private void createExecutor(Context context, int status, DownloadStatusChangeListener downloadListener, DownloadModel downloadModel) {
        if (downloadModel == null) {
            return;
        }

        // Every executor that reaches the map or the pool starts here, because the pool is filled
        // only from the map.
        f downloadExecutor = new com.ss.android.downloadlib.addownload.e_2();
        downloadExecutor.b(context)
                .b(status, downloadListener)
                .b(downloadModel)
                .a();

        // A later call with the same URL rebinds this instance instead of creating another.
        executorsByUrl.put(downloadModel.getDownloadUrl(), downloadExecutor);
    }


    /**
     * 根据下载地址解除这个任务的监听，执行体可回收时放回池中
     */
    public void a(String downloadUrl, int id) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        f downloadExecutor = executorsByUrl.get(downloadUrl);
        if (downloadExecutor != null) {
            // When a(id) returns true, the executor leaves the URL map and joins the pool, so a
            // model with any URL can reuse it. When it returns false, the executor stays mapped.
            boolean isExecutorRecycled = downloadExecutor.a(id);
            if (isExecutorRecycled) {
                idleExecutors.add(downloadExecutor);
                executorsByUrl.remove(downloadUrl);
            }

            // The sweep check runs whenever an executor was found for the URL, whether or not it
            // was pooled.
            recycleIfDue();
        }
    }


    /**
     * 根据下载url，把标记传给对应的执行体
     */
    public void a(String url, boolean isClear){
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // For an unknown URL the flag is dropped without effect.
        f downloadExecutor = executorsByUrl.get(url);
        if (downloadExecutor != null) {
            downloadExecutor.a(isClear);
        }
    }


    /**
     * 为已有的下载任务绑定事件配置和控制器
     */
    public void a(String downloadUrl, long extraClickOffset, int autoOpen, DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        // Passes null for both the dialog listener and the button listener.
        a(downloadUrl, extraClickOffset, autoOpen, downloadEventConfig, downloadController, null, null);
    }


    public void a(String downloadUrl, long extraClickOffset, int autoOpen, DownloadEventConfig downloadEventConfig, DownloadController downloadController, IDownloadButtonClickListener downloadButtonClickListener) {
        // Passes null for the dialog listener only.
        a(downloadUrl, extraClickOffset, autoOpen, downloadEventConfig, downloadController, null, downloadButtonClickListener);
    }


    /**
     * 为已有的下载任务绑定事件配置、控制器和监听
     */
    public void a(String downloadUrl, long extraClickOffset, int autoOpen, DownloadEventConfig downloadEventConfig, DownloadController downloadController, u dialogClickListener, IDownloadButtonClickListener downloadButtonClickListener) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        // Only an executor already bound by a(Context, ...) receives these settings. For an
        // unknown URL nothing happens, so the model must be bound first.
        f downloadExecutor = executorsByUrl.get(downloadUrl);
        if (downloadExecutor != null) {
            // Each setter's return value is the receiver of the next call. autoOpen is applied
            // last.
            downloadExecutor
                    .a(extraClickOffset)
                    .b(downloadEventConfig)
                    .b(downloadController)
                    .a(dialogClickListener)
                    .a(downloadButtonClickListener)
                    .b(autoOpen);
        }
    }


    public void a(com.ss.android.download.api.download.a.a_2 downloadStatusChangeListener) {
        if (downloadStatusChangeListener != null) {
            // When the fix_listener_oom check returns true, the listener is wrapped in a
            // SoftReference so it can be collected under memory pressure. Otherwise it is held
            // strongly. Both forms can sit in the list together, and each dispatcher handles both.
            if (com.ss.android.socialbase.downloader.g.a_2.c().b("fix_listener_oom", false)) {
                statusListeners.add(new SoftReference<>(downloadStatusChangeListener));
            } else {
                statusListeners.add(downloadStatusChangeListener);
            }
        }
    }


    private void recycleIfDue() {
        long now = System.currentTimeMillis();

        // 300000 ms is five minutes. With the last sweep at T, a call at T+200000 returns here. A
        // call at T+300000 proceeds, since 300000 is not less than 300000.
        if (now - lastRecycleTime < 300000) {
            return;
        }

        // The timestamp moves forward even when the pool is empty, so the next attempt waits
        // another five minutes.
        lastRecycleTime = now;
        // 开始回收
        if (!idleExecutors.isEmpty()) {
            recycleIdleExecutors();
        }
    }

    /**
     * 回收空闲超过五分钟的执行器
     */
    private void recycleIdleExecutors() {
        long now = System.currentTimeMillis();
        // Matches are collected and dropped in one removeAll after the loop, while the loop walks
        // the list's snapshot.
        List<f> results = new ArrayList<>();

        for (f downloadExecutor : idleExecutors) {
            // An executor qualifies when b() is false and d() is more than 300000 below now. For
            // example, d() = now−400000 qualifies, d() = now−100000 stays. h() is called on each
            // one before it leaves the pool.
            if (!downloadExecutor.b() && (now - downloadExecutor.d() > 300000)) {
                downloadExecutor.h();
                results.add(downloadExecutor);
            }
        }

        if (!results.isEmpty()) {
            idleExecutors.removeAll(results);
        }
    }

    public void a(final DownloadModel downloadModel, final DownloadController controller, final DownloadEventConfig downloadEventConfig) {
        // Each dispatcher posts to the main handler and walks a snapshot of the listener list.
        // Strong entries are called directly. Soft entries are dereferenced, and a cleared one
        // fails the instanceof test and is skipped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : statusListeners) {
                    if (listener instanceof com.ss.android.download.api.download.a.a_2) {
                        ((com.ss.android.download.api.download.a.a_2) listener).a(downloadModel, controller, downloadEventConfig);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;
                        if (softRef.get() instanceof com.ss.android.download.api.download.a.a_2) {
                            ((com.ss.android.download.api.download.a.a_2) softRef.get()).a(downloadModel, controller, downloadEventConfig);
                        }
                    }
                }
            }
        });
    }

    public void a(final DownloadInfo downloadInfo, final BaseException exception, final String str) {
        // Same dispatch pattern, forwarding the info, exception and string.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : statusListeners) {
                    if (listener instanceof com.ss.android.download.api.download.a.a_2) {
                        ((com.ss.android.download.api.download.a.a_2) listener).a(downloadInfo, exception, str);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;
                        if (softRef.get() instanceof com.ss.android.download.api.download.a.a_2) {
                            ((com.ss.android.download.api.download.a.a_2) softRef.get()).a(downloadInfo, exception, str);
                        }
                    }
                }
            }
        });
    }

    public void a(final DownloadInfo downloadInfo, final String str) {
        // Same dispatch pattern with the two-argument a callback.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : statusListeners) {
                    if (listener instanceof com.ss.android.download.api.download.a.a_2) {
                        ((com.ss.android.download.api.download.a.a_2) listener).a(downloadInfo, str);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;
                        if (softRef.get() instanceof com.ss.android.download.api.download.a.a_2) {
                            ((com.ss.android.download.api.download.a.a_2) softRef.get()).a(downloadInfo, str);
                        }
                    }
                }
            }
        });
    }

    public void b(final DownloadInfo downloadInfo, final String str) {
        // Same dispatch pattern, but calls the listener's b callback.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : statusListeners) {
                    if (listener instanceof com.ss.android.download.api.download.a.a_2) {
                        ((com.ss.android.download.api.download.a.a_2) listener).b(downloadInfo, str);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;
                        if (softRef.get() instanceof com.ss.android.download.api.download.a.a_2) {
                            ((com.ss.android.download.api.download.a.a_2) softRef.get()).b(downloadInfo, str);
                        }
                    }
                }
            }
        });
    }

    public void a(final DownloadInfo downloadInfo) {
        // Same dispatch pattern with only the DownloadInfo.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : statusListeners) {
                    if (listener instanceof com.ss.android.download.api.download.a.a_2) {
                        ((com.ss.android.download.api.download.a.a_2) listener).a(downloadInfo);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;
                        if (softRef.get() instanceof com.ss.android.download.api.download.a.a_2) {
                            ((com.ss.android.download.api.download.a.a_2) softRef.get()).a(downloadInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Exposes the same main-thread handler the dispatchers post to.
     */
    public Handler b() {
        return mainHandler;
    }


}
