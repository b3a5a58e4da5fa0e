/*
 * Wraps the login credentials and a LogApi entry into a body sent under "usuario", "senha" and
 * "log". Both constructors build the LogApi from the login's technician code, and the second also
 * passes a protocol number and an ONU MAC.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Atendimento.LogApi;
import br.net.rallazo.Class.Tecnico.Login;

import com.google.gson.annotations.SerializedName;

@Keep
public class LogSolicitacao {

    @SerializedName("usuario")
    private String usuario;
    @SerializedName("senha")
    private String senha;

    @SerializedName("log")
    private LogApi logApi;

    public LogSolicitacao(Login login){
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        // getCodTecnico().toString() throws NullPointerException when the login has no technician
        // code.
        this.logApi = new LogApi(login.getCodTecnico().toString());
    }

    public LogSolicitacao(Login login, String macOnu, String numeroProtocolo){
        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        // LogApi receives the protocol number first and the MAC second, the reverse of this
        // constructor's parameter order.
        this.logApi = new LogApi(numeroProtocolo,macOnu, login.getCodTecnico().toString());
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public LogApi getLogApi() {
        return logApi;
    }

    public void setLogApi(LogApi logApi) {
        this.logApi = logApi;
    }
}
