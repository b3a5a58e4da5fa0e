/*
 * Wraps one ImagemBase64 under the "Model" key, together with the usuario and senha of a Login and
 * a CodAtendimento, so that Gson writes them as one JSON object.
 */
package br.net.rallazo.Class.Fechamento.Imagem;

import br.net.rallazo.Class.Tecnico.Login;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;

public class EnvioImagem {

    @SerializedName("usuario")
    private String usuario;

    @SerializedName("senha")
    private String senha;

    @SerializedName("CodAtendimento")
    private Long codAtendimento;

    /**
     * Stays null until setModel is called, because the constructor leaves it unset.
     */
    @Setter
    @SerializedName("Model")
    private ImagemBase64 model;

    public EnvioImagem(Login login, Long codAtendimento) {
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        this.codAtendimento = codAtendimento;
    }
}
