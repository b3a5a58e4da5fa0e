/*
 * Tags one ImagemBase64 with a document type string, which Gson writes as "tipoDocumento" and
 * "model"; EnvioImagens holds a list of these.
 */
package br.net.rallazo.Class.Fechamento.Imagem;

import com.google.gson.annotations.SerializedName;

public class ImagemDocumento {

    @SerializedName("tipoDocumento")
    private String tipoDocumento;

    @SerializedName("model")
    private ImagemBase64 model;

    public ImagemDocumento() {}

    public ImagemDocumento(String tipoImagem, ImagemBase64 model) {
        this.tipoDocumento = tipoImagem;
        this.model = model;
    }
}
