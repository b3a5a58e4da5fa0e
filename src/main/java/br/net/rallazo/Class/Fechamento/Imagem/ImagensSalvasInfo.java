/*
 * Describes ImagensSalvas to ObjectBox: its entity name and id, its three properties, which of
 * them is the id, how to read an id and how to create a cursor. The static block builds the
 * factory, the id getter and the instance before any Property, because each Property takes the
 * instance.
 */
package br.net.rallazo.Class.Fechamento.Imagem;

import br.net.rallazo.Class.Converter.Fechamento.CaminhoImagensAtendimentoConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class ImagensSalvasInfo implements EntityInfo<ImagensSalvas> {
    public static final Class<ImagensSalvas> entityClass = ImagensSalvas.class;
    public static final CursorFactory<ImagensSalvas> cursorFactory;
    static final ImagensSalvasIdGetter idGetter;
    public static final ImagensSalvasInfo instance;
    public static final Property<ImagensSalvas> codAtendimentoProperty;
    public static final Property<ImagensSalvas> caminhoAssinaturaProperty;
    public static final Property<ImagensSalvas> caminhoImagensProperty;
    public static final Property<ImagensSalvas>[] allProperties;
    public static final Property<ImagensSalvas> idProperty;

    static {
        // The order matters here: instance must exist before the Property constructors below read
        // it, and idProperty can only be set after codAtendimentoProperty.
        cursorFactory = new ImagensSalvasCursor.Factory();
        idGetter = new ImagensSalvasIdGetter();
        instance = new ImagensSalvasInfo();
        // The arguments are ordinal 0, property id 1, type Long, the name, the id flag true and
        // the database name. ImagensSalvasCursor passes this value as the collect key, not under
        // its property id.
        codAtendimentoProperty = new Property<ImagensSalvas>(instance, 0, 1, Long.class, "codAtendimento", true, "codAtendimento");
        caminhoAssinaturaProperty = new Property<ImagensSalvas>(instance, 1, 2, String.class, "caminhoAssinatura");
        // The image list is stored as a string through the converter
        caminhoImagensProperty = new Property<ImagensSalvas>(instance, 2, 3, String.class, "caminhoImagensAtendimento", false, "caminhoImagensAtendimento", CaminhoImagensAtendimentoConverter.class, List.class);
        // The array order follows the ordinals 0, 1 and 2.
        allProperties = new Property[]{codAtendimentoProperty, caminhoAssinaturaProperty, caminhoImagensProperty};
        idProperty = codAtendimentoProperty;
    }

    @Override
    public Class<ImagensSalvas> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "ImagensSalvas";
    }

    @Override
    public String getDbName() {
        return "ImagensSalvas";
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    @Override
    public Property<ImagensSalvas> getIdProperty() {
        return idProperty;
    }

    @Override
    public Property<ImagensSalvas>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<ImagensSalvas> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<ImagensSalvas> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Returns 0 for a null codAtendimento, the same value put passes when the id is missing.
     */
    static final class ImagensSalvasIdGetter implements IdGetter<ImagensSalvas> {
        public long getId(ImagensSalvas object) {
            Long id = object.getCodAtendimento();
            return id != null ? id : 0L;
        }
    }
}
