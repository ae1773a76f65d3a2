/*
 * Stand-in for the support library's MultiDex, which no registry here serves. On the JVM every
 * class is already on one class path, so installing secondary dex files has nothing to do.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
