package br.net.rallazo.Class.Estoque.Material;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON wrapper for the "Materiais" array of materials held by a technician.
 */
@Keep
public class MateriaisTecnico {

    @SerializedName("Materiais")
    private List<Material> materiais = new ArrayList<>();

    public MateriaisTecnico() {
    }

    public MateriaisTecnico(List<Material> materiais) {
        this.materiais = materiais;
    }

    public List<Material> getMateriais() {
        return materiais;
    }
}
