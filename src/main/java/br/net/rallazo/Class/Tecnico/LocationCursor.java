/*
 * Writes Location entities into the ObjectBox store. put reads each property and marks null ones
 * so they are skipped. It then hands all values to a single native collect call and writes the id
 * the store returns back onto the entity. Property ids and the id getter come from
 * LocationEntityInfo, and LocationCursorFactory builds cursors for it.
 */
package br.net.rallazo.Class.Tecnico;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes {@link Location} entities.
 */
public final class LocationCursor extends Cursor<Location> {
    private static final LocationEntityInfo.LocationIdGetter idGetter = LocationEntityInfo.idGetter;

    /**
     * Property ids are read once from LocationEntityInfo, so they must match its Property
     * declarations.
     */
    private final static int latitudeId = LocationEntityInfo.latitude.id;
    private final static int longitudeId = LocationEntityInfo.longitude.id;
    private final static int idTecnicoId = LocationEntityInfo.idTecnico.id;
    private final static int dataId = LocationEntityInfo.data.id;
    private final static int lockId = LocationEntityInfo.lock.id;

    public LocationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocationEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(Location entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(Location entity) {
        Long id = entity.getId();

        // A property id of 0 tells the native layer to skip a null value
        String latitude = entity.getLatitude();
        int __id1 = latitude != null ? latitudeId : 0;
        String longitude = entity.getLongitude();
        int __id2 = longitude != null ? longitudeId : 0;
        Long idTecnico = entity.getIdTecnico();
        int __id3 = idTecnico != null ? idTecnicoId : 0;
        Long data = entity.getData();
        int __id4 = data != null ? dataId : 0;
        Boolean lock = entity.getLock();
        int __id5 = lock != null ? lockId : 0;

        // Slots Location does not use get id 0 with null or 0 values; lock is sent as 1 or 0, and
        // a null id goes in as 0.
        long __assignedId = collect313311(this.cursor, id != null ? id : 0, 3, __id1, latitude, __id2, longitude, 0, null, 0, null, __id3, __id3 != 0 ? idTecnico : 0, __id4, __id4 != 0 ? data : 0, __id5, __id5 != 0 && lock ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id chosen by the store is copied back, so the entity and the stored row share it.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class LocationCursorFactory implements CursorFactory<Location> {
        @Override
        public Cursor<Location> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LocationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
