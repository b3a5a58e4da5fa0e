/*
 * Builds the body that uploads a batch of Location records under "Localizacoes", together with the
 * login's "usuario" and "senha". With no setters, the values are fixed by the Login-based
 * constructor or stay null with the no-arg one.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Tecnico.Location;
import br.net.rallazo.Class.Tecnico.Login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class UploadLocationApi {

    @SerializedName("usuario")
    private String usuario;


    @SerializedName("senha")
    private String senha;

    @SerializedName("Localizacoes")
    private List<Location> localizacoes;

    public UploadLocationApi() {
    }

    public UploadLocationApi(Login login, List<Location> localizacoes) {
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        // Stores the caller's list reference, not a copy, so changes to that list before
        // serialization appear in the sent body.
        this.localizacoes = localizacoes;
    }

    public String getUsuario() {
        return usuario;
    }

    public String getSenha() {
        return senha;
    }

    public List<Location> getLocalizacoes() {
        return localizacoes;
    }
}
