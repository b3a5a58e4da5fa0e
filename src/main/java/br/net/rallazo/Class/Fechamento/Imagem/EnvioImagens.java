/*
 * Carries a list of ImagemDocumento under "Imagens", so several typed images go with one usuario,
 * senha and CodAtendimento.
 */
package br.net.rallazo.Class.Fechamento.Imagem;

import br.net.rallazo.Class.Tecnico.Login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Setter;

public class EnvioImagens {

    @SerializedName("usuario")
    private String usuario;

    @SerializedName("senha")
    private String senha;

    @SerializedName("CodAtendimento")
    private Long codAtendimento;

    /**
     * Stays null until setImagens is called, because the constructor leaves it unset.
     */
    @Setter
    @SerializedName("Imagens")
    private List<ImagemDocumento> imagens;

    public EnvioImagens(Login login, Long codAtendimento) {
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        this.codAtendimento = codAtendimento;
    }
}
