/*
 * Represents one piece of equipment. It is both an ObjectBox entity keyed by codProduto and a Gson
 * model whose JSON keys come from @SerializedName. Every constructor and setter that takes a MAC
 * strips colons and hyphens from it. getMac strips them again and returns "" instead of null.
 * Fields marked @Transient stay in the JSON but are not stored in ObjectBox.
 */
package br.net.rallazo.Class.Estoque.Equipamento;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

@Keep
@Entity
public class Equipamento {

    /**
     * This field is public, and the cursor reads it directly instead of through the getter.
     */
    @SerializedName("IdTecnico")
    public Long codTecnico;

    /**
     * With assignable ids, the codProduto taken from "CodItemEstocavel" becomes the database id.
     * After a put, it holds the id the store returned.
     */
    @Id(assignable = true)
    @SerializedName("CodItemEstocavel")
    private Long codProduto;

    @SerializedName("NomeProduto")
    private String nomeProduto;

    @SerializedName("NumeroPatrimonio")
    private Long numeroPatrimonio;

    @SerializedName("ItemCode")
    private String itemCode;

    @SerializedName("MACProduto")
    private String mac;

    @SerializedName("IdFilial")
    private Long idFilial;

    @SerializedName("DocEntry")
    private Long docEntry;

    @SerializedName("LineNum")
    private Long lineNum;

    @SerializedName("OpenQty")
    private Long openQty;

    @Transient
    @SerializedName("Selecionado")
    private Boolean selecionado;

    /**
     * As a primitive it defaults to false and is always stored, even when absent from the JSON.
     */
    @SerializedName("Devolvido")
    private boolean devolvido;

    @Transient
    @SerializedName("Sucesso")
    private String sucesso;

    @Transient
    @SerializedName("Erro")
    private String erro;

    @SerializedName("IDProduto")
    private Long idProduto;

    @SerializedName("IDItemCatalogo")
    private Long idItemCatalogo;

    @SerializedName("ValorCusto")
    private String valorCusto;

    /**
     * Gson uses a no-argument constructor when one exists. This one leaves all fields null, and
     * devolvido false.
     */
    public Equipamento() {
    }

    public Equipamento(Long codProduto, String nomeProduto, String mac) {
        this.codProduto = codProduto;
        this.nomeProduto = nomeProduto;
        // For example, "AA:BB-CC" becomes "AABBCC". A null mac throws a NullPointerException.
        this.mac = mac.replaceAll(":", "").replaceAll("-", "");
    }

    /**
     * Takes the technician, product and item code, and normalises the MAC the same way as the
     * shorter constructor.
     */
    public Equipamento(Long codTecnico, Long codProduto, Long numeroPatrimonio, String nomeProduto, String mac, String itemCode) {
        this.codTecnico = codTecnico;
        this.codProduto = codProduto;
        this.nomeProduto = nomeProduto;
        this.numeroPatrimonio = numeroPatrimonio;
        this.itemCode = itemCode;
        this.mac = mac.replaceAll(":", "").replaceAll("-", "");
        this.numeroPatrimonio = null;
    }

    /**
     * Same as the six-argument form, but also records the branch id.
     */
    public Equipamento(Long codTecnico, Long codProduto, Long numeroPatrimonio, String nomeProduto, String mac, String itemCode, Long idFilial) {
        this.codTecnico = codTecnico;
        this.codProduto = codProduto;
        this.nomeProduto = nomeProduto;
        this.numeroPatrimonio = numeroPatrimonio;
        this.itemCode = itemCode;
        this.mac = mac.replaceAll(":", "").replaceAll("-", "");
        this.numeroPatrimonio = null;
        this.idFilial = idFilial;
    }

    /**
     * Same as the branch form, but also sets the returned flag.
     */
    public Equipamento(Long codTecnico, Long codProduto, Long numeroPatrimonio, String nomeProduto, String mac, String itemCode, Long idFilial, boolean devolvido) {
        this.codTecnico = codTecnico;
        this.codProduto = codProduto;
        this.nomeProduto = nomeProduto;
        this.numeroPatrimonio = numeroPatrimonio;
        this.itemCode = itemCode;
        this.mac = mac.replaceAll(":", "").replaceAll("-", "");
        this.numeroPatrimonio = null;
        this.idFilial = idFilial;
        this.devolvido= devolvido;
    }

