/*
 * Gathers, in one Gson-mapped class, the response fields returned by many different endpoints, so
 * any one reply fills only a few fields and leaves the rest null or false. Several JSON keys
 * differ only by case and are bound to separate fields, because Gson matches names
 * case-sensitively. For example, "erro" is a string while "Erro" is a list, and "Status" and
 * "status" land in status and statusA. getError hides the three spellings of the error key behind
 * one accessor, while the other getters return their own field as is.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.Class.Tecnico.Intranet.Mensagem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ApiResponse {
    /**
     * Primitive flags such as ok, permitido, Ativado and Fechado stay false when their key is
     * absent, so a missing key reads the same as an explicit false.
     */
    @SerializedName("ok")
    private boolean ok;

    @SerializedName("error")
    private String error;

    /**
     * Alternate spellings of the error message, which getError consults only after the "error"
     * key.
     */
    @SerializedName("erro")
    private String error1;

    @SerializedName("Error")
    private String error2;

    @SerializedName("success")
    private String success;

    @SerializedName("conexao")
    private String conexao;

    @SerializedName("autorizaONU")
    private String autorizaONU;

    @SerializedName("permitido")
    private boolean permitido;

    @SerializedName("Ativado")
    private boolean ativado;

    @SerializedName("Fechado")
    private boolean fechado;

    @SerializedName("Status")
    private String status;

    @SerializedName("motivo")
    private String motivo;

    @SerializedName("Mensagem")
    private String mensagem;

    /**
     * List forms of errors and successes, each entry pairing an "IDAtendimento" value with a
     * "Name"; they are separate from the string keys above.
     */
    @SerializedName("Erro")
    private List<Erro> erro;

    @SerializedName("Sucesso")
    private List<Sucesso> sucesso;

    @SerializedName("Mensagens")
    private List<Mensagem> mensagens;

    @SerializedName("status")
    private String statusA;

    @SerializedName("message")
    private String message;

    /**
     * Boxed Boolean, so unlike the primitive flags it stays null when the key is missing.
     */
    @SerializedName("Revertido")
    private Boolean revertido;

    @SerializedName("Materiais")
    private List<Material> materials;

    @SerializedName("Patrimonio")
    private List<Equipamento> equipamentos;

    @SerializedName("token")
    private String token;

    public boolean isOk() {
        return ok;
    }
    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Returns the first non-null value of "error", "erro" and "Error", in that order. For a reply
     * {"erro":"a","Error":"b"} it returns "a", and when none is present it returns null. An empty
     * string counts as present and is returned.
     */
    public String getError() {
        if (error != null) {
            return error;
        }

        if (error1 != null) {
            return error1;
        }

        if (error2 != null) {
            return error2;
        }
        return null;
    }

    /**
     * Sets only the "error" field, which getError checks first, so it takes precedence over the
     * other two spellings.
     */
    public void setError(String error) {
        this.error = error;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getConexao() {
        return conexao;
    }

    public void setConexao(String conexao) {
        this.conexao = conexao;
    }

    public String getAutorizaONU() {
        return autorizaONU;
    }

    public void setAutorizaONU(String autorizaONU) {
        this.autorizaONU = autorizaONU;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public List<Erro> getErro() {
        return erro;
    }

    public void setErro(List<Erro> erro) {
        this.erro = erro;
    }

    public List<Sucesso> getSucesso() {
        return sucesso;
    }

    public void setSucesso(List<Sucesso> sucesso) {
        this.sucesso = sucesso;
    }

    public List<Mensagem> getMensagens() {
        return mensagens;
    }

    public void setMensagens(List<Mensagem> mensagens) {
        this.mensagens = mensagens;
    }

    public String getStatusA() {
        return statusA;
    }

    public void setStatusA(String statusA) {
        this.statusA = statusA;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getRevertido() {
        return revertido;
    }

    public void setRevertido(Boolean revertido) {
        this.revertido = revertido;
    }

    /**
     * Reads the "Error" field directly, bypassing the fallback order of getError.
     */
    public String getError2() {
        return error2;
    }

    public void setError2(String error2) {
        this.error2 = error2;
    }

    public List<Material> getMaterials() {
        return materials;
    }

    public void setMaterials(List<Material> materials) {
        this.materials = materials;
    }

    public List<Equipamento> getEquipamentos() {
        return equipamentos;
    }

    public void setEquipamentos(List<Equipamento> equipamentos) {
        this.equipamentos = equipamentos;
    }

    /**
     * These three flags and motivo have no setters, so only deserialization fills them.
     */
    public boolean isPermitido() {
        return permitido;
    }

    public boolean isAtivado() {
        return ativado;
    }

    public boolean isFechado() {
        return fechado;
    }

    public String getMotivo() {
        return motivo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the raw "error" field rather than the getError fallback, and leaves out error1,
     * error2, the three flags, motivo, revertido and the material and equipment lists.
     */
    @Override
    public String toString() {
        return "ApiResponse{" +
                "ok=" + ok +
                ", error='" + error + '\'' +
                ", success='" + success + '\'' +
                ", conexao='" + conexao + '\'' +
                ", autorizaONU='" + autorizaONU + '\'' +
                ", status='" + status + '\'' +
                ", mensagem='" + mensagem + '\'' +
                ", erro=" + erro +
                ", sucesso=" + sucesso +
                ", mensagens=" + mensagens +
                ", statusA='" + statusA + '\'' +
                ", message='" + message + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
