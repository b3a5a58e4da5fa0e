/*
 * Holds the data sent to activate a plan for one service call and persists it as an ObjectBox row.
 * The two nested objects are stored through converters, and the whole object is serialized by
 * Gson. The Long constructor ties the row id and the activation data to the same service code.
 * createDadosMapeamentoIntegrado adds mapping data keyed by that id when it is first needed.
 */
package br.net.rallazo.Class.Fechamento.Ativacao;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Fechamento.DadosMapeamentoIntegrado;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Keep
@Entity
public class AtivarPlano {

    @Expose
    @SerializedName("DadosMapeamentoIntegrado")
    private DadosMapeamentoIntegrado dadosMapeamentoIntegrado;
    @Expose
    @SerializedName("senha")
    private String senha;
    @Expose
    @SerializedName("usuario")
    private String usuario;
    @Id(assignable = true)
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("DadosAtivacao")
    private DadosAtivacao dadosAtivacao;

    /**
     * The store builds the rows it reads through this constructor.
     */
    public AtivarPlano() {
    }

    /**
     * Uses the service code both as the row id and as codAtendimento of the new activation data,
     * so the row and its nested data share one key.
     */
    public AtivarPlano(Long codAtendimento) {
        this.id = codAtendimento;
        dadosAtivacao = new DadosAtivacao(codAtendimento);
    }

    /**
     * Creates the mapping data only once, so existing data is never replaced; call it after the id
     * is set, since a null id is passed on as is.
     */
    public void createDadosMapeamentoIntegrado() {
        if (dadosMapeamentoIntegrado == null) dadosMapeamentoIntegrado = new DadosMapeamentoIntegrado(id);
    }

    public DadosMapeamentoIntegrado getDadosMapeamentoIntegrado() {
        return dadosMapeamentoIntegrado;
    }

    public void setDadosMapeamentoIntegrado(DadosMapeamentoIntegrado dadosMapeamentoIntegrado) {
        this.dadosMapeamentoIntegrado = dadosMapeamentoIntegrado;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getUsuario() { return usuario; }

    public void setUsuario(String usuario) { this.usuario = usuario; }

    public String getSenha() { return senha; }

    public void setSenha(String senha) { this.senha = senha; }

    public DadosAtivacao getDadosAtivacao() { return dadosAtivacao; }

    public void setDadosAtivacao(DadosAtivacao dadosAtivacao) {
        this.dadosAtivacao = dadosAtivacao;
    }

    @Override
    public String toString() {
        // Prints '***' for a set password and null otherwise, so logs show whether it exists
        // without showing its value.
        return "AtivarPlano{" +
                "id=" + id +
                ", usuario='" + usuario + '\'' +
                ", senha=" + (senha == null ? "null" : "'***'") +
                ", dadosAtivacao=" + dadosAtivacao +
                ", dadosMapeamentoIntegrado=" + dadosMapeamentoIntegrado +
                '}';
    }
}
