/*
 * Turns a failed upload into an error text from the HTTP code and either the error body or the
 * read failure. It hands that text to EmailErrorReporter with the sent request as pretty-printed
 * Gson JSON, the operation name, and recipients and subject taken from string resources.
 */
package br.net.rallazo.Util;

import com.google.gson.GsonBuilder;

import br.net.rallazo.App;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.Fechamento.Imagem.EnvioImagens;
import br.net.rallazo.Util.mail.EmailErrorReporter;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Response;

/**
 * Mails a failed image upload, with the request that was sent, to the error address.
 */
public class ErrorReporter {

    public static void reportHttpError(Response<ApiResponse> response, EnvioImagens envio, String url) {
        String erro;
        try {
            // The error body can be read only once and may throw, so the catch keeps the code
            // together with the exception message.
            erro = response.code() + " " + (response.errorBody() != null ? response.errorBody().string() : "sem resposta");
        } catch (Exception e) {
            erro = response.code() + " " + e.getMessage();
        }
        reportError(erro, envio, url);
    }

    public static void reportError(String erro, EnvioImagens envio, String url) {
        EmailErrorReporter.reportError(false, url, new GsonBuilder().setPrettyPrinting().create().toJson(envio), erro,
                "anexarImagem", App.getContext().getString(R.string.destinatarios_erro), App.getContext().getString(R.string.assunto_erro_imagem));
    }
}
