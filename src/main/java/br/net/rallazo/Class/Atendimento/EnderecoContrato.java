package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Contract address, nested in Atendimento under "EnderecoContrato". Latitude and longitude are
 * Strings; the app fills them from the device location when the server sends none.
 */
@Keep
@Getter
public class EnderecoContrato {

    @SerializedName("Logradouro")
    private String logradouro;

    @SerializedName("Numero")
    private String numero;

    @SerializedName("Complemento")
    private String complemento;

    @SerializedName("Bairro")
    private String bairro;

    @SerializedName("Cidade")
    private String cidade;

    @SerializedName("UF")
    private String uf;

    @SerializedName("IDCidade")
    private Long idCidade;

    @SerializedName("CentroDeCusto")
    private String centroDeCusto;

    @Setter
    @SerializedName("Latitude")
    private String latitude;

    @Setter
    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("Condominio")
    private boolean condominio;

    /**
     * One line such as "RUA A, 10, AP 2 - CENTRO - CIDADE/UF"; parts that are null or blank are
     * left out.
     */
    public String enderecoCompleto() {
        StringBuilder endereco = new StringBuilder();
        for (String parte : new String[]{logradouro, numero, complemento}) {
            if (parte != null && !parte.trim().isEmpty()) {
                endereco.append(endereco.length() > 0 ? ", " : "").append(parte.trim());
            }
        }
        if (bairro != null && !bairro.trim().isEmpty()) {
            endereco.append(endereco.length() > 0 ? " - " : "").append(bairro.trim());
        }
        if (cidade != null && !cidade.trim().isEmpty()) {
            endereco.append(endereco.length() > 0 ? " - " : "").append(cidade.trim());
            if (uf != null && !uf.trim().isEmpty()) {
                endereco.append("/").append(uf.trim());
            }
        }
        return endereco.toString();
    }
}
