/*
 * Measures ping, download and upload speed against one server, all on a single worker thread. The
 * button disables itself and the worker pings the URL's host. It then runs DownloadThread and
 * UploadThread one after the other, polling each for its live speed and showing its final speed
 * once it reports finished. Views change only through runOnUiThread, and the button is enabled
 * again after the upload figure is shown.
 */
package br.net.rallazo.Activity.Teste;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;

import br.net.rallazo.Activity.AdapterMenuActivity;
import br.net.rallazo.App;
import br.net.rallazo.Enum.ServidorTeste;
import br.net.rallazo.tecnico.online1.R;
import br.net.rallazo.teste.velocidade.DownloadThread;
import br.net.rallazo.teste.velocidade.UploadThread;

/**
 * Pings the test server, then runs the download test and the upload test against it, showing the
 * live speed while each runs and the final figures when it ends. App.getSpeedTestUrl() stands for
 * ServidorTeste's url, and its host for the ping host.
 */
public class SpeedTestActivity extends AdapterMenuActivity {

    /**
     * isReachable waits at most this many milliseconds. No answer in that time gives the no-reply
     * text.
     */
    private static final int PING_TIMEOUT_MS = 3000;

    private TextView ping;
    private TextView download;
    private TextView upload;
    private Button iniciar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        configurarMenu(R.id.testeVelocidade);

        ping = findViewById(R.id.ping);
        download = findViewById(R.id.download);
        upload = findViewById(R.id.upload);
        iniciar = findViewById(R.id.iniciar);
        iniciar.setOnClickListener(v -> iniciarTeste(ServidorTeste.SERVER_PADRAO));
    }

    private void iniciarTeste(ServidorTeste servidor) {
        // Disabled before the worker starts, so a second tap cannot launch a parallel run.
        iniciar.setEnabled(false);
        // Read once, so ping, download and upload all use the same server even if the setting
        // changes during the run.
        String url = App.getSpeedTestUrl();
        new Thread(() -> {
            String resultadoPing = medirPing(Uri.parse(url).getHost());
            runOnUiThread(() -> ping.setText(resultadoPing));

            DownloadThread downloadThread = new DownloadThread(url, servidor.getDownload());
            downloadThread.start();
            // Blocks the worker until the download finishes, which is why the upload starts only
            // afterwards.
            acompanhar(download, R.string.velocidade_download, downloadThread::isFinished, downloadThread::getCurrentSpeed);
            mostrar(download, R.string.velocidade_download, downloadThread.getFinalSpeed());

            UploadThread uploadThread = new UploadThread(url, servidor.getUpload());
            uploadThread.start();
            acompanhar(upload, R.string.velocidade_upload, uploadThread::isFinished, uploadThread::getCurrentSpeed);
            mostrar(upload, R.string.velocidade_upload, uploadThread.getFinalSpeed());
            runOnUiThread(() -> iniciar.setEnabled(true));
        }).start();
    }

    private String medirPing(String host) {
        try {
            long inicio = System.currentTimeMillis();
            // The timed span covers resolving the host name as well as the reachability probe.
            if (InetAddress.getByName(host).isReachable(PING_TIMEOUT_MS)) {
                return getString(R.string.ping_ms, System.currentTimeMillis() - inicio);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return getString(R.string.ping_sem_resposta);
    }

    /** Shows the live speed every 100 ms until the test ends. */
    private void acompanhar(TextView view, int formato, BooleanSupplier terminou, DoubleSupplier velocidadeAtual) {
        while (!terminou.getAsBoolean()) {
            mostrar(view, formato, velocidadeAtual.getAsDouble());
            try {
                // An interrupt is only logged. The loop keeps polling until the test reports
                // finished.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void mostrar(TextView view, int formato, double velocidade) {
        // formato needs a placeholder that accepts a double, such as %.1f. An integer placeholder
        // like %d throws IllegalFormatConversionException.
        runOnUiThread(() -> view.setText(getString(formato, velocidade)));
    }
}
