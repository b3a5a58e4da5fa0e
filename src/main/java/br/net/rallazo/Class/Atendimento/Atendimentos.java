/*
 * Gson builds this through the no-arg constructor, so the initialiser runs and a reply without
 * "Atendimentos" leaves an empty list, not null.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON wrapper for the "Atendimentos" array of a technician's service calls.
 */
@Keep
public class Atendimentos {

    @SerializedName("Atendimentos")
    private List<Atendimento> atendimentos = new ArrayList<>();

    public Atendimentos() {
    }

    public List<Atendimento> getAtendimentos() {
        return atendimentos;
    }

    public void setAtendimentos(List<Atendimento> atendimentos) {
        this.atendimentos = atendimentos;
    }
}
