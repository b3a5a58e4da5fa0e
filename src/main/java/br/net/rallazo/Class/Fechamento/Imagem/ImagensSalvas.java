/*
 * Keeps, for each CodAtendimento, a caminhoAssinatura string and a list of ImagemAtendimento, both
 * as an ObjectBox entity and as Gson JSON keys. ImagensSalvasInfo describes its properties, and
 * ImagensSalvasCursor stores it with the list turned into a string by
 * CaminhoImagensAtendimentoConverter.
 */
package br.net.rallazo.Class.Fechamento.Imagem;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Entity
public class ImagensSalvas {

    /**
     * The record id is this CodAtendimento itself; assignable means the caller supplies it, not
     * the store.
     */
    @Id(assignable = true)
    @Setter
    @SerializedName("CodAtendimento")
    private Long codAtendimento;

    @Setter
    @SerializedName("CaminhoAssinatura")
    private String caminhoAssinatura;

    @SerializedName("CaminhoImagensAtendimento")
    private List<ImagemAtendimento> caminhoImagensAtendimento;

    /**
     * Both constructors start with an empty list, so images can be added right away.
     */
    public ImagensSalvas() {
        caminhoImagensAtendimento = new ArrayList<>();
    }

    public ImagensSalvas(Long codAtendimento) {
        this.codAtendimento = codAtendimento;
        caminhoImagensAtendimento = new ArrayList<>();
    }

    // Never returns null; an empty list stands in for a missing one
    public List<ImagemAtendimento> getCaminhoImagensAtendimento() {
        return caminhoImagensAtendimento == null ? new ArrayList<>() : caminhoImagensAtendimento;
    }

    @Override
    @NonNull
    public String toString() {
        return "ImagensSalvas{" +
                "codAtendimento=" + codAtendimento +
                ", caminhoAssinatura='" + caminhoAssinatura + '\'' +
                '}';
    }
}
