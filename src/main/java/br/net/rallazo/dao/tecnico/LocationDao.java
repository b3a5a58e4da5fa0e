/*
 * Buffers Location records for technicians in ObjectBox, reads the unlocked ones in batches and
 * saves or deletes lists of them.
 */
package br.net.rallazo.dao.tecnico;

import br.net.rallazo.App;
import br.net.rallazo.Class.Tecnico.Location;
import br.net.rallazo.Class.Tecnico.LocationEntityInfo;

import io.objectbox.BoxStore;

import java.util.List;

public class LocationDao {
    private static io.objectbox.Box<Location> box;

    private static io.objectbox.Box<Location> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(Location.class);
        }
        return box;
    }

    public static List<Location> listByTecnico(Long idTecnico){
        try {
            // Returns at most 300 of this technician's records whose lock flag is false, starting
            // at offset 0. On any query error it prints the trace and returns null, so callers
            // must handle null as well as an empty list.
            return getBox().query().equal(LocationEntityInfo.idTecnico,idTecnico).and().equal(LocationEntityInfo.lock,false).build().find(0,300);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void save(Location location){
        getBox().put(location);
    }

    public static void saveAll(List<Location> locations){
        getBox().put(locations);
    }

    public static void removeAll(List<Location> locations){
        // Removes exactly the given objects, matched by their ids.
        getBox().remove(locations);
    }

}
