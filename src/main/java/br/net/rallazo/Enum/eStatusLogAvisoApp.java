/*
 * Gives the states of a notice log. Each descricao equals its constant name.
 */
package br.net.rallazo.Enum;

import androidx.annotation.Keep;

/**
 * Kept from shrinking because Gson and the ObjectBox converter for Mensagem.status reach the
 * constants by name.
 */
@Keep
public enum eStatusLogAvisoApp {
    ENVIADO("ENVIADO"),
    PENDENTE("PENDENTE"),
    LIDO("LIDO"),
    EXCLUIDO("EXCLUIDO"),
    VENCIDO("VENCIDO");

    private String descricao;

    eStatusLogAvisoApp(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

}
