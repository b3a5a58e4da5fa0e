/*
 * Describes the Teste entity to ObjectBox: its class, its name, entity id 11, its two stored
 * properties, and how to read the id and open a cursor. codTecnico is the id property and
 * nomeTecnico is stored as a Boolean. The IdGetter takes the id from codTecnico.
 */
package br.net.rallazo.Class;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * ObjectBox properties of the {@link Teste} entity.
 */
public final class TesteEntityInfo implements EntityInfo<Teste> {
    public static final Class<Teste> entityClass = Teste.class;

    public static final io.objectbox.internal.CursorFactory<Teste> CURSOR_FACTORY = new TesteCursor.CursorFactory();

    /**
     * INSTANCE must be created before the properties below, because each Property receives it
     * during static initialization; declared after them, they would get null.
     */
    static final IdGetter ID_GETTER = new IdGetter();
    public static final TesteEntityInfo INSTANCE = new TesteEntityInfo();

    /**
     * The arguments are ordinal 0, property id 1, the type, the name, the flag that marks the id,
     * and the stored name.
     */
    public static final Property<Teste> codTecnico = new Property<>(INSTANCE, 0, 1, Long.class, "codTecnico", true, "codTecnico");
    public static final Property<Teste> nomeTecnico = new Property<>(INSTANCE, 1, 2, Boolean.class, "nomeTecnico");

    public static final Property<Teste>[] allProperties = new Property[]{
            codTecnico,
            nomeTecnico
    };

    public static final Property<Teste> idProperty = codTecnico;

    @Override
    public Class<Teste> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Teste";
    }

    @Override
    public String getDbName() {
        return "Teste";
    }

    @Override
    public int getEntityId() {
        // The entity's id in the ObjectBox model.
        return 11;
    }

    @Override
    public Property<Teste> getIdProperty() {
        return idProperty;
    }

    @Override
    public Property<Teste>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public io.objectbox.internal.IdGetter<Teste> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<Teste> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    /**
     * Reads codTecnico as the id and maps null to 0.
     */
    static final class IdGetter implements io.objectbox.internal.IdGetter<Teste> {
        @Override
        public long getId(Teste object) {
            Long id = object.getCodTecnico();
            return id != null ? id : 0;
        }
    }

}
