/*
 * Describes one closing option for a service call as read from JSON. Its flags say whether a
 * digital signature and completion images are required, whether the visit is charged, whether
 * mapping is validated and whether the call counts as solved. The two constructors set different
 * defaults. The no-argument one, which Gson also uses, turns charging on and leaves mapping
 * validation unset. The code-and-description one turns both off. getValidaMapeamento reads an
 * unset validation flag as true.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Fechamento {

    @SerializedName(value = "CodFechamento")
    private Long codFechamento;

    @SerializedName(value = "DescricaoFechamento")
    private String descricaoFechamento;

    @SerializedName(value = "AssinaturaDigitalObrigatoria")
    private boolean assinaturaDigitalObrigatoria;

    @SerializedName(value = "ImagensConclusaoVisita")
    private boolean imagensConclusaoVisita;

    @SerializedName(value = "GeraCobrancaVisita")
    private boolean geraCobrancaVisita;

    /**
     * This field is boxed so it can stay null when the key is absent. The getter maps that null to
     * true.
     */
    @SerializedName(value = "ValidaMapeamento")
    private Boolean validaMapeamento;

    /**
     * Both constructors set an empty list here, so only setImagensFechamento(null) can leave it
     * null.
     */
    @SerializedName(value = "ImagemFechamento")
    private List<String> imagensFechamento;

    @SerializedName(value = "Solucionado")
    private boolean solucionado;

    /**
     * Gson calls this constructor before filling fields. A JSON object without GeraCobrancaVisita
     * therefore yields true here, and one without ValidaMapeamento yields null, which the getter
     * reads as true.
     */
    public Fechamento() {
        assinaturaDigitalObrigatoria = false;
        imagensConclusaoVisita = false;
        geraCobrancaVisita = true;
        imagensFechamento = new ArrayList<>();
    }

    /**
     * Turns every flag off, including setting validaMapeamento to false. getValidaMapeamento then
     * returns false instead of the default true.
     */
    public Fechamento(Long codFechamento, String descricaoFechamento) {
        this.codFechamento = codFechamento;
        this.descricaoFechamento = descricaoFechamento;
        assinaturaDigitalObrigatoria = false;
        imagensConclusaoVisita = false;
        geraCobrancaVisita = false;
        validaMapeamento = false;
        imagensFechamento = new ArrayList<>();
    }

    public Long getCodFechamento() {
        return codFechamento;
    }

    public void setCodFechamento(Long codFechamento) {
        this.codFechamento = codFechamento;
    }

    public String getDescricaoFechamento() {
        return descricaoFechamento;
    }

    public void setDescricaoFechamento(String descricaoFechamento) {
        this.descricaoFechamento = descricaoFechamento;
    }

    public Boolean getAssinaturaDigitalObrigatoria() {
        return assinaturaDigitalObrigatoria;
    }

    /**
     * The Boolean setters in this class unbox into primitive fields, so a null argument throws
     * NullPointerException.
     */
    public void setAssinaturaDigitalObrigatoria(Boolean assinaturaDigitalObrigatoria) {
        this.assinaturaDigitalObrigatoria = assinaturaDigitalObrigatoria;
    }

    public Boolean getImagensConclusaoVisita() {
        return imagensConclusaoVisita;
    }

    public void setImagensConclusaoVisita(Boolean imagensConclusaoVisita) {
        this.imagensConclusaoVisita = imagensConclusaoVisita;
    }

    public boolean getGeraCobrancaVisita() { return geraCobrancaVisita; }

    public void setGeraCobrancaVisita(Boolean geraCobrancaVisita) { this.geraCobrancaVisita = geraCobrancaVisita; }

    public List<String> getImagensFechamento() {
        return imagensFechamento;
    }

    public void setImagensFechamento(List<String> imagensFechamento) {
        this.imagensFechamento = imagensFechamento;
    }

	/**
	 * Example: a record from the no-argument constructor with no ValidaMapeamento key returns
	 * true, while one built with (code, description) returns false.
	 */
	public Boolean getValidaMapeamento() {return validaMapeamento != null ? validaMapeamento : true;}

	public void setValidaMapeamento(Boolean validaMapeamento) {this.validaMapeamento = validaMapeamento;}

	public boolean isSolucionado() {return solucionado;}

	public void setSolucionado(boolean solucionado) {this.solucionado = solucionado;}

	@Override
    public String toString() {
        // Prints the raw validaMapeamento field, so it shows null where getValidaMapeamento would
        // report true.
        return "Fechamento{" +
                "codFechamento=" + codFechamento +
                ", descricaoFechamento='" + descricaoFechamento + '\'' +
                ", assinaturaDigitalObrigatoria=" + assinaturaDigitalObrigatoria +
                ", imagensConclusaoVisita=" + imagensConclusaoVisita +
                ", geraCobrancaVisita=" + geraCobrancaVisita +
                ", validaMapeamento=" + validaMapeamento +
                ", imagensFechamento=" + imagensFechamento +
                ", solucionado=" + solucionado +
                '}';
    }
}
