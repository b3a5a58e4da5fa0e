/*
 * Gson fills the list from "Justificativas". The initialiser keeps it empty rather than null when
 * the reply lacks that key.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Atendimento.Justificativa;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * Reply with the justifications for changing a box.
 */
@Keep
@Getter
public class JustificativasApi {

    @SerializedName("Justificativas")
    private List<Justificativa> justificativas = new ArrayList<>();
}
