/*
 * Carries an action, a protocol number, an ONU MAC and a technician id under the JSON keys shown,
 * and @Keep guards it from renaming. The constructors fill none, one, three or all four of these
 * fields. Whatever a constructor skips stays null until its setter is called.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LogApi {
    @SerializedName(value = "acao")
    private String acao;

    @SerializedName(value = "numeroProtocolo")
    private String numeroProtocolo;

    @SerializedName(value = "macONU")
    private String macONU;

    @SerializedName(value = "idTecnico")
    private String idTecnico;

    public LogApi() {
    }

    public LogApi(String idTecnico) {
        this.idTecnico = idTecnico;
    }

    /**
     * Leaves acao null. Use the four-argument form or setAcao when an action must be recorded.
     */
    public LogApi(String numeroProtocolo,String macONU, String idTecnico) {
        this.numeroProtocolo = numeroProtocolo;
        this.macONU = macONU;
        this.idTecnico = idTecnico;
    }

    /**
     * The parameter order is action, protocol, MAC, technician. It matches the three-argument form
     * with acao added in front.
     */
    public LogApi(String acao, String protocolo, String macOnu, String idTec) {
        this.acao = acao;
        this.numeroProtocolo = protocolo;
        this.macONU = macOnu;
        this.idTecnico = idTec;
    }

    public String getAcao() {
        return acao;
    }

    public void setAcao(String acao) {
        this.acao = acao;
    }

    public String getNumeroProtocolo() {
        return numeroProtocolo;
    }

    public void setNumeroProtocolo(String numeroProtocolo) {
        this.numeroProtocolo = numeroProtocolo;
    }

    public String getMacONU() {
        return macONU;
    }

    public void setMacONU(String macONU) {
        this.macONU = macONU;
    }

    public String getIdTecnico() {
        return idTecnico;
    }

    public void setIdTecnico(String idTecnico) {
        this.idTecnico = idTecnico;
    }
}
