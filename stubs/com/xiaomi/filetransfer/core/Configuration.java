// Stand-in for com.xiaomi.filetransfer.core.Configuration of the in-house transfer library: limits of TransMgr.
package com.xiaomi.filetransfer.core;

public class Configuration {

    final int maxDownloadTasks;
    final int maxRetry;

    private Configuration(Builder builder) {
        maxDownloadTasks = builder.mMaxDownloadTasks;
        maxRetry = builder.mMaxRetry;
    }

    public static class Builder {
        private int mMaxDownloadTasks = 1;
        private int mMaxRetry;

        public Builder setMaxDownloadTasks(int max) {
            mMaxDownloadTasks = max;
            return this;
        }

        /**
         * Kept for the callers; this stand-in has no uploads.
         */
        public Builder setMaxUploadTasks(int max) {
            return this;
        }

        /**
         * Extra attempts after a failed download.
         */
        public Builder setMaxRetry(int max) {
            mMaxRetry = max;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
