/*
 * Registers two low-importance channels, "default" and "second", when an instance is created, then
 * builds and posts notifications on them. The builders name their channel only by these id
 * strings, so an instance must be constructed before anything it builds is posted. The
 * NotificationManager is looked up once and cached in a field used both during construction and
 * when posting. Callers take a builder from one of the two build methods, adjust it if needed, and
 * hand it to showNotification with an id.
 */
package br.net.rallazo.Util.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import br.net.rallazo.tecnico.online1.R;

@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelWrapper extends ContextWrapper {

    private NotificationManager notificationManager;

    public NotificationChannelWrapper(Context ctx) {
        super(ctx);
        // Both channels show the same user-visible name from resources; only the id string tells
        // them apart.
        NotificationChannel canalPadrao = new NotificationChannel("default", getString(R.string.logo_provedor), NotificationManager.IMPORTANCE_LOW);
        canalPadrao.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        canalPadrao.enableVibration(false);
        canalPadrao.setShowBadge(false);
        canalPadrao.enableLights(false);
        // Creating a channel that already exists is accepted by the platform, so building several
        // wrappers is harmless.
        getNotificationManager().createNotificationChannel(canalPadrao);

        NotificationChannel canalSecundario = new NotificationChannel("second", getString(R.string.logo_provedor), NotificationManager.IMPORTANCE_LOW);
        canalSecundario.enableVibration(false);
        canalSecundario.setShowBadge(false);
        canalSecundario.enableLights(false);
        canalSecundario.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getNotificationManager().createNotificationChannel(canalSecundario);
    }

    public Notification.Builder buildDefaultNotification(String title, String body)
    {
        // The "default" id must match the channel created in the constructor. Auto-cancel removes
        // the notification when tapped, and BigTextStyle lets a long body expand past one line.
        return new Notification.Builder(getApplicationContext(), "default")
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(getSmallIconRes())
                .setColorized(true)
                .setVibrate(null)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setAutoCancel(true);
    }

    public Notification.Builder buildSecondNotification(String title, String body)
    {
        // Uses the "second" channel without auto-cancel, so a tap leaves the notification in
        // place.
        return new Notification.Builder(getApplicationContext(), "second")
                .setContentTitle(title)
                .setContentText(body)
                .setVibrate(null)
                .setSmallIcon(getSmallIconRes())
                .setAutoCancel(false);
    }

    public void showNotification(int id, Notification.Builder notification)
    {
        // Posting again with the same id replaces the notification already shown under that id.
        getNotificationManager().notify(id, notification.build());
    }

    private int getSmallIconRes() {
        return R.drawable.ic_logo_aplicativo;
    }

    private NotificationManager getNotificationManager()
    {
        // Fetched lazily on first use and reused afterwards.
        if (notificationManager == null)
        {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return notificationManager;
    }
}
