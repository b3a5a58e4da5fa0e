/*
 * Describes an image file with a type string and an upload flag. The flag starts false unless it
 * is given, changes through setEnviada or the Lombok setter, and is read as a plain boolean
 * through getIsUpload or isEnviada.
 */
package br.net.rallazo.Class.Fechamento.Imagem;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import lombok.Getter;
import lombok.Setter;

@Getter
public class ArquivoImagem {

    @SerializedName("imagem")
    private File imagem;

    @SerializedName("tipoImagem")
    private String tipoImagem;

    @Setter
    @SerializedName("IsUpload")
    private Boolean isUpload;

    public ArquivoImagem() {}

    public ArquivoImagem(File imagem, String tipoImagem) {
        this.imagem = imagem;
        this.tipoImagem = tipoImagem;
        this.isUpload = false;
    }

    public ArquivoImagem(File imagem, String tipoImagem, Boolean isUpload) {
        this.imagem = imagem;
        this.tipoImagem = tipoImagem;
        this.isUpload = isUpload;
    }

    /**
     * Takes the place of the getter Lombok would make for isUpload and turns null into false; the
     * no-arg constructor leaves the flag null.
     */
    public Boolean getIsUpload() {
        return isUpload == null ? false : isUpload;
    }

    public File getArquivo() {
        return imagem;
    }

    public String getTipo() {
        return tipoImagem;
    }

    public boolean isEnviada() {
        return getIsUpload();
    }

    public void setEnviada(boolean enviada) {
        isUpload = enviada;
    }
}
