/*
 * Maps a reply carrying "hub_url" and "current_user_url" strings. The field names match the JSON
 * keys exactly, and Gson ignores any other keys in the reply by default.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TesteConectividadeAPI {

    @SerializedName("hub_url")
    private String hub_url;

    @SerializedName("current_user_url")
    private String current_user_url;

    public TesteConectividadeAPI() {
    }

    public String getHub_url() {
        return hub_url;
    }

    public void setHub_url(String hub_url) {
        this.hub_url = hub_url;
    }

    public String getCurrent_user_url() {
        return current_user_url;
    }

    public void setCurrent_user_url(String current_user_url) {
        this.current_user_url = current_user_url;
    }
}
