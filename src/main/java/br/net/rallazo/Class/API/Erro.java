/*
 * Maps one entry of the "Erro" list in an API reply, pairing an "IDAtendimento" value with a
 * "Name" text; @Keep retains the class through code shrinking for Gson.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Erro {

    @SerializedName("IDAtendimento")
    private Long IDAtendimento;

    @SerializedName("Name")
    private String name;

    public Long getIDAtendimento() {
        return IDAtendimento;
    }

    public void setIDAtendimento(Long IDAtendimento) {
        this.IDAtendimento = IDAtendimento;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
