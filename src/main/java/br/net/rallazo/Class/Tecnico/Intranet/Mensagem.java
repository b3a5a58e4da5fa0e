/*
 * A notice record that Gson maps from JSON and ObjectBox stores locally. Reads and writes go
 * through MensagemCursor and MensagemInfo, which reach every field through the getters and setters
 * below. The class is kept from code shrinking so that reflection can still find these fields.
 */
package br.net.rallazo.Class.Tecnico.Intranet;

import androidx.annotation.Keep;

import br.net.rallazo.Enum.eStatusLogAvisoApp;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
@Keep
public class Mensagem {

    /**
     * Assignable key: the IDLogAvisoApp value from JSON becomes the ObjectBox id. When it is null,
     * put sends 0 and then writes back the id that ObjectBox returns.
     */
    @Id(assignable = true)
    @SerializedName("IDLogAvisoApp")
    private Long IDLogAvisoApp;
    /**
     * The status is stored as a string produced by StatusAvisoAppTecnicoConverter, not as the enum
     * itself.
     */
    @SerializedName("Status")
    private eStatusLogAvisoApp status;
    @SerializedName("DataEnvio")
    private Long dataEnvio;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Titulo")
    private String titulo;
    @SerializedName("Descricao")
    private String Descricao;
    /**
     * A missing IDTecnico stays null here, and put then leaves that column out.
     */
    @SerializedName("IDTecnico")
    private Long idTecnico;

    public Long getIDLogAvisoApp() {
        return IDLogAvisoApp;
    }

    public void setIDLogAvisoApp(Long IDLogAvisoApp) {
        this.IDLogAvisoApp = IDLogAvisoApp;
    }

    public eStatusLogAvisoApp getStatus() { return status; }

    public void setStatus(eStatusLogAvisoApp status) { this.status = status; }

    public Long getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(Long dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return Descricao;
    }

    /**
     * This assigns the capitalised field Descricao, which is what getDescricao reads and what Gson
     * fills.
     */
    public void setDescricao(String descricao) {
        Descricao = descricao;
    }

    public Long getIdTecnico() {
        return idTecnico;
    }

    public void setIdTecnico(Long idTecnico) {
        this.idTecnico = idTecnico;
    }

    /**
     * Status, mensagem, titulo and Descricao are wrapped in quotes, while ids and dataEnvio are
     * not, so a null text field shows as 'null'.
     */
    @Override
    public String toString() {
        return "Mensagem{" +
                "IDLogAvisoApp=" + IDLogAvisoApp +
                ", status='" + status + '\'' +
                ", dataEnvio=" + dataEnvio +
                ", mensagem='" + mensagem + '\'' +
                ", titulo='" + titulo + '\'' +
                ", Descricao='" + Descricao + '\'' +
                ", idTecnico=" + idTecnico +
                '}';
    }

}
