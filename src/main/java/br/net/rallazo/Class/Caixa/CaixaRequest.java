/*
 * Request body sent as JSON by Gson: the technician's credentials, the current coordinates as
 * strings, a contract type id and, optionally, the unit address inside a condominium. The full
 * constructor fills it from a Login and a CondominioCM, and the empty constructor plus the setters
 * let fields be set one by one. The keys usuario and senha are lowercase while the others are
 * capitalized, so a renamed field must keep its @SerializedName value.
 */
package br.net.rallazo.Class.Caixa;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Atendimento.CondominioCM;
import br.net.rallazo.Class.Tecnico.Login;

import com.google.gson.annotations.SerializedName;

@Keep
public class CaixaRequest {

    @SerializedName("usuario")
    private String usuario;

    @SerializedName("senha")
    private String senha;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("IdTipoContrato")
    private Long idTipoContrato;

    @SerializedName("IdCondominioCM")
    private String idCondominioCM;

    @SerializedName("IdBloco")
    private Long idBloco;

    @SerializedName("Andar")
    private String andar;

    @SerializedName("Apto")
    private String apto;

    @SerializedName("NumeroCasa")
    private String numeroCasa;

    /**
     * Lets Gson or a caller build an empty request and fill it through the setters.
     */
    public CaixaRequest() {
    }

    /**
     * Copies usuario and senha out of login, which must not be null because it is read without a
     * check. When condominioCM is null the five condominium fields stay null, and a default Gson
     * leaves null fields out of the serialized body. Otherwise each field is copied as it is, with
     * idBloco as a Long and the rest as strings.
     */
    public CaixaRequest(Login login, String latitude, String longitude, Long idTipoContrato, CondominioCM condominioCM) {
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        this.latitude = latitude;
        this.longitude = longitude;
        this.idTipoContrato = idTipoContrato;

        if(condominioCM != null) {
            this.idCondominioCM = condominioCM.getIdCondominioCM();
            this.idBloco = condominioCM.getIdBloco();
            this.andar = condominioCM.getAndar();
            this.apto = condominioCM.getApto();
            this.numeroCasa = condominioCM.getNumeroCasa();
        }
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIdCondominioCM() {
        return idCondominioCM;
    }

    public void setIdCondominioCM(String idCondominioCM) {
        this.idCondominioCM = idCondominioCM;
    }

    public Long getIdBloco() {
        return idBloco;
    }

    public void setIdBloco(Long idBloco) {
        this.idBloco = idBloco;
    }

    public String getAndar() {
        return andar;
    }

    public void setAndar(String andar) {
        this.andar = andar;
    }

    public String getApto() {
        return apto;
    }

    public void setApto(String apto) {
        this.apto = apto;
    }

    public String getNumeroCasa() {
        return numeroCasa;
    }

    public void setNumeroCasa(String numeroCasa) {
        this.numeroCasa = numeroCasa;
    }

    public Long getIdTipoContrato() {
        return idTipoContrato;
    }

    public void setIdTipoContrato(Long idTipoContrato) {
        this.idTipoContrato = idTipoContrato;
    }

}
