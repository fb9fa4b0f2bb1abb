// Stand-in for com.xiaomi.filetransfer.core.TransMgr of the in-house transfer library: downloads URLs with
// OkHttp on worker threads into the app's files dir ("transfer/", one file per URL).
package com.xiaomi.filetransfer.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

/**
 * Singleton that queues each download on a pool built at first start and sized by the
 * Configuration. A download is retried up to maxRetry extra times and saved through a temporary
 * file under the MD5 hex of its URL. The change to WAITING comes from start; later callbacks come
 * on pool threads. init drops the pool, so the next start builds one with the new limits.
 */
public class TransMgr {

    private static TransMgr sInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    private Context mContext;
    private Configuration mConfig = new Configuration.Builder().build();
    private ThreadPoolExecutor mExecutor;

    public static synchronized TransMgr getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TransMgr();
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public synchronized void init(Configuration config) {
        mConfig = config;
        mExecutor = null;
    }

    /**
     * Path of the finished download of url, or null.
     */
    public String findDownloadedFile(String url) {
        File file = fileFor(url);
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    public synchronized void start(final DownloadRequest request) {
        if (mExecutor == null) {
            mExecutor = new ThreadPoolExecutor(mConfig.maxDownloadTasks, mConfig.maxDownloadTasks,
                    30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            mExecutor.allowCoreThreadTimeOut(true);
        }
        final int maxRetry = mConfig.maxRetry;
        request.callback.onStateChange(request.url, State.NONE, State.WAITING);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request.callback.onStateChange(request.url, State.WAITING, State.RUNNING);
                File file = fileFor(request.url);
                int code = Constant.ERR_IO;
                String reason = null;
                for (int attempt = 0; attempt <= maxRetry; attempt++) {
                    try (Response response = mClient.newCall(new Request.Builder().url(request.url).build()).execute()) {
                        if (!response.isSuccessful()) {
                            code = Constant.ERR_HTTP;
                            reason = "HTTP " + response.code();
                            continue;
                        }
                        save(request, response, file);
                        request.callback.onStateChange(request.url, State.RUNNING, State.SUCCESS);
                        request.callback.onSuccess(request.url, file.getAbsolutePath());
                        return;
                    } catch (IOException | IllegalArgumentException e) {
                        code = Constant.ERR_IO;
                        reason = String.valueOf(e.getMessage());
                    }
                }
                request.callback.onStateChange(request.url, State.RUNNING, State.FAILED);
                request.callback.onFail(request.url, code, reason);
            }
        });
    }

    /**
     * Writes to a temporary file first, so findDownloadedFile never sees a partial one.
     */
    private void save(DownloadRequest request, Response response, File file) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[16 * 1024];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                request.callback.onProgress(request.url, done, total);
            }
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot rename " + tmp);
        }
    }

    private File fileFor(String url) {
        File dir = new File(mContext.getFilesDir(), "transfer");
        dir.mkdirs();
        return new File(dir, ByteString.encodeUtf8(url).md5().hex());
    }
}
