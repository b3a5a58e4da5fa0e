/*
 * Pairs a base64 string with a file name under the JSON keys "base64" and "filename"; only the
 * two-argument constructor sets them.
 */
package br.net.rallazo.Class.Fechamento.Imagem;

import com.google.gson.annotations.SerializedName;

public class ImagemBase64 {

    @SerializedName("base64")
    private String base64;

    @SerializedName("filename")
    private String filename;

    public ImagemBase64() {}

    public ImagemBase64(String base64, String filename) {
        this.base64 = base64;
        this.filename = filename;
    }
}
