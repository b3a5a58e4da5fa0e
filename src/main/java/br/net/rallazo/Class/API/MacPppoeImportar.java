package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * Reply to the MAC/PPPoE import: "sucesso" on success, otherwise "error".
 */
@Keep
@Getter
public class MacPppoeImportar {

    @SerializedName("sucesso")
    private String sucesso;

    @SerializedName("error")
    private String error;
}
