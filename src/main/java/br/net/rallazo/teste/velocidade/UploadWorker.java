/*
 * POSTs one zero-filled payload of exactly size bytes, in fixed-length streaming mode, and adds
 * each written block to the shared UploadThread.uploadedBytes counter, so workers running together
 * feed a single total.
 */
package br.net.rallazo.teste.velocidade;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one payload of size bytes to the URL, adding each block sent to UploadThread.uploadedBytes.
 */
public class UploadWorker implements Runnable {

    private final URL url;
    private final int size;

    public UploadWorker(URL url, int size) {
        this.url = url;
        this.size = size;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setFixedLengthStreamingMode(size);
            byte buff[] = new byte[1024 * 10];
            OutputStream outputStream = connection.getOutputStream();
            // Blocks are 10240 bytes plus a shorter last one: size 25000 writes 10240, 10240 and
            // 4520, adding 25000 in all.
            for (int sent = 0; sent < size; sent += buff.length) {
                int block = Math.min(buff.length, size - sent);
                outputStream.write(buff, 0, block);
                // Locking on the UploadThread class serializes counter updates coming from workers
                // on other threads.
                synchronized (UploadThread.class) {
                    UploadThread.uploadedBytes += block;
                }
            }
            outputStream.close();
            // Reading the response code waits for the server to answer before the connection is
            // closed.
            connection.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
