/*
 * Pairs the usuario and senha of a Login with a description, an opening user id, an equipment id
 * and a technology id, so that Gson writes each field under the JSON key named in its
 * SerializedName annotation.
 */
package br.net.rallazo.Class.Fechamento.Chamado;

import br.net.rallazo.Class.Tecnico.Login;

import com.google.gson.annotations.SerializedName;

public class AberturaChamado {

    @SerializedName("usuario")
    private String usuario;

    @SerializedName("senha")
    private String senha;

    @SerializedName("descricao")
    private String descricao;

    @SerializedName("idUsuarioAbertura")
    private Long idUsuarioAbertura;

    @SerializedName("idEquipamento")
    private String idEquipamento;

    @SerializedName("idTecnologia")
    private Long idTecnologia;

    public AberturaChamado() {}

    /**
     * login must not be null, because getUsuario and getSenha are called on it at once.
     */
    public AberturaChamado(Login login, String desc, Long idUsAbertura, String idEquipamento, Long idTecnologia) {
        usuario = login.getUsuario();
        senha = login.getSenha();
        descricao = desc;
        idUsuarioAbertura = idUsAbertura;
        this.idEquipamento = idEquipamento;
        this.idTecnologia = idTecnologia;
    }
}
