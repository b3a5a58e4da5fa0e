/*
 * Maps one entry of the "Sucesso" list, an "IDAtendimento" value and a "Name", and orders entries
 * by name.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Sucesso implements Comparable<Sucesso> {

    @SerializedName("IDAtendimento")
    private Long IDAtendimento;

    @SerializedName("Name")
    private String name;

    public Sucesso() {
    }

    public Sucesso(Long IDAtendimento, String name) {
        this.IDAtendimento = IDAtendimento;
        this.name = name;
    }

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

    /**
     * Uses String.compareTo, which is case-sensitive by character code, so "Zeca" sorts before
     * "ana". A null name on either side throws NullPointerException.
     */
    @Override
    public int compareTo(Sucesso o) {
        return this.name.compareTo(o.getName());
    }
}
