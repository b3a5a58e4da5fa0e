/*
 * Persists Etapas records in ObjectBox through a box resolved once from App.getBoxStore() and
 * cached statically, with lookup, save and delete by id.
 */
package br.net.rallazo.dao.fechamento;

import br.net.rallazo.App;
import br.net.rallazo.Class.Fechamento.Etapas;
import br.net.rallazo.Class.Fechamento.EtapasEntityInfo;

import io.objectbox.BoxStore;

public class EtapasDao {
    private static io.objectbox.Box<Etapas> box;

    private static io.objectbox.Box<Etapas> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(Etapas.class);
        }
        return box;
    }

    public static Etapas findById(Long id){
        try{
            // Queries on the id property. An error, including findUnique finding more than one
            // match, is printed and turned into null, the same result as no match.
            return getBox().query().equal(EtapasEntityInfo.idProperty,id).build().findUnique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void save(Etapas etapas){
        getBox().put(etapas);
    }

    public static void removeById(Long id){
        getBox().remove(id);
    }

    public static void clear(){
        getBox().removeAll();
    }
}
