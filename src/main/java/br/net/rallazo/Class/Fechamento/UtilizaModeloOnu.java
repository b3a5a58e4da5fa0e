/*
 * Gson result holding one flag read from the key "utilizaModeloONU"; when the key is absent the
 * field keeps the primitive default, false.
 */
package br.net.rallazo.Class.Fechamento;

import com.google.gson.annotations.SerializedName;

public class UtilizaModeloOnu {

    @SerializedName("utilizaModeloONU")
    private boolean utilizaModeloOnu;

    public boolean getUtilizaModeloOnu() {

        return utilizaModeloOnu;
    }
}
