// Stand-in for LiveEventBus (com.jeremyliao:live-event-bus-x), which no registry here serves.
// Only the configuration calls the app makes; it keeps the settings and sends no events.
package com.jeremyliao.liveeventbus;

import android.content.Context;

public final class LiveEventBus {

    private static final Config CONFIG = new Config();

    private LiveEventBus() {
    }

    public static Config config() {
        return CONFIG;
    }

    public static final class Config {
        private Context context;
        private boolean lifecycleObserverAlwaysActive;
        private boolean autoClear;

        public Config supportBroadcast(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Config lifecycleObserverAlwaysActive(boolean active) {
            this.lifecycleObserverAlwaysActive = active;
            return this;
        }

        public Config autoClear(boolean clear) {
            this.autoClear = clear;
            return this;
        }
    }
}
