// Stand-in for the download engine library (Fetch2, not served): the engine's settings.
package app.fetch.core;

import android.content.Context;

import app.download.ui.listeners.notification.NotificationFactory;
import app.fetch.http.HttpDownloader;

public class FetchConfig {
    final int concurrentLimit;
    final NotificationFactory notificationFactory;
    final HttpDownloader httpDownloader;

    FetchConfig(Builder builder) {
        concurrentLimit = builder.concurrentLimit;
        notificationFactory = builder.notificationFactory;
        httpDownloader = builder.httpDownloader;
    }

    public static class Builder {
        private int concurrentLimit = 1;
        private NotificationFactory notificationFactory;
        private HttpDownloader httpDownloader;

        /**
         * The context is ignored here; Fetch2's builder keeps the application context, which the
         * engine uses for its database.
         */
        public Builder(Context context) {
        }

        /** Downloads running at once; the others wait in the queue. */
        public Builder setConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public Builder setNotificationFactory(NotificationFactory factory) {
            notificationFactory = factory;
            return this;
        }

        public Builder setHttpDownloader(HttpDownloader downloader) {
            httpDownloader = downloader;
            return this;
        }

        public FetchConfig build() {
            return new FetchConfig(this);
        }
    }
}
