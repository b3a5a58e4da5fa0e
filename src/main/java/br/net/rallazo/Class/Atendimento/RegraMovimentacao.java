/*
 * Holds movement rules read from JSON: three text settings for moving equipment, material and
 * customer equipment, and a flag for whether several movements of the same equipment type are
 * allowed. The class has no explicit constructor, so Gson starts from Java defaults. The strings
 * stay null and the flag stays false when their keys are absent.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RegraMovimentacao {

    /**
     * These field names begin in uppercase like their JSON keys. The setters assign them without
     * "this" because the parameter names differ in case.
     */
    @SerializedName(value = "MovimentaEquipamento")
    private String MovimentaEquipamento;

    @SerializedName(value = "MovimentaMaterial")
    private String MovimentaMaterial;

    @SerializedName(value = "MovimentaEquipamentoCliente")
    private String MovimentaEquipamentoCliente;

    @SerializedName("PermiteVariasMovimentacaoMesmoTipoEquipamento")
    private boolean permiteVariasMovMesmoTipoEquip;

    public String getMovimentaEquipamento() {
        return MovimentaEquipamento;
    }

    public void setMovimentaEquipamento(String movimentaEquipamento) {
        MovimentaEquipamento = movimentaEquipamento;
    }

    public String getMovimentaMaterial() {
        return MovimentaMaterial;
    }

    public void setMovimentaMaterial(String movimentaMaterial) {
        MovimentaMaterial = movimentaMaterial;
    }

    public String getMovimentaEquipamentoCliente() {
        return MovimentaEquipamentoCliente;
    }

    public void setMovimentaEquipamentoCliente(String movimentaEquipamentoCliente) {
        MovimentaEquipamentoCliente = movimentaEquipamentoCliente;
    }

    public boolean isPermiteVariasMovMesmoTipoEquip() {
        return permiteVariasMovMesmoTipoEquip;
    }

    public void setPermiteVariasMovMesmoTipoEquip(boolean permiteVariasMovMesmoTipoEquip) {
        this.permiteVariasMovMesmoTipoEquip = permiteVariasMovMesmoTipoEquip;
    }
}
