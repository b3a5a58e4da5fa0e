/*
 * Describes the Location entity to ObjectBox: its class, names and entity id, and its six
 * properties with their ordinal and id. It also says which property is the id, how to read an id
 * and which factory makes cursors. LocationCursor reads these property ids when writing, so both
 * must stay in step.
 */
package br.net.rallazo.Class.Tecnico;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox properties of the {@link Location} entity.
 */
public final class LocationEntityInfo implements EntityInfo<Location> {
    public static final Class<Location> entityClass = Location.class;

    public static final CursorFactory<Location> cursorFactory = new LocationCursor.LocationCursorFactory();

    static final LocationIdGetter idGetter = new LocationIdGetter();
    /**
     * instance is created before the Property fields below because each of them passes instance to
     * its constructor; declared after them, they would get null.
     */
    public static final LocationEntityInfo instance = new LocationEntityInfo();

    /**
     * Arguments are ordinal, property id, type and name; the extra true and "id" mark this as the
     * id property and give its stored name.
     */
    public static final Property<Location> id = new Property<>(instance, 0, 1, Long.class, "id", true, "id");
    public static final Property<Location> latitude = new Property<>(instance, 1, 2, String.class, "latitude");
    public static final Property<Location> longitude = new Property<>(instance, 2, 3, String.class, "longitude");
    public static final Property<Location> idTecnico = new Property<>(instance, 3, 4, Long.class, "idTecnico");
    public static final Property<Location> data = new Property<>(instance, 4, 5, Long.class, "data");
    public static final Property<Location> lock = new Property<>(instance, 5, 6, Boolean.class, "lock");
    
    public static final Property<Location>[] allProperties = new Property[]{
            id,
            latitude,
            longitude,
            idTecnico,
            data,
            lock
    };

    public static final Property<Location> idProperty = id;

    @Override
    public Class<Location> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Location";
    }

    @Override
    public String getDbName() {
        return "Location";
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public Property<Location> getIdProperty() {
        return idProperty;
    }

    @Override
    public Property<Location>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Location> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Location> getCursorFactory() {
        return cursorFactory;
    }

    static final class LocationIdGetter implements IdGetter<Location> {
        @Override
        public long getId(Location object) {
            Long id = object.getId();
            // A null id is reported as 0 instead of failing on unboxing.
            return id != null ? id : 0;
        }
    }

}
