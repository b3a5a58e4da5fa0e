/*
 * Receives the login reply: technician code and name, the technician's services, equipment and
 * material stock, SAP settings and branches, and two behaviour flags. Gson fills it from the keys
 * on the fields, and the setters let callers change values afterwards. Any key absent from the
 * reply leaves its field null, or false for the two primitive flags. A reply that carries only
 * "error" therefore yields null nested objects, so callers check getError before reading them.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import br.net.rallazo.Class.Atendimento.Atendimentos;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Estoque.Material.MateriaisTecnico;
import br.net.rallazo.Class.Configuracao.ConfiguracaoEnvio;
import br.net.rallazo.Class.Configuracao.Filial;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class LoginRetorno {

    @SerializedName("CodTecnico")
    private Long codTecnico;

    @SerializedName("NomeTecnico")
    private String nomeTecnico;

    /**
     * Nested objects whose structure is defined by their own classes, mapped from the
     * "Atendimentos", "Patrimonio" and "Materiais" keys.
     */
    @SerializedName("Atendimentos")
    private Atendimentos atendimentos;

    @SerializedName("Patrimonio")
    private PatrimonioTecnico patrimonioTecnico;

    @SerializedName("Materiais")
    private MateriaisTecnico materiaisTecnico;

    @SerializedName("error")
    private String error;

    /**
     * Kept as the raw string the server sends; nothing here converts it to a flag.
     */
    @SerializedName("IntegraSap")
    private String integraSap;

    /**
     * The SAP configuration object is nested under "SAP", separate from the "IntegraSap" string.
     */
    @SerializedName("SAP")
    private ConfiguracaoEnvio sap;

    @SerializedName("DepositoSAP")
    private String depositoSAP;

    /**
     * Branch list from "FiliaisSAP"; it is null, not empty, when the key is missing.
     */
    @SerializedName("FiliaisSAP")
    private List<Filial> filiaisSAP;

    /**
     * Stays a raw string with no time parsing here, so its format is whatever the server sends.
     */
    @SerializedName("HorarioReverter")
    private String horarioReverter;

    /**
     * Both primitive flags default to false when their keys are absent from the reply.
     */
    @SerializedName("ExecutaOrdemAgendamento")
    private boolean executaOrdemAgendamento;

    @SerializedName("RealizaExecucaoOrdem")
    private boolean realizaExecucaoOrdem;

    public Long getCodTecnico() {
        return codTecnico;
    }

    public void setCodTecnico(Long codTecnico) {
        this.codTecnico = codTecnico;
    }

    public String getNomeTecnico() {
        return nomeTecnico;
    }

    public void setNomeTecnico(String nomeTecnico) {
        this.nomeTecnico = nomeTecnico;
    }

    public Atendimentos getAtendimentos() {
        return atendimentos;
    }

    public void setAtendimentos(Atendimentos atendimentos) {
        this.atendimentos = atendimentos;
    }

    public PatrimonioTecnico getPatrimonioTecnico() {
        return patrimonioTecnico;
    }

    public void setPatrimonioTecnico(PatrimonioTecnico patrimonioTecnico) {
        this.patrimonioTecnico = patrimonioTecnico;
    }

    public MateriaisTecnico getMateriaisTecnico() {
        return materiaisTecnico;
    }

    public void setMateriaisTecnico(MateriaisTecnico materiaisTecnico) {
        this.materiaisTecnico = materiaisTecnico;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getIntegraSap() {
        return integraSap;
    }

    public String getDepositoSAP() {
        return depositoSAP;
    }

    public void setDepositoSAP(String depositoSAP) {
        this.depositoSAP = depositoSAP;
    }

    public ConfiguracaoEnvio getSap() {
        return sap;
    }

    public void setSap(ConfiguracaoEnvio sap) {
        this.sap = sap;
    }

    public void setIntegraSap(String integraSap) {
        this.integraSap = integraSap;
    }

    public List<Filial> getFiliaisSAP() {
        return filiaisSAP;
    }

    public void setFiliaisSAP(List<Filial> filiaisSAP) {
        this.filiaisSAP = filiaisSAP;
    }

    public String getHorarioReverter() {
        return horarioReverter;
    }

    public void setHorarioReverter(String horarioReverter) {
        this.horarioReverter = horarioReverter;
    }

    public boolean isExecutaOrdemAgendamento() {
        return executaOrdemAgendamento;
    }

    public void setExecutaOrdemAgendamento(boolean executaOrdemAgendamento) {
        this.executaOrdemAgendamento = executaOrdemAgendamento;
    }

    public boolean isRealizaExecucaoOrdem() {
        return realizaExecucaoOrdem;
    }

    public void setRealizaExecucaoOrdem(boolean realizaExecucaoOrdem) {
        this.realizaExecucaoOrdem = realizaExecucaoOrdem;
    }

    /**
     * Prints only the technician code, the name and the three nested objects, using their own
     * toString; the error, the SAP fields and the flags are left out.
     */
    @Override
    @NonNull
    public String toString() {
        return "LoginRetorno{"
                + "codTecnico=" + codTecnico + ", nomeTecnico='" + nomeTecnico
                + '\'' + ", atendimentos=" + atendimentos + ", patrimonioTecnico="
                + patrimonioTecnico + ", materiaisTecnico=" + materiaisTecnico + '}';
    }
}
