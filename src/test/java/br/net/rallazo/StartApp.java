package br.net.rallazo;


import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import br.net.rallazo.Activity.LoginActivity;

/**
 * The app's start (README): the stand-in server and the launcher activity under Robolectric.
 * With -Dusuario and -Dsenha it signs in and shows the screen that follows. It prints the texts
 * on the screen and writes target/start.png. Not a test: surefire runs it only when named.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String usuario = System.getProperty("usuario");
        Activity activity = usuario == null
                ? org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get()
                : login(usuario, System.getProperty("senha", ""), br.net.rallazo.Activity.Atendimento.ListOSActivity.class);
        waitFor(() -> true);
        Thread.sleep(1000);
        waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("=== screen: " + activity.getClass().getSimpleName() + "\n" + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== picture: target/start.png");
    }
}
