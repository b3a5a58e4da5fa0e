/*
 * Receives a JSON object whose ip field Gson fills; with no setter, only deserialization sets it.
 */
package br.net.rallazo.Class.Extra;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class IPReal {

    @SerializedName("ip")
    private String ip;

    public String getIp() {
        return ip;
    }
}
