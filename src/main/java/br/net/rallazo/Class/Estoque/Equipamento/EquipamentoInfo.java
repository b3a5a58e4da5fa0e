package br.net.rallazo.Class.Estoque.Equipamento;

import io.objectbox.e_2;
import io.objectbox.j_2;
import io.objectbox.m.b_2;
import io.objectbox.m.c_2;

/**
 * Entity metadata for Equipamento: names the class, lists its stored properties and supplies the
 * id getter and cursor factory the store uses.
 */
public final class EquipamentoInfo implements e_2<Equipamento> {
    public static final Class<Equipamento> entityClass = Equipamento.class;
    public static final b_2<Equipamento> cursorFactory = new br.net.rallazo.Class.Estoque.Equipamento.EquipamentoCursor.EquipamentoCursorFactory();
    static final br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo.EquipamentoIdGetter idGetter = new br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo.EquipamentoIdGetter();
    public static final br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo instance = new br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo();
    /**
     * Each property passes two ordinals and a type; the second ordinal runs one ahead of the
     * first, 0/1 through 13/14, and both must stay in step with allProperties.
     */
    public static final j_2<Equipamento> codTecnicoProperty = new j_2(instance, 0, 1, Long.class, "codTecnico");
    /**
     * The extra true flag and repeated name mark codProduto as the id property, matching
     * primaryProperty and the id getter.
     */
    public static final j_2<Equipamento> codProdutoProperty = new j_2(instance, 1, 2, Long.class, "codProduto", true, "codProduto");
    public static final j_2<Equipamento> nomeProdutoProperty = new j_2(instance, 2, 3, String.class, "nomeProduto");
    public static final j_2<Equipamento> macProperty = new j_2(instance, 3, 4, String.class, "mac");
    public static final j_2<Equipamento> numeroPatrimonioProperty = new j_2(instance, 4, 5, Long.class, "numeroPatrimonio");
    public static final j_2<Equipamento> itemCodeProperty = new j_2(instance, 5, 6, String.class, "itemCode");
    public static final j_2<Equipamento> docEntryProperty = new j_2(instance, 6, 7, Long.class, "docEntry");
    public static final j_2<Equipamento> lineNumProperty = new j_2(instance, 7, 8, Long.class, "lineNum");
    public static final j_2<Equipamento> openQtyProperty = new j_2(instance, 8, 9, Long.class, "openQty");
    public static final j_2<Equipamento> idFilialProperty = new j_2(instance, 9, 10, Long.class, "idFilial");
    /**
     * Boolean.TYPE here is the primitive boolean, so devolvido has no null state, unlike the boxed
     * Long fields.
     */
    public static final j_2<Equipamento> devolvidoProperty = new j_2(instance, 10, 11, Boolean.TYPE, "devolvido");
    public static final j_2<Equipamento> idProdutoProperty = new j_2(instance, 11, 12, Long.class, "idProduto");
    public static final j_2<Equipamento> idItemCatalogoProperty = new j_2(instance, 12, 13, Long.class, "idItemCatalogo");
    public static final j_2<Equipamento> valorCustoProperty = new j_2(instance, 13, 14, String.class, "valorCusto");
    /**
     * Order follows the first ordinal of each property; keep it aligned when adding a field.
     */
    public static final j_2<Equipamento>[] allProperties = new j_2[]{codTecnicoProperty, codProdutoProperty, nomeProdutoProperty, macProperty, numeroPatrimonioProperty, itemCodeProperty, docEntryProperty, lineNumProperty, openQtyProperty, idFilialProperty, devolvidoProperty, idProdutoProperty, idItemCatalogoProperty, valorCustoProperty};
    public static final j_2<Equipamento> primaryProperty;

    public EquipamentoInfo() {
    }

    @Override
    public Class<Equipamento> R() {
        return entityClass;
    }

    @Override
    public String n() {
        return "Equipamento";
    }

    @Override
    public j_2<Equipamento>[] L() {
        return allProperties;
    }

    @Override
    public c_2<Equipamento> s() {
        return idGetter;
    }

    @Override
    public b_2<Equipamento> q() {
        return cursorFactory;
    }

    static {
        // Assigned after allProperties so the id property is one of the listed instances.
        primaryProperty = codProdutoProperty;
    }

    static final class EquipamentoIdGetter implements c_2<Equipamento> {
        EquipamentoIdGetter() {
        }

        /**
         * A null codProduto reads as 0, which the store takes as a not-yet-stored object.
         */
        public long a(Equipamento object) {
            Long id = object.getCodProduto();
            return id != null ? id : 0L;
        }
    }
}
