package br.net.rallazo.Enum;

/**
 * Gives each capture kind, photo, gallery and barcode, a distinct integer code returned by
 * getCodigo.
 */
public enum  TipoCaptura {
    FOTO(2658),
    GALERIA(3658),
    COD_BARRAS(49374);

    private final Integer codigo;

    TipoCaptura(Integer codigo) {
        this.codigo = codigo;
    }

    public Integer getCodigo() {
        return codigo;
    }
}
