/*
 * Holds one stock material as both an ObjectBox record and a Gson-mapped JSON object, with each
 * field bound to a JSON key through SerializedName. The material code is the record key and is
 * taken from the data rather than generated by the store. The selection flag and the consumption
 * quantity live only in memory: ObjectBox skips them, while Gson still reads and writes them.
 */
package br.net.rallazo.Class.Estoque.Material;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

@Keep
@Entity
public class Material {

    /**
     * This is ObjectBox's Transient, not the Java keyword, so the value is never stored but still
     * travels in JSON under its key.
     */
    @Transient
    @SerializedName("Selecionado")
    private Boolean selecionado;
    @Transient
    @SerializedName("QuantidadeConsumo")
    private Long quantidadeConsumo;

    /**
     * Public, and MaterialCursor.put reads this field directly instead of calling getCodTecnico.
     */
    @SerializedName("IdTecnico")
    public Long codTecnico;

    /**
     * assignable = true makes the store keep the code set here as the key instead of generating
     * one; a null code reaches the store as 0.
     */
    @Id(assignable = true)
    @SerializedName("CodItemEstocavel")
    private Long codMaterial;

    @SerializedName("NomeMaterial")
    private String nomeMaterial;

    @SerializedName("QuantidadeMaterial")
    private Double quantidadeMaterial;

    @SerializedName("ItemCode")
    private String itemCode;

    @SerializedName("IdFilial")
    private Long idFilial;


    /**
     * Gson uses a no-argument constructor when one exists, so JSON without Selecionado or
     * QuantidadeConsumo leaves them at false and 0; the stored fields stay null until set.
     */
    public Material() {
        this.selecionado = false;
        this.quantidadeConsumo = 0L;
    }

    public Material(Long codMaterial, String nomeMaterial, Double quantidadeMaterial) {
        this.codMaterial = codMaterial;
        this.nomeMaterial = nomeMaterial;
        this.quantidadeMaterial = quantidadeMaterial;
        this.selecionado = false;
        this.quantidadeConsumo = 0L;
    }

    /**
     * Unlike the other constructors, this one leaves selecionado and quantidadeConsumo null, so
     * their getters return null for objects built here.
     */
    public Material(Long codMaterial, String nomeMaterial, Double quantidadeMaterial, String itemCode) {
        this.codMaterial = codMaterial;
        this.nomeMaterial = nomeMaterial;
        this.quantidadeMaterial = quantidadeMaterial;
        this.itemCode = itemCode;
    }

    /**
     * Fills every stored field, including technician and branch, and starts the in-memory pair at
     * false and 0.
     */
    public Material(Long codTecnico, Long codMaterial, String nomeMaterial, Double quantidadeMaterial, String itemCode, Long idFilial) {
        this.codTecnico = codTecnico;
        this.codMaterial = codMaterial;
        this.nomeMaterial = nomeMaterial;
        this.quantidadeMaterial = quantidadeMaterial;
        this.itemCode = itemCode;
        this.selecionado = false;
        this.quantidadeConsumo = 0L;
        this.idFilial = idFilial;
    }

    public Long getCodMaterial() {
        return codMaterial;
    }

    public void setCodMaterial(Long codMaterial) {
        this.codMaterial = codMaterial;
    }

    public String getNomeMaterial() {
        return nomeMaterial;
    }

    public void setNomeMaterial(String DescItem) {
        this.nomeMaterial = DescItem;
    }

    public Long getCodTecnico() {
        return codTecnico;
    }

    public void setCodTecnico(Long codTecnico) {
        this.codTecnico = codTecnico;
    }

    public Double getQuantidadeMaterial() {
        return quantidadeMaterial;
    }

    public void setQuantidadeMaterial(Double qtd) {
        this.quantidadeMaterial = qtd;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Boolean getSelecionado() {
        return selecionado;
    }

    public void setSelecionado(Boolean selecionado) {
        this.selecionado = selecionado;
    }

    public Long getQuantidadeConsumo() {
        return quantidadeConsumo;
    }

    public void setQuantidadeConsumo(Long quantidadeConsumo) {
        this.quantidadeConsumo = quantidadeConsumo;
    }

    public Long getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Long idFilial) {
        this.idFilial = idFilial;
    }

    @NonNull
    @Override
    public String toString() {
        // Example: code 12, name Cabo and quantity 3.5 give "12 - Cabo/3.5"; a null part prints as
        // null.
        return codMaterial+" - "+nomeMaterial+"/"+quantidadeMaterial;
    }
}
