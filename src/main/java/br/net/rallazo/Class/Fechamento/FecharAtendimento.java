/*
 * Gson request body that wraps a DadosFechamento together with user and password. Nothing here
 * sets dadosMapeamentoIntegrado, so it stays null on objects built by this constructor.
 */
package br.net.rallazo.Class.Fechamento;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FecharAtendimento {

    @SerializedName("usuario")
    private String usuario;

    @SerializedName("senha")
    private String senha;

    @SerializedName("DadosFechamento")
    private DadosFechamento dadosFechamento;

    @Expose
    @SerializedName("DadosMapeamentoIntegrado")
    private DadosMapeamentoIntegrado dadosMapeamentoIntegrado;


    public FecharAtendimento(String usuario, String senha, DadosFechamento dadosFechamento) {
        this.usuario = usuario;
        this.senha = senha;
        this.dadosFechamento = dadosFechamento;
    }

    @Override
    public String toString() {
        return "FecharAtendimento{" +
                "usuario='" + usuario + '\'' +
                ", senha='" + senha + '\'' +
                ", dadosFechamento=" + dadosFechamento +
                ", dadosMapeamentoIntegrado=" + dadosMapeamentoIntegrado +
                '}';
    }
}
