/*
 * Holds one Gson-mapped request body that pairs a user name and password with whichever identifier
 * or value a call needs: a service id, a contract id, a MAC, a coordinate pair, or an id with a
 * status. Each non-empty constructor fills the credentials plus at most one such group and leaves
 * the other fields null. With Gson's default settings, null fields are left out of the JSON, so
 * each overload yields a different key set. The @SerializedName values fix the wire keys, which
 * can differ in case from the field names; for example, idContrato is sent as "IDContrato".
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.eStatusLogAvisoApp;

import com.google.gson.annotations.SerializedName;

@Keep
public class ApiRequest {

    @SerializedName("usuario")
    private String usuario;

    @SerializedName("senha")
    private String senha;

    @SerializedName("IdAtendimento")
    private Long idAtendimento;

    @SerializedName("IDContrato")
    private Long idContrato;

    @SerializedName("id")
    private Long id;

    @SerializedName("status")
    private eStatusLogAvisoApp status;

    @SerializedName("MAC")
    private String mac;

    @SerializedName("Latitude")
    private String Latitude;

    @SerializedName("Longitude")
    private String Longitude;

    public ApiRequest() {
    }

    /**
     * Reads the credentials from the Login, so a null login throws NullPointerException before any
     * field is set.
     */
    public ApiRequest(Login login, Long idAtendimento) {
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        this.idAtendimento = idAtendimento;
    }

    public ApiRequest(String usuario, String senha) {
        this.usuario = usuario;
        this.senha = senha;
    }

    public ApiRequest(String usuario, String senha, Long idContrato) {
        this.usuario = usuario;
        this.senha = senha;
        this.idContrato = idContrato;
    }

    public ApiRequest(String usuario, String senha, String mac) {
        this.usuario = usuario;
        this.senha = senha;
        this.mac = mac;
    }

    public ApiRequest(String usuario, String senha, Long idAtendimento, Long temp) {
        this.usuario = usuario;
        this.senha = senha;
        this.idAtendimento = idAtendimento;
    }

    /**
     * Latitude and longitude are carried as strings, so no numeric format or range is checked
     * here.
     */
    public ApiRequest(String usuario, String senha, String latitude, String longitude) {
        this.usuario = usuario;
        this.senha = senha;
        this.Latitude = latitude;
        this.Longitude = longitude;
    }

    public ApiRequest(String usuario, String senha, Long id, eStatusLogAvisoApp status) {
        this.usuario = usuario;
        this.senha = senha;
        this.id = id;
        this.status = status;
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

    public Long getIdContrato() {
        return idContrato;
    }

    public void setIdContrato(Long idContrato) {
        this.idContrato = idContrato;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public Long getIdAtendimento() {
        return idAtendimento;
    }

    public void setIdAtendimento(Long idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
