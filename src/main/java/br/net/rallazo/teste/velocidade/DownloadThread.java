/*
 * Measures download throughput on a background thread. run builds four URLs by formatting a random
 * number between 1,000,000 and 2,000,000 into downloadPath and appending that to urlServer, then
 * downloads them in turn while counting bytes. After each read the running rate in megabits per
 * second goes to the volatile currentSpeed, so another thread can poll getCurrentSpeed. One
 * 15-second budget, counted from before the first request, stops the whole run. When run ends,
 * finished becomes true and getFinalSpeed gives the average over the run.
 */
package br.net.rallazo.teste.velocidade;

import android.util.Log;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DownloadThread extends Thread{

    private final String urlServer;
    private final String downloadPath;
    private double finalSpeed = 0.0;
    /**
     * Volatile so a polling thread sees the end of the run without locking.
     */
    private volatile boolean finished = false;
    private volatile double currentSpeed = 0.0;
    private HttpURLConnection connection = null;

    public DownloadThread(String urlServer, String downloadPath) {
        this.urlServer = urlServer;
        this.downloadPath = downloadPath;
    }

    /**
     * new BigDecimal(double) throws for NaN or infinity, so such values become 0; other values
     * round half-up to two places, e.g. 3.14159 becomes 3.14.
     */
    private double roundTo2Decimals(double d) {
        BigDecimal roundValue;
        try{
            roundValue = new BigDecimal(d);
        }catch (Exception e){
            roundValue = new BigDecimal(0);
            return roundValue.doubleValue();
        }
        return roundValue.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public double getCurrentSpeed() {
        return this.currentSpeed;
    }


    private void updateSpeed(int bytesDownloaded, double timeElapsedS) {

        // A negative byte count yields 0 instead of a negative rate.
        if (bytesDownloaded >= 0) {
            // Bytes to megabits over seconds: 2,500,000 bytes after 2 s gives 20,000,000 bits,
            // which is 20 Mb, so 10 Mbps; a zero elapsed time gives infinity, which
            // roundTo2Decimals turns into 0.
            currentSpeed = (bytesDownloaded * 8) / 1000000f / timeElapsedS;
            currentSpeed = roundTo2Decimals(currentSpeed);
        } else {
            currentSpeed = 0.00;
        }
    }


    public double getFinalSpeed() {
        return roundTo2Decimals(finalSpeed);
    }

    public boolean isFinished() {
        return finished;
    }


    @Override
    public void run() {
        int downloadedBytes = 0;
        int responseCode = 0;
        // TIMEOUT_S is used both as the connect and read timeout of each request and as the total
        // time budget for the run.
        final int MIN = 1000000, MAX = 2000000, TIMEOUT_S = 15;


        // Each entry has its own random number, so the four requests differ.
        List<String> linksToDownload = new ArrayList<>();
        Random r = new Random();

        //list of URL string to create url instance
        linksToDownload.add(String.format("%s%s",
                urlServer, String.format(downloadPath, r.nextInt(MAX + 1 - MIN) + MIN)));
        linksToDownload.add(String.format("%s%s",
                urlServer, String.format(downloadPath, r.nextInt(MAX + 1 - MIN) + MIN)));
        linksToDownload.add(String.format("%s%s",
                urlServer, String.format(downloadPath, r.nextInt(MAX + 1 - MIN) + MIN)));
        linksToDownload.add(String.format("%s%s",
                urlServer, String.format(downloadPath, r.nextInt(MAX + 1 - MIN) + MIN)));

        double timeUsedToDownload = 0;
        // Started before the first connection, so connect time and skipped links count against
        // both the budget and the average.
        final long startTimeDownload = System.currentTimeMillis();

        downloadLoop:
        for (String link : linksToDownload) {
            try {
                URL url = new URL(link);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(TIMEOUT_S * 1000);
                connection.setReadTimeout(TIMEOUT_S * 1000);
                responseCode = connection.getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Links that do not answer 200 are skipped and the loop moves to the next one.
                if (responseCode != 200) {
                    Log.v("HttpDownloadTest", "Link not found...");
                    continue;
                }

                // Reads in 10 KB chunks; rate and elapsed time are refreshed after each chunk.
                byte buff[] = new byte[1024 * 10];
                InputStream inputStream;
                inputStream = connection.getInputStream();

                while (true) {
                    int readed = inputStream.read(buff);
                    if (readed == -1) {
                        break;
                    }
                    downloadedBytes += readed;
                    long endDownload = System.currentTimeMillis();
                    timeUsedToDownload = (double) (endDownload - startTimeDownload) / 1000.0;
                    updateSpeed(downloadedBytes, timeUsedToDownload);
                    // Leaves the labeled outer loop, so the remaining links are not tried once 15
                    // s have passed.
                    if (timeUsedToDownload >= TIMEOUT_S) {
                        // time limit reached: stop the whole test
                        inputStream.close();
                        break downloadLoop;
                    }
                }
                inputStream.close();
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success, failure and skipped links alike, so each connection is released
                // before the next link.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        long endTimeDownload = System.currentTimeMillis();
        timeUsedToDownload = (endTimeDownload - startTimeDownload) / 1000.0;

        // Average over the whole run: 30,000,000 bytes in 15 s gives 240 Mb / 15 = 16 Mbps.
        finalSpeed = ((downloadedBytes * 8)/1000000.0)/timeUsedToDownload;
        finished = true;
    }
}
