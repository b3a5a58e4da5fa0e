/*
 * Describes a branch that Gson reads from IsPadrao, IdFilial and Nome, with getters for the
 * default flag and the id.
 */
package br.net.rallazo.Class.Configuracao;

import com.google.gson.annotations.SerializedName;

public class Filial {

    @SerializedName("IsPadrao")
    private boolean padrao;

    @SerializedName("IdFilial")
    private Long idFilial;

    @SerializedName("Nome")
    private String nome;

    public boolean isPadrao() {
        return padrao;
    }

    public Long getIdFilial() {
        return idFilial;
    }

    @Override
    public String toString() {
        // A null id or name prints as the text null, so an id of 3 with no name prints "3 - null".
        return this.idFilial + " - " + this.nome;
    }
}
