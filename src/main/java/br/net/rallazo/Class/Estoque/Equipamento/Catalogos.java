package br.net.rallazo.Class.Estoque.Equipamento;

import androidx.annotation.Keep;

import br.net.rallazo.Class.API.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the equipment catalog call: the "Catalogos" array.
 */
@Keep
public class Catalogos extends ApiResponse {

    @SerializedName("Catalogos")
    private List<Catalogo> catalogos;

    public List<Catalogo> getCatalogos() {
        return catalogos;
    }
}
