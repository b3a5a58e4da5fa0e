/*
 * Holds the logged-in technician's data, read from JSON through Gson and stored as an ObjectBox
 * entity keyed by the technician code. Besides name, user, password and login time, it carries SAP
 * settings, a branch list, a revert time and two order flags that obrigatorioOrdemExecucao
 * combines. LoginCursor and LoginEntityInfo read and write these fields through the getters and
 * setters.
 */
package br.net.rallazo.Class.Tecnico;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import br.net.rallazo.Class.Configuracao.Filial;

import java.util.List;

@Keep
@Entity
public class Login {

    /**
     * The id is assignable, so the value set here, not one picked by the store, is used as the
     * key.
     */
    @Id(assignable = true)
    @SerializedName("codTecnico")
    private Long codTecnico;

    @SerializedName("nomeTecnico")
    private String nomeTecnico;

    @SerializedName("usuario")
    private String usuario;

    @SerializedName("senha")
    private String senha;

    @SerializedName("dataLogin")
    private Long dataLogin;

    @SerializedName("IntegraSap")
    private Boolean integraSap;

    @SerializedName("DepositoSAP")
    private String depositoSAP;

    /**
     * Primitive flags default to false when absent; LoginCursor writes them on every put.
     */
    @SerializedName("RealizaExecucaoOrdem")
    private boolean realizaExecucaoOrdem;

    @SerializedName("ExecutaOrdemAgendamento")
    private boolean executaOrdemAgendamento;

    /**
     * Stored as a single string column through FiliaisSAPConverter, as declared in
     * LoginEntityInfo.
     */
    @SerializedName("FiliaisSAP")
    private List<Filial> filiaisSAP;

    @SerializedName("HorarioReverter")
    private String horarioReverter;

    public Login() {
        // Starts the code at 0 rather than null; the two-argument constructor leaves it null.
        codTecnico = 0L;
    }

    public Login(String usuario, String senha) {
        this.usuario = usuario;
        this.senha = senha;
    }

    /**
     * Parameter order differs from field order: executaOrdemAgendamento comes before
     * realizaExecucaoOrdem, and filiaisSAP is not set here.
     */
    public Login(Long codTecnico, String nomeTecnico, String usuario, String senha, Long dataLogin, Boolean integraSap, String depositoSAP, String horarioReverter, boolean executaOrdemAgendamento, boolean realizaExecucaoOrdem) {
        this.codTecnico = codTecnico;
        this.nomeTecnico = nomeTecnico;
        this.usuario = usuario;
        this.senha = senha;
        this.dataLogin = dataLogin;
        this.integraSap = integraSap;
        this.depositoSAP = depositoSAP;
        this.realizaExecucaoOrdem = realizaExecucaoOrdem;
        this.executaOrdemAgendamento = executaOrdemAgendamento;
        setHorarioReverter(horarioReverter);
    }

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

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public Long getDataLogin() {
        return dataLogin;
    }

    public void setDataLogin(Long dataLogin) {
        this.dataLogin = dataLogin;
    }

    public Boolean getIntegraSap() {
        return integraSap;
    }

    public void setIntegraSap(Boolean integraSap) {
        this.integraSap = integraSap;
    }

    public String getDepositoSAP() {
        // Never returns null: a null value becomes "" and others are trimmed, so LoginCursor
        // always writes this column.
        return depositoSAP != null ? depositoSAP.trim() : "";
    }

    public void setDepositoSAP(String depositoSAP) {
        this.depositoSAP = depositoSAP;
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

    public boolean isRealizaExecucaoOrdem() {
        return realizaExecucaoOrdem;
    }

    public boolean obrigatorioOrdemExecucao(){
       // True only when both flags are set; e.g. true and false gives false.
       return realizaExecucaoOrdem && executaOrdemAgendamento;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists only code, name, user and password; the SAP, date and flag fields are left out.
        return "Login{" +
                "codTecnico=" + codTecnico +
                ", nomeTecnico='" + nomeTecnico + '\'' +
                ", usuario='" + usuario + '\'' +
                ", senha='" + senha + '\'' +
                '}';
    }
}
