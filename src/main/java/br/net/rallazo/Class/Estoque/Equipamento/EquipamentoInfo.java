/*
 * Describes the stored layout of Equipamento to ObjectBox: fourteen properties with their ordinal
 * and id, which of them is the key, and how to read that key and open a cursor. The library
 * reaches all of it through the EntityInfo getters, which only return the static fields. Java runs
 * static initializers in textual order, so instance exists before the Property fields that take it
 * as owner. primaryProperty is filled in the static block at the end, after codProdutoProperty is
 * set.
 */
package br.net.rallazo.Class.Estoque.Equipamento;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class EquipamentoInfo implements EntityInfo<Equipamento> {
    public static final Class<Equipamento> entityClass = Equipamento.class;
    /**
     * Cursors for this entity come from the factory nested in EquipamentoCursor; the store gets it
     * through getCursorFactory.
     */
    public static final CursorFactory<Equipamento> cursorFactory = new br.net.rallazo.Class.Estoque.Equipamento.EquipamentoCursor.EquipamentoCursorFactory();
    static final br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo.EquipamentoIdGetter idGetter = new br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo.EquipamentoIdGetter();
    /**
     * Must stay above the Property fields: they name instance in their initializers, and using it
     * before its declaration is an illegal forward reference.
     */
    public static final br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo instance = new br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo();
    /**
     * Arguments are owner, ordinal (position in allProperties, 0 to 13), property id within the
     * entity (1 to 14), Java type and name. Each id is one above its ordinal.
     */
    public static final Property<Equipamento> codTecnicoProperty = new Property(instance, 0, 1, Long.class, "codTecnico");
    /**
     * The extra true marks codProduto as the id property, so the product code itself is the record
     * key; the last argument is its database name.
     */
    public static final Property<Equipamento> codProdutoProperty = new Property(instance, 1, 2, Long.class, "codProduto", true, "codProduto");
    public static final Property<Equipamento> nomeProdutoProperty = new Property(instance, 2, 3, String.class, "nomeProduto");
    public static final Property<Equipamento> macProperty = new Property(instance, 3, 4, String.class, "mac");
    public static final Property<Equipamento> numeroPatrimonioProperty = new Property(instance, 4, 5, Long.class, "numeroPatrimonio");
    public static final Property<Equipamento> itemCodeProperty = new Property(instance, 5, 6, String.class, "itemCode");
    public static final Property<Equipamento> docEntryProperty = new Property(instance, 6, 7, Long.class, "docEntry");
    public static final Property<Equipamento> lineNumProperty = new Property(instance, 7, 8, Long.class, "lineNum");
    public static final Property<Equipamento> openQtyProperty = new Property(instance, 8, 9, Long.class, "openQty");
    public static final Property<Equipamento> idFilialProperty = new Property(instance, 9, 10, Long.class, "idFilial");
    /**
     * Boolean.TYPE is primitive boolean, so unlike the boxed Long and String properties devolvido
     * cannot hold null.
     */
    public static final Property<Equipamento> devolvidoProperty = new Property(instance, 10, 11, Boolean.TYPE, "devolvido");
    public static final Property<Equipamento> idProdutoProperty = new Property(instance, 11, 12, Long.class, "idProduto");
    public static final Property<Equipamento> idItemCatalogoProperty = new Property(instance, 12, 13, Long.class, "idItemCatalogo");
    public static final Property<Equipamento> valorCustoProperty = new Property(instance, 13, 14, String.class, "valorCusto");
    /**
     * Listed in ordinal order, so allProperties[i] has ordinal i.
     */
    public static final Property<Equipamento>[] allProperties = new Property[]{codTecnicoProperty, codProdutoProperty, nomeProdutoProperty, macProperty, numeroPatrimonioProperty, itemCodeProperty, docEntryProperty, lineNumProperty, openQtyProperty, idFilialProperty, devolvidoProperty, idProdutoProperty, idItemCatalogoProperty, valorCustoProperty};
    public static final Property<Equipamento> primaryProperty;

    public EquipamentoInfo() {
    }

    @Override
    public Class<Equipamento> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Equipamento";
    }

    @Override
    public String getDbName() {
        return "Equipamento";
    }

    @Override
    public int getEntityId() {
        // Id of this entity in the store's model; Material returns 4, so the value differs per
        // entity.
        return 3;
    }

    @Override
    public Property<Equipamento> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public Property<Equipamento>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Equipamento> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Equipamento> getCursorFactory() {
        return cursorFactory;
    }

    static {
        // The static block runs after every field initializer above it, so codProdutoProperty is
        // already built when it is assigned here.
        primaryProperty = codProdutoProperty;
    }

    static final class EquipamentoIdGetter implements IdGetter<Equipamento> {
        EquipamentoIdGetter() {
        }

        public long getId(Equipamento object) {
            Long id = object.getCodProduto();
            // A missing product code is reported as 0, which ObjectBox reads as an object with no
            // id yet.
            return id != null ? id : 0L;
        }
    }
}
