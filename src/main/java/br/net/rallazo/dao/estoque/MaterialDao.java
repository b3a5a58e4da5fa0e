/*
 * Static access to Material objects in the local ObjectBox store, through a box fetched lazily and
 * cached the same way as in the other DAOs. The three list queries catch any exception, print its
 * stack trace and return a new empty list, so callers always get a non-null list. save and clear
 * let exceptions propagate.
 */
package br.net.rallazo.dao.estoque;

import br.net.rallazo.App;
import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.Class.Estoque.Material.MaterialInfo;

import io.objectbox.BoxStore;
import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class MaterialDao {
    private static Box<Material> box;

    /**
     * Fetches the box once from App.getBoxStore() and reuses it for every later call.
     */
    private static Box<Material> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(Material.class);
        }
        return box;
    }

    public static void save(List<Material> materiais){
        getBox().put(materiais);
    }

    public static List<Material> listByCodTecnico(Long codTecnico){
        try {
            return getBox().query().equal(MaterialInfo.codTecnicoProperty,codTecnico).build().find();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    public static List<Material> listByTecnicoFilial(Long codTecnico, Long idFilial) {
        try {
            return getBox().query().equal(MaterialInfo.codTecnicoProperty,codTecnico).and().equal(MaterialInfo.idFilialProperty,idFilial).build().find();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static List<Material> listByCodigos(long[] codMateriais){
        try {
            // Returns the materials whose material code is in codMateriais, regardless of
            // technician.
            return getBox().query().in(MaterialInfo.codMaterialProperty,codMateriais).build().find();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static void clear(){
        // Deletes all stored materials, for every technician.
        getBox().removeAll();
    }

}
