/*
 * Wraps the list under the JSON key Lista so Gson reads or writes it as one object, and prints it
 * item by item.
 */
package br.net.rallazo.Class.Extra;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ItensSap {

    @SerializedName("Lista")
    private List<ItemSap> itensSap;

    public ItensSap() {
    }

    public ItensSap(List<ItemSap> itensSap) {
        this.itensSap = itensSap;
    }

    public List<ItemSap> getItensSap() {
        return itensSap;
    }

    public void setItensSap(List<ItemSap> itensSap) {
        this.itensSap = itensSap;
    }

    @Override
    public String toString() {
        String retorno = "{";
        // Builds "{", then each item's toString followed by a newline, then "}". Two items A and B
        // give A and B on their own lines inside the braces; an empty list gives "{}". A null list
        // makes size() throw.
        for (int i = 0; i<this.itensSap.size(); i++) {
            retorno += this.itensSap.get(i).toString();
            retorno += "\n";
        }
        retorno += "}";

        return retorno;
    }
}
