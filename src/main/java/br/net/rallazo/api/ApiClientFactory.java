/*
 * Builds Retrofit clients for the server at App.getBaseUrl() and turns them into typed service
 * proxies for the other classes in this package. Every client uses a lenient Gson converter and
 * its own new OkHttpClient, so nothing is cached or shared between calls. The variants differ only
 * in timeouts and in the retry flag: the default is 2 minutes for connect, write and read; there
 * are 6-minute, 10-minute and 1-minute-read variants. The service type always comes from the class
 * passed to create(), whatever the method is called.
 */
package br.net.rallazo.api;

import br.net.rallazo.App;
import br.net.rallazo.api2.AuthApi;
import br.net.rallazo.api2.ClosingApi;
import br.net.rallazo.api2.InventoryApi;
import br.net.rallazo.api2.MessageApi;
import br.net.rallazo.api2.NetworkApi;
import br.net.rallazo.api2.SapIntegrationApi;
import br.net.rallazo.api2.TechnicianAppointmentApi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

class ApiClientFactory {

    /**
     * Shared builder for the default proxies. The base URL is read from App on every call, so a
     * changed URL applies to the next client built. Lenient Gson lets the converter accept some
     * JSON that strict parsing would reject.
     */
    private static Retrofit buildClient() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(App.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));

        // With all three timeouts at 2 minutes, a connect, write or read that stalls longer than
        // that makes the call fail with a timeout.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES);

        // A new OkHttpClient is built on every call, so each proxy has its own connection pool and
        // dispatcher.
        return builder.client(client.build()).build();
    }

    /**
     * Each one-line factory below builds a fresh default client and asks it for the interface
     * given to create(). For example, createServicosService returns a ClosingApi and
     * createFechamentoService returns a NetworkApi.
     */
    static AuthApi createLoginService() {
        return buildClient().create(AuthApi.class);
    }

    static ClosingApi createServicosService() {
        return buildClient().create(ClosingApi.class);
    }

    static NetworkApi createFechamentoService() {
        return buildClient().create(NetworkApi.class);
    }

    static TechnicianAppointmentApi createAtendimentoService() {
        return buildClient().create(TechnicianAppointmentApi.class);
    }

    static SapIntegrationApi createEstoqueService() {
        return buildClient().create(SapIntegrationApi.class);
    }

    static MessageApi createTecnicoService() {
        return buildClient().create(MessageApi.class);
    }

    /**
     * Same settings as the default client except that write and read allow 6 minutes.
     * AtendimentoApi uses it for attachImage and fetchAtendimentoDetails.
     */
    static TechnicianAppointmentApi createAtendimentoServiceWithTimeout() {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(App.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));

        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(6, TimeUnit.MINUTES)
                .readTimeout(6, TimeUnit.MINUTES);

        return builder.client(client.build()).build().create(TechnicianAppointmentApi.class);
    }

    /**
     * This client is for provisioning calls. Two of its timeouts are 10 minutes, and it enables
     * retries on connection failure.
     */
    static NetworkApi createFechamentoServiceLong() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(App.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));

        // Because retryOnConnectionFailure is on, OkHttp may repeat a request after some
        // connection failures, so one provisioning call can reach the server more than once.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true);

        return builder.client(client.build()).build().create(NetworkApi.class);
    }

    /**
     * Its settings match createAtendimentoServiceWithTimeout (2/6/6 minutes).
     * AtendimentoApi.attachSignature is its only caller in these files.
     */
    static TechnicianAppointmentApi createPrimaryAtendimentoService() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(App.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));

        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(6, TimeUnit.MINUTES)
                .readTimeout(6, TimeUnit.MINUTES);

        return builder.client((client.build())).build().create(TechnicianAppointmentApi.class);
    }

    static InventoryApi createRepetidorService() {
        return buildClient().create(InventoryApi.class);
    }

    /**
     * Same as buildClient except that the read timeout is 1 minute. The only user shown is
     * createEstoqueServiceShortRead, which SistemaApi.uploadLocation calls.
     */
    private static Retrofit buildClientShortRead() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(App.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));

        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES);

        return builder
                .client(client.build())
                .build();
    }

    static SapIntegrationApi createEstoqueServiceShortRead() {
        return buildClientShortRead().create(SapIntegrationApi.class);
    }
}
