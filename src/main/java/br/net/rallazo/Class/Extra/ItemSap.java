package br.net.rallazo.Class.Extra;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One SAP item of the "Lista" array in ItensSap.
 */
@Keep
public class ItemSap {

    @SerializedName("ItemCode")
    private String itemCode;

    public String getItemCode() {
        return itemCode;
    }

    @Override
    @NonNull
    public String toString() {
        return itemCode;
    }
}
