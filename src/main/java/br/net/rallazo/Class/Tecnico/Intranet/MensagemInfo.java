/*
 * Describes the Mensagem entity to ObjectBox: its class, its names, entity id 9, the seven
 * properties and the key property. It also exposes the id getter and cursor factory that
 * MensagemCursor relies on. Everything is held in static fields that are built once when the class
 * loads.
 */
package br.net.rallazo.Class.Tecnico.Intranet;

import br.net.rallazo.Class.Converter.StatusAvisoAppTecnicoConverter;
import br.net.rallazo.Enum.eStatusLogAvisoApp;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MensagemInfo implements EntityInfo<Mensagem> {
    public static final Class<Mensagem> entityClass = Mensagem.class;

    /**
     * The factory and the id getter are created before info because later static fields and
     * MensagemCursor read them.
     */
    public static final CursorFactory<Mensagem> cursorFactory = new MensagemCursor.MensagemCursorFactory();

    static final MensagemIdGetter idGetter = new MensagemIdGetter();


    /**
     * info has to be declared before the properties, because each Property takes it as its owner;
     * moving it lower would hand them null.
     */
    public static final MensagemInfo info = new MensagemInfo();
    /**
     * The arguments are owner, ordinal 0 to 6, property id 1 to 7, type and name. The key property
     * adds an id flag and a database name.
     */
    public static final Property<Mensagem> idLogProperty = new Property<>(info, 0, 1, Long.class, "IDLogAvisoApp", true, "IDLogAvisoApp");
    /**
     * The status property is declared as String in the database and carries the converter and enum
     * class used to translate it back to eStatusLogAvisoApp.
     */
    public static final Property<Mensagem> statusProperty = new Property<>(info, 1, 2, String.class, "status", false, "status", StatusAvisoAppTecnicoConverter.class, eStatusLogAvisoApp.class);
    public static final Property<Mensagem> dataEnvioProperty = new Property<>(info, 2, 3, Long.class, "dataEnvio");
    public static final Property<Mensagem> mensagemProperty = new Property<>(info, 3, 4, String.class, "mensagem");
    public static final Property<Mensagem> tituloProperty = new Property<>(info, 4, 5, String.class, "titulo");
    public static final Property<Mensagem> descricaoProperty = new Property<>(info, 5, 6, String.class,"Descricao");
    public static final Property<Mensagem> idTecnicoProperty = new Property<>(info, 6, 7, Long.class,"idTecnico");

    /**
     * The array order follows the ordinals 0 to 6, so allProperties[n] has ordinal n.
     */
    public static final Property<Mensagem>[] allProperties = new Property[]{
            idLogProperty,
            statusProperty,
            dataEnvioProperty,
            mensagemProperty,
            tituloProperty,
            descricaoProperty,
            idTecnicoProperty,
    };

    public static final Property<Mensagem> idProperty = idLogProperty;

    @Override
    public Class<Mensagem> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Mensagem";
    }

    @Override
    public String getDbName() {
        return "Mensagem";
    }

    @Override
    public int getEntityId() {
        // This fixed entity id identifies Mensagem in the store model and must stay unique among
        // the entities.
        return 9;
    }

    @Override
    public Property<Mensagem> getIdProperty() {
        return idProperty;
    }

    @Override
    public Property<Mensagem>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Mensagem> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Mensagem> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Used by MensagemCursor.getId; a null key becomes 0, which marks the object as not yet
     * stored.
     */
    static final class MensagemIdGetter implements IdGetter<Mensagem> {
        @Override
        public long getId(Mensagem object) {
            Long id = object.getIDLogAvisoApp();
            return id != null ? id : 0;
        }
    }

}
