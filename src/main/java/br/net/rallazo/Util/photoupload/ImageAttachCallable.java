/*
 * Uploads one encoded image for an attendance and returns the success entries the server reports.
 * call() wraps the image in a request carrying the login and the attendance code, enqueues it with
 * Retrofit, then polls a flag once per second until one of the callbacks sets it. The calling
 * thread therefore blocks until a response or failure arrives. Null is returned when no call could
 * be created, on HTTP or network errors (which are reported through ErrorReporter), or when the
 * server lists no successes.
 */
package br.net.rallazo.Util.photoupload;

import android.util.Log;

import androidx.annotation.NonNull;

import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.Sucesso;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Fechamento.Imagem.EnvioImagens;
import br.net.rallazo.Class.Fechamento.Imagem.ImagemDocumento;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.ErrorReporter;
import br.net.rallazo.api.AtendimentoApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public class ImageAttachCallable implements Callable<List<Sucesso>> {

    /**
     * Volatile so the callback thread's write is seen by the thread polling in call().
     */
    private volatile Boolean finished;
    private ImagemDocumento imagem;
    private Login login;
    private Atendimento atendimento;

    ImageAttachCallable(ImagemDocumento imagem, Login login, Atendimento atendimento) {
        this.imagem = imagem;
        this.login = login;
        this.atendimento = atendimento;
        finished = false;
    }


    @Override
    public List<Sucesso> call() {

        final EnvioImagens anexarImagem = new EnvioImagens(login, atendimento.getCodAtendimento());


        final List<Sucesso> sucessos = new ArrayList<>();



        anexarImagem.setImagens(Collections.singletonList(this.imagem));


        Call<ApiResponse> retornoCall = AtendimentoApi.attachImage(anexarImagem);

        // With no call there is no callback to set the flag, so it returns at once instead of
        // polling forever.
        if (retornoCall == null) return null;

        retornoCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull  Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        final ApiResponse apiResponse = response.body();
                        // A null success list from the server adds nothing, which leads to a null
                        // result.
                        sucessos.addAll(apiResponse.getSucesso() != null ? apiResponse.getSucesso() : new HashSet<>());
                    } else {
                        ErrorReporter.reportHttpError(response, anexarImagem, (call.request().url().toString()));
                    }
                } else {
                    ErrorReporter.reportHttpError(response, anexarImagem, (call.request().url().toString()));
                }
                // Set only after the successes have been copied, so the polling loop always sees
                // the complete list.
                finished = true;
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                ErrorReporter.reportError(Log.getStackTraceString(t), anexarImagem, (call.request().url().toString()));
                t.printStackTrace();
                finished = true;
            }
        });

        // Blocks until the asynchronous callback has run.
        while (!finished) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // An empty list is turned into null, so callers must treat null as "no successes".
        return sucessos.size() > 0 ? sucessos : null;
    }



}
