/*
 * Tells the ObjectBox store how an Etapas object maps to stored properties: entity id 7, an id
 * property and eleven Boolean flags, the cursor factory that builds EtapasCursor, and the id
 * getter that EtapasCursor also reuses. Static fields initialize in textual order, so INSTANCE
 * precedes the Property fields that receive it.
 */
package br.net.rallazo.Class.Fechamento;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class EtapasEntityInfo implements EntityInfo<Etapas> {
    public final static Class<Etapas> entityClass = Etapas.class;
    @Override
    public String getEntityName() {
        return "Etapas";
    }

    @Override
    public String getDbName() {
        return "Etapas";
    }

    @Override
    public int getEntityId() {
        // Fixed model identifier for this entity, not derived from anything in this class.
        return 7;
    }

    @Override
    public Property<Etapas> getIdProperty() {
        return idProperty;
    }

    public final static CursorFactory<Etapas> cursorFactory = new EtapasCursor.EtapasCursorFactory();

    /**
     * Package-private because EtapasCursor reads this exact instance for its own getId.
     */
    final static EtapasIdGetter idGetter = new EtapasIdGetter();

    public final static EtapasEntityInfo INSTANCE = new EtapasEntityInfo();

    /**
     * Ordinal 0, property id 1; true marks it as the id, stored as "id". In this entity every
     * property id is its ordinal plus 1, e.g. naoProvisionado is ordinal 11, id 12, and
     * EtapasCursor sends these ids in put, so changing one redirects where that flag is written.
     */
    public final static Property<Etapas> idProperty = new Property<>(INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Boolean rather than boolean, so a flag can be null; EtapasCursor skips null flags when
     * writing.
     */
    public final static Property<Etapas> ativarPlanoProperty = new Property<>(INSTANCE, 1, 2, Boolean.class, "ativarPlano");

    public final static Property<Etapas> dadosMapeamentoProperty = new Property<>(INSTANCE, 2, 3, Boolean.class, "dadosMapeamento");

    public final static Property<Etapas> anexarImagemProperty = new Property<>(INSTANCE, 3, 4, Boolean.class, "anexarImagem");

    public final static Property<Etapas> assinaturaProperty = new Property<>(INSTANCE, 4, 5, Boolean.class, "assinatura");

    public final static Property<Etapas> fechamentoProperty = new Property<>(INSTANCE, 5, 6, Boolean.class, "fechamento");

    public final static Property<Etapas> fechadoProperty = new Property<>(INSTANCE, 6, 7, Boolean.class, "fechado");

    public final static Property<Etapas> osAssinadaProperty = new Property<>(INSTANCE, 7, 8, Boolean.class, "osAssinada");

    public final static Property<Etapas> movimentaoEstoqueSAPProperty = new Property<>(INSTANCE, 8, 9, Boolean.class, "movimentaoEstoqueSAP");

    public final static Property<Etapas> devolucaoSAPProperty = new Property<>(INSTANCE, 9, 10, Boolean.class, "devolucaoSAP");

    public final static Property<Etapas> provisionadoProperty = new Property<>(INSTANCE, 10, 11, Boolean.class, "provisionado");

    public final static Property<Etapas> naoProvisionadoProperty = new Property<>(INSTANCE, 11, 12, Boolean.class, "naoProvisionado");

    /**
     * Index i holds the Property with ordinal i, from 0 to 11.
     */
    public final static Property<Etapas>[] allProperties = new Property[]{
            idProperty,
            ativarPlanoProperty,
            dadosMapeamentoProperty,
            anexarImagemProperty,
            assinaturaProperty,
            fechamentoProperty,
            fechadoProperty,
            osAssinadaProperty,
            movimentaoEstoqueSAPProperty,
            devolucaoSAPProperty,
            provisionadoProperty,
            naoProvisionadoProperty
    };

    /**
     * A second name for the same Property object as idProperty; getIdProperty returns idProperty
     * directly.
     */
    public final static Property<Etapas> idPropertyAlias = idProperty;


    @Override
    public Property<Etapas>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Etapas> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Etapas> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public Class<Etapas> getEntityClass() {
        return entityClass;
    }

    /**
     * A null id becomes 0, which ObjectBox reads as not yet stored; the check avoids unboxing
     * null.
     */
    static final class EtapasIdGetter implements IdGetter<Etapas> {
        @Override
        public long getId(Etapas object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