    /**
     * Stores the given numeroPatrimonio together with the document entry, line number and open
     * quantity.
     */
    public Equipamento(Long codTecnico, Long codProduto, Long numeroPatrimonio, String nomeProduto, String mac,
                       String itemCode, Long docEntry, Long lineNum, Long openQty) {
        this.codTecnico = codTecnico;
        this.codProduto = codProduto;
        this.nomeProduto = nomeProduto;
        this.itemCode = itemCode;
        this.mac = mac.replaceAll(":", "").replaceAll("-", "");
        this.numeroPatrimonio = numeroPatrimonio;
        this.docEntry = docEntry;
        this.lineNum = lineNum;
        this.openQty = openQty;
    }

    public Long getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(Long codProduto) {
        this.codProduto = codProduto;
    }

    public String getNomeProduto() {
        return nomeProduto;
    }

    public void setNomeProduto(String nomeProduto) {
        this.nomeProduto = nomeProduto;
    }

    public String getMac() {
        // Callers never get null. An unset MAC yields "" and a stored "aa-bb" yields "aabb".
        return this.mac != null ? this.mac.replaceAll(":", "").replaceAll("-", "") : "";
    }

    public void setMac(String mac) {
        // A null argument throws a NullPointerException, because replaceAll is called on it.
        this.mac = mac.replaceAll(":", "").replaceAll("-", "");
    }

    public Long getCodTecnico() {
        return codTecnico;
    }

    public void setCodTecnico(Long codTecnico) {
        this.codTecnico = codTecnico;
    }

    public Long getNumeroPatrimonio() {
        return numeroPatrimonio;
    }

    public void setNumeroPatrimonio(Long numeroPatrimonio) {
        this.numeroPatrimonio = numeroPatrimonio;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Long getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Long docEntry) {
        this.docEntry = docEntry;
    }

    public Long getLineNum() {
        return lineNum;
    }

    public void setLineNum(Long lineNum) {
        this.lineNum = lineNum;
    }

    public Long getOpenQty() {
        return openQty;
    }

    public void setOpenQty(Long openQty) {
        this.openQty = openQty;
    }

    public Boolean getSelecionado() {
        return selecionado;
    }

    public void setSelecionado(Boolean selecionado) {
        this.selecionado = selecionado;
    }

    public Long getIdFilial() {
        return this.idFilial;
    }

    public void setIdFilial(Long idFilial) {
        this.idFilial = idFilial;
    }

    public boolean isDevolvido() {
        return devolvido;
    }

    public void setDevolvido(boolean devolvido) {
        this.devolvido = devolvido;
    }

    public String getSucesso() {
        return sucesso;
    }

    public void setSucesso(String sucesso) {
        this.sucesso = sucesso;
    }

    public String getErro() {
        return erro;
    }

    public void setErro(String erro) {
        this.erro = erro;
    }

    public Long getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Long idProduto) {
        this.idProduto = idProduto;
    }

    public Long getIdItemCatalogo() {
        return idItemCatalogo;
    }

    public void setIdItemCatalogo(Long idItemCatalogo) {
        this.idItemCatalogo = idItemCatalogo;
    }

    public String getValorCusto() {
        return valorCusto;
    }

    public void setValorCusto(String valorCusto) {
        this.valorCusto = valorCusto;
    }

    @NonNull
    @Override
    public String toString() {
        // For example, numeroPatrimonio null, mac "AABB" and nomeProduto "ROTEADOR WIRELESS AC"
        // give " - AABB - ROTEADOR AC". A null nomeProduto throws a NullPointerException.
        return String.format("%s - %s - %s", this.getNumeroPatrimonio() != null ? this.getNumeroPatrimonio() : "",
                this.getMac() != null ? this.getMac().replaceAll(":", "").replaceAll("-", "") : "",
                this.getNomeProduto().replace("WIRELESS ", "").trim());
    }
}
