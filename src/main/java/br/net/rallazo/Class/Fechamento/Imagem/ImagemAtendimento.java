/*
 * Points to one image on disk by its absolute path and file name, with an upload flag that every
 * constructor sets to false. isEnviada and setEnviada read and write that flag as a plain boolean.
 */
package br.net.rallazo.Class.Fechamento.Imagem;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import lombok.Getter;
import lombok.Setter;

@Getter
public class ImagemAtendimento {

    @SerializedName("CaminhoImagem")
    private String caminhoImagem;

    @SerializedName("FileName")
    private String fileName;

    @Setter
    @SerializedName("IsUpload")
    private Boolean isUpload;

    public ImagemAtendimento() {
        isUpload = false;
    }

    /**
     * For a File /x/fotos/a.jpg, caminhoImagem becomes that full path and fileName becomes a.jpg.
     */
    public ImagemAtendimento(File foto) {
        caminhoImagem = foto.getAbsolutePath();
        fileName = foto.getName();
        isUpload = false;
    }

    public String getCaminho() {
        return caminhoImagem;
    }

    public String getNome() {
        return fileName;
    }

    /**
     * A null flag counts as not uploaded.
     */
    public boolean isEnviada() {
        return isUpload != null && isUpload;
    }

    public void setEnviada(boolean enviada) {
        isUpload = enviada;
    }
}
