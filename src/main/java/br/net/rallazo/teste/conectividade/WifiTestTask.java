/*
 * Runs the Wi-Fi stage of the connectivity test on an AsyncTask. doInBackground checks whether
 * Wi-Fi is on and associated, pushes state, network name and signal to the activity, and encodes
 * the outcome as a code: 1 for Wi-Fi off, 2 for no network, 12 for connected. After a fixed
 * 5-second pause the code is returned as a string. onPostExecute, on the UI thread, treats any
 * code above 10 as success and chains to the activity's internet test; otherwise it shows the
 * matching error.
 */
package br.net.rallazo.teste.conectividade;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import br.net.rallazo.Activity.Teste.ConnectivityTestActivity;

public class WifiTestTask extends AsyncTask<String, String, String> {

    /**
     * Outcome code carried from the background step to onPostExecute as a string.
     */
    private int resultCode;
    private int attempts = 0;
    private final ConnectivityTestActivity activity;

    public WifiTestTask(ConnectivityTestActivity mainActivity){

        this.activity = mainActivity;

    }

    @Override
    protected String doInBackground(String... strings) {
        activity.mostrarEtapa("Testando a conexão com o roteador", 1);
        WifiManager wifi = (WifiManager) this.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null && (wifi.isWifiEnabled())) {
            this.activity.mostrarWifi(1);
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            String wifiName = wifiInfo.getSSID();
            // Maps the RSSI in dBm onto 5 buckets, giving a level from 0 to 4.
            int signalStrength = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
            this.activity.mostrarRede(wifiName);
            // Android reports the SSID as "<unknown ssid>" when the device is not associated with
            // a network, so this marks Wi-Fi on but not connected.
            if (wifiName.contains("unknown")) {
                resultCode = 2;
            } else {
                this.activity.mostrarSinal(signalStrength);
                resultCode = 12;
            }
        } else {
            this.activity.mostrarWifi(0);
            resultCode = 1;
        }
        try {
            // Delays completion by 5 seconds whatever the outcome; if interrupted, the trace is
            // printed and the code is still returned.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return String.valueOf(resultCode);
    }

    @Override
    protected void onPostExecute(String result) {
        // The threshold 10 separates the success code 12 from the error codes 1 and 2.
        if (Integer.valueOf(result) > 10) {
            this.activity.mostrarRoteador(1);
            this.activity.testarInternet();
        } else {
            this.activity.mostrarRoteador(0);
            if (Integer.valueOf(result) == 1) {
                this.activity.mostrarErro("O WiFi do seu smartphone encontra-se desativado \n Por favor ative-o e tente novamente");
            } else if (Integer.valueOf(result) == 2) {
                this.activity.mostrarErro("O seu smartphone não está conectado à nenhuma rede \n Por favor conecte em sua rede e tente novamente");
            }
        }
        // Shown in every case, success or error, after the router result is displayed.
        this.activity.mostrarEtapa("Teste de conexão com o roteador concluído!", 0);
    }
}
