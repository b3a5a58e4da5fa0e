package br.net.rallazo.Class.Caixa;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * Reply with the boxes near an address.
 */
@Keep
@Getter
public class CaixasApi {

    @SerializedName("Caixas")
    private List<Caixa> caixas = new ArrayList<>();
}
