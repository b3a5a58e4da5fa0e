/*
 * Gson wrapper for the "Repetidoras" JSON array; the list starts empty, so a freshly built
 * instance returns an empty list, not null.
 */
package br.net.rallazo.Class.Fechamento.repeater;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RepeaterList {

    @SerializedName("Repetidoras")
    private List<Repeater> repetidoras = new ArrayList<>();

    public List<Repeater> getRepetidoras() {
        return repetidoras;
    }
}
