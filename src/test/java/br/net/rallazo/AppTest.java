package br.net.rallazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import br.net.rallazo.Activity.LoginActivity;
import br.net.rallazo.tecnico.online1.R;
import stubserver.StubServer;

/**
 * Each test gets a fresh stand-in server and an empty database, and drives the app from its start.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.baseUrl()).commit();
        App.getBoxStore().removeAllObjects();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for the server's answers to arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the credentials on the login screen and taps Entrar; returns the login screen. */
    protected static LoginActivity typeLogin(String usuario, String senha) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.usuario)).setText(usuario);
        ((EditText) activity.findViewById(R.id.senha)).setText(senha);
        activity.findViewById(R.id.entrar).performClick();
        return activity;
    }

    /** Logs in as a seeded technician through the login screen and opens the screen it starts. */
    protected static <T extends Activity> T login(String usuario, String senha, Class<T> expected) {
        LoginActivity activity = typeLogin(usuario, senha);
        waitFor(activity::isFinishing);
        return start(shadowOf(activity).getNextStartedActivity(), expected);
    }

    /** Builds the activity that an intent names, as the system would on startActivity. */
    protected static <T extends Activity> T start(Intent intent, Class<T> expected) {
        return build(intent, expected).get();
    }

    /** As start, keeping the controller that can recreate the activity. */
    protected static <T extends Activity> ActivityController<T> build(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Every text shown under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
