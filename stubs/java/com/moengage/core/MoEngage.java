// Stand-in for the engagement SDK's (MoEngage) entry class, which no registry serves: the members
// the app's tracker calls, under the names it calls them (a_2 builder, b its config, a the
// initializer holding the initialisation lock).
package com.moengage.core;

import android.app.Application;

import app.config.InitConfig;

public final class MoEngage {

    /** The process-wide initializer. */
    public static final Initializer a = new Initializer();

    public MoEngage() {
    }

    public static final class Initializer {
        /** Held while an instance is created and registered. */
        public final Object lock = new Object();
    }

    /** Builder: the application, the data centre and the configuration being set up. */
    public static final class a_2 {
        public final Application a;
        public final InitConfig b;
        public final DataCenter c;

        public a_2(Application application, DataCenter dataCenter) {
            this.a = application;
            this.c = dataCenter;
            this.b = new InitConfig("");
        }
    }
}
