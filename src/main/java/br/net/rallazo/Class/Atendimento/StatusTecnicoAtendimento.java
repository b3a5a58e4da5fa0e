/*
 * Stores, for one service call, a Long value for each of a technician's work steps: travel start
 * and end, activity start, pause, ONU configuration start and finish. It also keeps the current
 * action status. The class is both a Gson model and an ObjectBox entity.
 * StatusTecnicoAtendimentoCursor writes it to the store and turns the status enum into an integer
 * column through StatusAtendimentoConverter. Every constructor sets the status to SEM_VALOR, so a
 * new record never starts with a null status.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import br.net.rallazo.Class.Converter.Atendimento.StatusAtendimentoConverter;
import br.net.rallazo.Enum.AcaoAtendimento;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Keep
@Entity
public class StatusTecnicoAtendimento {

    /**
     * With assignable = true the application can supply the id itself. Putting the same id again
     * then targets the same record, and the cursor writes the stored id back after each put.
     */
    @SerializedName(value = "id")
    @Id(assignable = true)
    private Long id;

    @SerializedName(value = "inicioDeslocamento")
    private Long inicioDeslocamento;

    @SerializedName(value = "fimDeslocamento")
    private Long fimDeslocamento;

    @SerializedName(value = "inicioAtividade")
    private Long inicioAtividade;

    @SerializedName(value = "pausarAtividade")
    private Long pausarAtividade;

    @SerializedName(value = "inicioConfigONU")
    private Long inicioConfigONU;

    @SerializedName(value = "finalizarAtividade")
    private Long finalizarAtividade;

    @Convert(converter = StatusAtendimentoConverter.class, dbType = Integer.class)
    private AcaoAtendimento statusAtendimento;

    public StatusTecnicoAtendimento() {
        this.statusAtendimento = AcaoAtendimento.SEM_VALOR;
    }

    public StatusTecnicoAtendimento(Long id) {
        this.id = id;
        this.statusAtendimento = AcaoAtendimento.SEM_VALOR;
    }

    /**
     * Opens a record with its id and activity start already known. The travel, pause,
     * configuration and finish values stay null.
     */
    public StatusTecnicoAtendimento(Long id, Long inicioAtividade) {
        this.id = id;
        this.inicioAtividade = inicioAtividade;
        this.statusAtendimento = AcaoAtendimento.SEM_VALOR;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInicioDeslocamento() {
        return inicioDeslocamento;
    }

    public void setInicioDeslocamento(Long inicioDeslocamento) {
        this.inicioDeslocamento = inicioDeslocamento;
    }

    public Long getFimDeslocamento() {
        return fimDeslocamento;
    }

    public void setFimDeslocamento(Long fimDeslocamento) {
        this.fimDeslocamento = fimDeslocamento;
    }

    public Long getInicioAtividade() {
        return inicioAtividade;
    }

    public void setInicioAtividade(Long inicioAtividade) {
        this.inicioAtividade = inicioAtividade;
    }

    public Long getPausarAtividade() {
        return pausarAtividade;
    }

    public void setPausarAtividade(Long pausarAtividade) {
        this.pausarAtividade = pausarAtividade;
    }

	public Long getInicioConfigONU() {
		return inicioConfigONU;
	}

	public void setInicioConfigONU(Long inicioConfigONU) {
		this.inicioConfigONU = inicioConfigONU;
	}

    public Long getFinalizarAtividade() {
        return finalizarAtividade;
    }

    public void setFinalizarAtividade(Long finalizarAtividade) {
        this.finalizarAtividade = finalizarAtividade;
    }

    public AcaoAtendimento getStatusAtendimento() {
        return statusAtendimento;
    }

    public void setStatusAtendimento(AcaoAtendimento statusAtendimento) {
    	this.statusAtendimento = statusAtendimento;
    }
}
