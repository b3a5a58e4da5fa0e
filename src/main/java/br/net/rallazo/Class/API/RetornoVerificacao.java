/*
 * Maps a verification reply with status, message, document and data strings. The message may
 * arrive under "mensagem" or "message", and getMensagem merges the two.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RetornoVerificacao {

    @SerializedName("status")
    private String status;

    @SerializedName("mensagem")
    private String mensagem;

    @SerializedName("Documento")
    private String documento;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private String data;

    public RetornoVerificacao() {
    }

    public RetornoVerificacao(String status, String mensagem, String documento) {
        this.status = status;
        this.mensagem = mensagem;
        this.documento = documento;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Prefers "mensagem" and falls back to "message" only when it is null, so {"message":"ok"}
     * gives "ok". When both are absent it returns null.
     */
    public String getMensagem() {
        return mensagem == null ? message : mensagem;
    }

    public String getDocumento() {
        return documento;
    }

    public String getData() {
        return data;
    }
}
