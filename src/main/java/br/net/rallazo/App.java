package br.net.rallazo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import br.net.rallazo.Class.MyObjectBox;
import br.net.rallazo.Util.notification.NotificationHelper;
import br.net.rallazo.tecnico.online1.R;

import io.objectbox.BoxStore;

/**
 * The application: holds the one BoxStore and the settings that point the app at its servers.
 * Each setting is read from the "settings" preferences, falling back to res/values/settings.xml.
 */
public class App extends Application {

    private static App instance;
    private static BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static synchronized BoxStore getBoxStore() {
        if (boxStore == null || boxStore.isClosed()) {
            boxStore = MyObjectBox.builder().androidContext(getContext()).build();
        }
        return boxStore;
    }

    private static String setting(String key, int defaultId) {
        SharedPreferences preferences = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString(key, getContext().getString(defaultId));
    }

    public static String getBaseUrl() {
        return setting("base_url", R.string.base_url);
    }

    public static String getSmtpHost() {
        return setting("smtp_host", R.string.smtp_host);
    }

    public static String getSmtpPort() {
        return setting("smtp_port", R.string.smtp_port);
    }

    public static String getMailUser() {
        return setting("mail_user", R.string.mail_user);
    }

    public static String getMailPassword() {
        return setting("mail_password", R.string.mail_password);
    }

    public static boolean isValidaConexao() {
        return Boolean.parseBoolean(setting("valida_conexao", R.string.valida_conexao));
    }

    /** Stands for ServidorTeste's url: the speed test server on this machine. */
    public static String getSpeedTestUrl() {
        return setting("speedtest_url", R.string.speedtest_url);
    }

    public static String getTesteConectividadeUrl() {
        return setting("teste_conectividade_url", R.string.teste_conectividade_url);
    }

    /**
     * A photo upload ended: its notification goes away.
     */
    public void onPhotoUploadFinished() {
        NotificationHelper.clear(getApplicationContext());
    }
}
