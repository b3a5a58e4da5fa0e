/*
 * Describes the StatusTecnicoAtendimento entity to ObjectBox: eight properties, the id property,
 * entity id 2, a cursor factory and an id getter. Every Property constant is built against
 * __INSTANCE, so that instance is declared before them. __ALL_PROPERTIES lists the constants by
 * ordinal, and here ordinals and property ids advance together, from 0 with id 1 up to 7 with id
 * 8.
 */
package br.net.rallazo.Class.Atendimento;

import br.net.rallazo.Class.Converter.Atendimento.StatusAtendimentoConverter;
import br.net.rallazo.Enum.AcaoAtendimento;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** 
 * Property metadata for the entity "StatusTecnicoAtendimento".
 */
public final class StatusTecnicoAtendimentoEntityInfo implements EntityInfo<StatusTecnicoAtendimento> {

    public static final Class<StatusTecnicoAtendimento> entityClass = StatusTecnicoAtendimento.class;

    public static final CursorFactory<StatusTecnicoAtendimento> __CURSOR_FACTORY = new StatusTecnicoAtendimentoCursor.CursorFactory();

    static final StatusTecnicoAtendimentoIdGetter __ID_GETTER = new StatusTecnicoAtendimentoIdGetter();

    public final static StatusTecnicoAtendimentoEntityInfo __INSTANCE = new StatusTecnicoAtendimentoEntityInfo();

    /**
     * Nullable Long flagged as the id property, with database name id; the getter below maps a
     * null value to 0.
     */
    public static final Property<StatusTecnicoAtendimento> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * This and the following properties through finalizarAtividade are plain Long values with no
     * converter.
     */
    public static final Property<StatusTecnicoAtendimento> inicioDeslocamento = new Property<>(__INSTANCE, 1, 2, Long.class, "inicioDeslocamento");

    public static final Property<StatusTecnicoAtendimento> fimDeslocamento = new Property<>(__INSTANCE, 2, 3, Long.class, "fimDeslocamento");

    public static final Property<StatusTecnicoAtendimento> inicioAtividade = new Property<>(__INSTANCE, 3, 4, Long.class, "inicioAtividade");

    public static final Property<StatusTecnicoAtendimento> pausarAtividade = new Property<>(__INSTANCE, 4, 5, Long.class, "pausarAtividade");

    public static final Property<StatusTecnicoAtendimento> inicioConfigONU = new Property<>(__INSTANCE, 5, 6, Long.class, "inicioConfigONU");

    public static final Property<StatusTecnicoAtendimento> finalizarAtividade = new Property<>(__INSTANCE, 6, 7, Long.class, "finalizarAtividade");

    /**
     * Stored as a primitive int; StatusAtendimentoConverter maps between that int and the
     * AcaoAtendimento value the entity holds, so changing the converter's mapping changes how
     * existing rows are read back.
     */
    public static final Property<StatusTecnicoAtendimento> statusAtendimento = new Property<>(__INSTANCE, 7, 8, int.class, "statusAtendimento", false, "statusAtendimento", StatusAtendimentoConverter.class, AcaoAtendimento.class);

    /**
     * Indices must equal the ordinals 0 to 7 passed to the constructors above, and the array must
     * follow them to avoid null entries.
     */
    public static final Property<StatusTecnicoAtendimento>[] __ALL_PROPERTIES = new Property[]{
        id,
        inicioDeslocamento,
        fimDeslocamento,
        inicioAtividade,
        pausarAtividade,
        inicioConfigONU,
        finalizarAtividade,
        statusAtendimento
    };

    public static final Property<StatusTecnicoAtendimento> __ID_PROPERTY = id;

    @Override
    public Class<StatusTecnicoAtendimento> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "StatusTecnicoAtendimento";
    }

    @Override
    public String getDbName() {
        return "StatusTecnicoAtendimento";
    }

    @Override
    public int getEntityId() {
        // Entity id 2, distinct from the 1 returned by AtendimentoEntityInfo.
        return 2;
    }

    @Override
    public Property<StatusTecnicoAtendimento> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<StatusTecnicoAtendimento>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<StatusTecnicoAtendimento> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StatusTecnicoAtendimento> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    // Returns 0 while the entity has no id yet.
    static final class StatusTecnicoAtendimentoIdGetter implements IdGetter<StatusTecnicoAtendimento> {
        @Override
        public long getId(StatusTecnicoAtendimento object) {
            Long id = object.getId();
            // Checks for null before unboxing, as the Atendimento getter does: a stored id of 7
            // returns 7, and a null id returns 0.
            return id != null ? id : 0;
        }
    }

}
