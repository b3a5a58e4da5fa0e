package br.net.rallazo.Class.Estoque.Equipamento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON wrapper for the "Patrimonio" array of equipment held by a technician.
 */
@Keep
public class PatrimonioTecnico {

    @SerializedName("Patrimonio")
    private List<Equipamento> equipamentos = new ArrayList<>();

    public PatrimonioTecnico() {
    }

    public PatrimonioTecnico(List<Equipamento> equipamentos) {
        this.equipamentos = equipamentos;
    }

    public List<Equipamento> getEquipamentos() {
        return equipamentos;
    }
}
