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

import g.d0;

import j.u;

import java.util.concurrent.TimeUnit;

/**
 * Builds service proxies on the shared base URL with a lenient Gson converter. Every factory
 * method creates a new client and a new converter on each call, so no connection pool is shared
 * between requests.
 */
class ApiClientFactory {

    /**
     * Default client: all three timeouts are 2 minutes.
     */
    private static u buildClient() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        u.b_2 builder = new u.b_2()
                .b(App.getBaseUrl())
                .a(j.z.a.a.f(gson));

        d0.b_2 client = new d0.b_2()
                .b(2, TimeUnit.MINUTES)
                .f(2, TimeUnit.MINUTES)
                .d(2, TimeUnit.MINUTES);

        return builder.f(client.a()).d();
    }

    static AuthApi createLoginService() {
        return buildClient().b(AuthApi.class);
    }

    static ClosingApi createServicosService() {
        return buildClient().b(ClosingApi.class);
    }

    static NetworkApi createFechamentoService() {
        return buildClient().b(NetworkApi.class);
    }

    static TechnicianAppointmentApi createAtendimentoService() {
        return buildClient().b(TechnicianAppointmentApi.class);
    }

    static SapIntegrationApi createEstoqueService() {
        return buildClient().b(SapIntegrationApi.class);
    }

    static MessageApi createTecnicoService() {
        return buildClient().b(MessageApi.class);
    }

    /**
     * Connect timeout stays at 2 minutes, while the other two timeouts are 6 minutes, for uploads
     * and large detail responses.
     */
    static TechnicianAppointmentApi createAtendimentoServiceWithTimeout() {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        u.b_2 builder = new u.b_2()
                .b(App.getBaseUrl())
                .a(j.z.a.a.f(gson));

        d0.b_2 client = new d0.b_2()
                .b(2, TimeUnit.MINUTES)
                .f(6, TimeUnit.MINUTES)
                .d(6, TimeUnit.MINUTES);

        // This is the same setup as createPrimaryAtendimentoService. Changing one does not change
        // the other.
        return builder.f(client.a()).d().b(TechnicianAppointmentApi.class);
    }

    /**
     * This client is for provisioning calls. Two of its timeouts are 10 minutes, and it enables
     * the extra builder flag set with e(true).
     */
    static NetworkApi createFechamentoServiceLong() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        u.b_2 builder = new u.b_2()
                .b(App.getBaseUrl())
                .a(j.z.a.a.f(gson));

        d0.b_2 client = new d0.b_2()
                .b(2, TimeUnit.MINUTES)
                .f(10, TimeUnit.MINUTES)
                .d(10, TimeUnit.MINUTES)
                .e(true);

        return builder.f(client.a()).d().b(NetworkApi.class);
    }

    static TechnicianAppointmentApi createPrimaryAtendimentoService() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        u.b_2 builder = new u.b_2()
                .b(App.getBaseUrl())
                .a(j.z.a.a.f(gson));

        d0.b_2 client = new d0.b_2()
                .b(2, TimeUnit.MINUTES)
                .f(6, TimeUnit.MINUTES)
                .d(6, TimeUnit.MINUTES);

        return builder.f((client.a())).d().b(TechnicianAppointmentApi.class);
    }

    static InventoryApi createRepetidorService() {
        return buildClient().b(InventoryApi.class);
    }

    /**
     * Like buildClient, except one timeout is cut to 1 minute, so a slow call fails sooner.
     */
    private static u buildClientShortRead() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        u.b_2 builder = new u.b_2()
                .b(App.getBaseUrl())
                .a(j.z.a.a.f(gson));

        d0.b_2 client = new d0.b_2()
                .b(2, TimeUnit.MINUTES)
                .f(2, TimeUnit.MINUTES)
                .d(1, TimeUnit.MINUTES);

        return builder
                .f(client.a())
                .d();
    }

    static SapIntegrationApi createEstoqueServiceShortRead() {
        return buildClientShortRead().b(SapIntegrationApi.class);
    }
}
