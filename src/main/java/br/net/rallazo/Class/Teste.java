/*
 * Stores a record in ObjectBox keyed by codTecnico, plus one Boolean flag, nomeTecnico, which can
 * be read but has no setter.
 */
package br.net.rallazo.Class;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Teste {

    /**
     * The caller supplies this id rather than the store, and Gson reads it from the JSON key
     * codTecnico.
     */
    @Id(assignable = true)
    @SerializedName("codTecnico")
    private Long codTecnico;
    private Boolean  nomeTecnico;

    public Long getCodTecnico() {
        return codTecnico;
    }

    public void setCodTecnico(Long codTecnico) {
        this.codTecnico = codTecnico;
    }

    public Boolean getNomeTecnico() {
        return nomeTecnico;
    }
}
