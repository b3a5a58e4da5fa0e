package br.net.rallazo.Enum;

import androidx.annotation.NonNull;

/**
 * Holds date patterns in SimpleDateFormat syntax, in Brazilian day-first and ISO-style year-first
 * forms.
 */
public enum FormatoData {
    DATA_BR_COMPLETA("dd/MM/yyyy HH:mm:ss"),
    DATA_BR("dd/MM/yyyy"),
    DATA_USA("yyyy-MM-dd"),
    DATA_USA_COMPLETA("yyyy-MM-dd HH:mm:ss");

    private final String formato;

    FormatoData(String valor) {
        this.formato = valor;
    }

    public String getFormato() {
        return formato;
    }

    /**
     * Returning the pattern lets a constant be used directly wherever a pattern string is
     * expected.
     */
    @NonNull
    @Override
    public String toString() {
        return formato;
    }
}
