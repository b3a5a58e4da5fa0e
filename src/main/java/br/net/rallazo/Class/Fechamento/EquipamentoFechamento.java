/*
 * Gson request body carrying equipment data for an atendimento: the full constructor copies user,
 * password and technician code from a Login, takes the Wi-Fi, serial, type, city, contract, MAC,
 * ONT type and box values from its arguments, and rewrites the serial for the type "HUAWEI".
 * idModeloOnu is not a constructor argument and is filled only through its setter, while the
 * no-argument constructor leaves every field null or false.
 */
package br.net.rallazo.Class.Fechamento;

import android.util.Log;

import br.net.rallazo.Class.Tecnico.Login;

import com.google.gson.annotations.SerializedName;

public class EquipamentoFechamento {

    @SerializedName("usuario")
    private String usuario;

    @SerializedName("senha")
    private String senha;

    //Dados técnico
    @SerializedName("IdTecnico")
    private Long idTecnico;

    @SerializedName("IdAtendimento")
    private Long idAtendimento;

    //Dados Equipamento
    @SerializedName("UsuarioWifi")
    private String usuarioWifi;

    //Dados Equipamento
    @SerializedName("SenhaWifi")
    private String senhaWifi;

    @SerializedName("SerialEquipamento")
    private String serialEquipamento;

    @SerializedName("TipoEquipamento")
    private String tipoEquipamento;

    @SerializedName("IsTelefonia")
    private boolean isTelefonia;

    @SerializedName("IdCidade")
    private Long idCidade;

    @SerializedName("IdContrato")
    private Long idContrato;

    @SerializedName("MacONU")
    private String macOnu;

    @SerializedName("TipoONT")
    private String tipoOnt;

    @SerializedName("IdCaixa")
    private String idCaixa;

    @SerializedName("IdModeloONU")
    private Long idModeloOnu;

    public EquipamentoFechamento() {
    }

    /**
     * login and tipoEquipamento must be non-null, and serialEquipamento too when the type is
     * "HUAWEI", or the calls below throw NullPointerException; macEquipamento ends up in the field
     * serialized as "MacONU".
     */
    public EquipamentoFechamento(Login login, Long idAtendimento, String usuarioWifi, String senhaWifi,
                                 String serialEquipamento, String tipoEquipamento, boolean isTelefonia,
                                 Long idCidade, Long idContrato, String macEquipamento, String tipoONT, String idCaixa) {

        this.usuario = login.getUsuario();
        this.senha = login.getSenha();
        this.idTecnico = login.getCodTecnico();
        this.idAtendimento = idAtendimento;
        this.usuarioWifi = usuarioWifi;
        this.senhaWifi = senhaWifi;

        // Exact, case-sensitive match. replace swaps every occurrence of "HWTC", not only a
        // leading one: "HWTC1A2B" becomes "485754431A2B". Any other type keeps the serial as
        // given.
        if (tipoEquipamento.equals("HUAWEI")) {
            this.serialEquipamento = serialEquipamento.replace("HWTC", "48575443");
        } else {
            this.serialEquipamento = serialEquipamento;
        }

        this.tipoEquipamento = tipoEquipamento;
        this.isTelefonia = isTelefonia;

        Log.e("TESTE_E", "" + idCidade);

        this.idCidade = idCidade;
        this.idContrato = idContrato;
        this.macOnu = macEquipamento;
        this.tipoOnt = tipoONT;
        this.idCaixa = idCaixa;
    }

    /**
     * Left null unless this is called; Gson's default settings then leave "IdModeloONU" out of the
     * JSON.
     */
    public void setIdModeloOnu(Long idModeloOnu) {
        this.idModeloOnu = idModeloOnu;
    }
}
