/*
 * Builds the Gson-mapped body for SAP integration calls: the technician's credentials, technician
 * code and deposit, plus optional customer, contract, MAC, branch and technology ids. Both
 * Login-based constructors copy the same four values from the login, and the second also sets
 * branch and technology. Customer, contract and MAC are reachable only through setters, so callers
 * set them after construction when a call needs them. The JSON keys come from @SerializedName and
 * differ from the field names mostly in case, for example "IdTecnologiaSAP".
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Tecnico.Login;

import com.google.gson.annotations.SerializedName;

@Keep
public class ApiRequestIntegracaoSap {
    @SerializedName("IdCliente")
    private Long idCliente;
    @SerializedName("IdContrato")
    private Long idContrato;
    @SerializedName("MAC")
    private String mac;
    @SerializedName("usuario")
    private String usuario;
    @SerializedName("senha")
    private String senha;
    @SerializedName("IdTecnico")
    private Long idTecnico;
    @SerializedName("DepositoSAP")
    private String depositoSAP;

    @SerializedName("IdFilial")
    private Long idFilial;

    @SerializedName("IdTecnologiaSAP")
    private Long idTecnologiaSAP;


    /**
     * No-arg constructor, used by Gson and by callers that fill every field through setters.
     */
    public ApiRequestIntegracaoSap() {
    }

    public ApiRequestIntegracaoSap(Login login) {
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        this.idTecnico = login.getCodTecnico();
        this.depositoSAP = login.getDepositoSAP();

    }

    /**
     * Copies the same values as the single-argument constructor. idFilial and idTecnologiaSAP may
     * be null, and Gson's default settings then omit them from the JSON.
     */
    public ApiRequestIntegracaoSap(Login login, Long idFilial, Long idTecnologiaSAP) {
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        this.idTecnico = login.getCodTecnico();
        this.depositoSAP = login.getDepositoSAP();
        this.idFilial = idFilial;
        this.idTecnologiaSAP = idTecnologiaSAP;

    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Long getIdTecnico() {
        return idTecnico;
    }

    public void setIdTecnico(Long idTecnico) {
        this.idTecnico = idTecnico;
    }

    public Long getIdContrato() {
        return idContrato;
    }

    public void setIdContrato(Long idContrato) {
        this.idContrato = idContrato;
    }

    public Long getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Long idCliente) {
        this.idCliente = idCliente;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Long getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Long idFilial) {
        this.idFilial = idFilial;
    }

    public String getDepositoSAP() {
        return depositoSAP;
    }

    public void setDepositoSAP(String depositoSAP) {
        this.depositoSAP = depositoSAP;
    }

    public Long getIdTecnologiaSAP() {
        return idTecnologiaSAP;
    }

    public void setIdTecnologiaSAP(Long idTecnologiaSAP) {
        this.idTecnologiaSAP = idTecnologiaSAP;
    }
}
