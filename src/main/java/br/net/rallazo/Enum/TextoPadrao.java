/*
 * Collects fixed strings: keys, package names and format templates.
 */
package br.net.rallazo.Enum;

import androidx.annotation.NonNull;

public enum TextoPadrao {

    COD_ATENDIMENTO("codAtendimento"),
    DATA_RETORNO("dataRetorno"),
    GPS_APP("com.google.android.apps.maps"),
    /**
     * Templates marked %s are filled with String.format. GPS_APP_MODE takes a destination, and
     * PROVIDER takes a prefix placed before ".provider".
     */
    GPS_APP_MODE("google.navigation:q=%s"),
    PROVIDER("%s.provider"),
    SIM("SIM"),
    /**
     * The text carries an accent that the constant name lacks.
     */
    NAO("NÃO"),
    SELECIONE("SELECIONE"),
    MOTIVO_REAGENDAMENTO("%s\n\n Motivo do Reagendamento: %s\n"),
    TECNICO_REALIZOU_ATENDIMENTO("%s\n\nTecnico que realizou o atendimento: %s \n"),
    MANUTENCAO("MANUTENCAO"),
    ASSINATURA("ASSINATURA"),
    ANDAMENTO("EM ANDAMENTO"),
    ERRO("ERRO"),
    /**
     * Twelve %s fill six "label - value" lines, so it needs twelve arguments in label, value
     * order.
     */
    INFOR_TEXT("%s - %s\n%s - %s\n%s - %s\n%s - %s\n%s - %s\n%s - %s\n");

    private final String valor;

    TextoPadrao(String valor) {
        this.valor = valor;
    }

    public String getValor() {
        return valor;
    }

    @NonNull
    @Override
    public String toString() {
        return valor;
    }
}
