/*
 * Measures upload throughput with a pool of six worker threads. run resets the shared byte
 * counter, starts the clock, and submits six UploadWorker tasks, each given a random size of 1000
 * to 2000 KiB and a URL made by formatting that size into pathUpload. It then polls every 100 ms
 * until the pool ends and stores the average rate. Rates here are kilobits per second, from bytes
 * divided by 1000 times 8. getCurrentSpeed computes the same rate from the live counter.
 */
package br.net.rallazo.teste.velocidade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadThread extends Thread {

    private final String urlServer;
    private final String pathUpload;
    private long startTime;
    /**
     * Static, so it is shared by every instance in the process; run sets it to 0 at its start.
     */
    static int uploadedBytes = 0;
    private volatile boolean finished = false;
    private double finalSpeed = 0.0;

    public UploadThread(String urlServer, String pathUpload) {
        this.urlServer = urlServer;
        this.pathUpload = pathUpload;
    }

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

    public boolean isFinished() {
        return finished;
    }

    public double getCurrentSpeed() {
        BigDecimal bigDecimal;
        try{
            bigDecimal = new BigDecimal(uploadedBytes);
        }catch (Exception e){
            bigDecimal = new BigDecimal(0);
            return bigDecimal.doubleValue();
        }

        // Elapsed time is measured from startTime, so this is only meaningful once run has begun.
        if (uploadedBytes >= 0) {
            long endTime = System.currentTimeMillis();
            double timeSpentInSeconds = ((double) (endTime - startTime) / 1000.0);
            // 512,000 bytes after 4 s gives 512 × 8 = 4096 kilobits over 4 s, so 1024.
            return roundTo2Decimals(((double) uploadedBytes / 1000.0 * 8) / timeSpentInSeconds);
        }
        return 0.00;

    }

    public double getFinalSpeed() {
        return roundTo2Decimals(finalSpeed);
    }


    @Override
    public void run() {
        final int MAX=2000,MIN=1000;
        try {
            uploadedBytes = 0;
            startTime = System.currentTimeMillis();
            Random r = new Random();
            ExecutorService threadPool = Executors.newFixedThreadPool(6);
            URL url;
            int size;
            for (int i = 0; i < 6; i++) {
                // For example, 1500 becomes 1,536,000 bytes, and that value is formatted into the
                // path.
                size = (r.nextInt(MAX + 1 - MIN) + MIN) * 1024; //size in Bytes
                url = new URL(String.format("%s%s", urlServer, String.format(pathUpload, size)));
                threadPool.execute(new UploadWorker(url, size));
            }
            // Stops new submissions while letting the six queued tasks finish, so isTerminated can
            // later become true.
            threadPool.shutdown();
            // Blocks this thread until every worker has ended; an interrupt only prints a trace
            // and polling goes on.
            while (!threadPool.isTerminated()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            long endTime = System.currentTimeMillis();
            double timeSpentInSecond = (double) (endTime - startTime) / 1000.0;
            finalSpeed = ((((double) uploadedBytes / 1000.0) * 8)) / timeSpentInSecond;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set even when an exception skips the rate calculation, in which case getFinalSpeed
        // returns 0.
        finished = true;
    }
}
