// Stand-in for com.xiaomi.filetransfer.core.DownloadRequest of the in-house transfer library: what to download
// and whom to tell.
package com.xiaomi.filetransfer.core;

public class DownloadRequest {

    final String url;
    final TransCallback callback;

    private DownloadRequest(Builder builder) {
        url = builder.mUrl;
        callback = builder.mCallback;
    }

    public static class Builder {
        private String mUrl;
        private TransCallback mCallback;

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setCallback(TransCallback callback) {
            mCallback = callback;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
