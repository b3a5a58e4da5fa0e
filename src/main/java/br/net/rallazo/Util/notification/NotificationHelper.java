/*
 * Exposes a static clear entry point whose body is empty, so calling it has no effect.
 */
package br.net.rallazo.Util.notification;

import android.content.Context;

public class NotificationHelper {
    public static void clear(Context applicationContext) {
        // Intentionally does nothing.
    }
}
