/*
 * Gson request body pairing user and password taken from a Login with an atendimento code; the
 * full constructor needs a non-null login, while the no-argument one leaves all three fields null.
 */
package br.net.rallazo.Class.Fechamento;

import br.net.rallazo.Class.Tecnico.Login;

import com.google.gson.annotations.SerializedName;

public class LoginAtendimento {

    @SerializedName("usuario")
    private String usuario;

    @SerializedName("senha")
    private String senha;

    @SerializedName("CodAtendimento")
    private Long codAtendimento;

    public LoginAtendimento() {
    }

    public LoginAtendimento(Login login, Long codAtendimento) {
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        this.codAtendimento = codAtendimento;
    }
}
