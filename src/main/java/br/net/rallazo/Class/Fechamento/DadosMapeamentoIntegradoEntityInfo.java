/*
 * Tells the ObjectBox store how a DadosMapeamentoIntegrado maps to stored properties: entity id 6,
 * six String properties plus a Long id, codMapeamentoIntegrado as the id, and the cursor factory
 * and id getter. Static fields initialize top to bottom, so INSTANCE precedes the properties that
 * receive it and idProperty follows the property it aliases.
 */
package br.net.rallazo.Class.Fechamento;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DadosMapeamentoIntegradoEntityInfo implements EntityInfo<DadosMapeamentoIntegrado> {
    public final static Class<DadosMapeamentoIntegrado> entityClass = DadosMapeamentoIntegrado.class;
    @Override
    public String getEntityName() {
        return "DadosMapeamentoIntegrado";
    }

    @Override
    public String getDbName() {
        return "DadosMapeamentoIntegrado";
    }

    @Override
    public int getEntityId() {
        // Fixed model identifier for this entity; it must match the store's model, not the order
        // of the entities.
        return 6;
    }

    @Override
    public Property<DadosMapeamentoIntegrado> getIdProperty() {
        return idProperty;
    }

    public final static CursorFactory<DadosMapeamentoIntegrado> cursorFactory = new DadosMapeamentoIntegradoCursor.DadosMapeamentoIntegradoCursorFactory();

    final static DadosMapeamentoIntegradoIdGetter idGetter = new DadosMapeamentoIntegradoIdGetter();

    public final static DadosMapeamentoIntegradoEntityInfo INSTANCE = new DadosMapeamentoIntegradoEntityInfo();

    /**
     * The id property is ordinal 0 but carries property id 8, while the other six fields use ids 2
     * to 7; ordinals only give the position in allProperties, and the ids are model identifiers,
     * so neither should be renumbered to match the other.
     */
    public final static Property<DadosMapeamentoIntegrado> codMapeamentoIntegradoProperty = new Property<>(INSTANCE, 0, 8, Long.class, "codMapeamentoIntegrado", true, "codMapeamentoIntegrado");

    public final static Property<DadosMapeamentoIntegrado> codigoCaixaProperty = new Property<>(INSTANCE, 1, 2, String.class, "codigoCaixa");

    public final static Property<DadosMapeamentoIntegrado> descricaoCaixaProperty = new Property<>(INSTANCE, 2, 3, String.class, "descricaoCaixa");

    public final static Property<DadosMapeamentoIntegrado> codigoPortaProperty = new Property<>(INSTANCE, 3, 4, String.class, "codigoPorta");

    public final static Property<DadosMapeamentoIntegrado> descricaoPortaProperty = new Property<>(INSTANCE, 4, 5, String.class, "descricaoPorta");

    public final static Property<DadosMapeamentoIntegrado> numeroPortaProperty = new Property<>(INSTANCE, 5, 6, String.class, "numeroPorta");

    public final static Property<DadosMapeamentoIntegrado> enderecoProperty = new Property<>(INSTANCE, 6, 7, String.class, "endereco");

    /**
     * Index i holds the Property with ordinal i, from 0 to 6.
     */
    public final static Property<DadosMapeamentoIntegrado>[] allProperties = new Property[]{
            codMapeamentoIntegradoProperty,
            codigoCaixaProperty,
            descricaoCaixaProperty,
            codigoPortaProperty,
            descricaoPortaProperty,
            numeroPortaProperty,
            enderecoProperty
    };

    public final static Property<DadosMapeamentoIntegrado> idProperty = codMapeamentoIntegradoProperty;


    @Override
    public Property<DadosMapeamentoIntegrado>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<DadosMapeamentoIntegrado> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<DadosMapeamentoIntegrado> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public Class<DadosMapeamentoIntegrado> getEntityClass() {
        return entityClass;
    }

    /**
     * A null codMapeamentoIntegrado becomes 0, which ObjectBox reads as not yet stored; any other
     * value passes through unchanged, and the check avoids unboxing null.
     */
    static final class DadosMapeamentoIntegradoIdGetter implements IdGetter<DadosMapeamentoIntegrado> {
        @Override
        public long getId(DadosMapeamentoIntegrado object) {
            Long id = object.getCodMapeamentoIntegrado();
            return id != null ? id : 0;
        }
    }
}
