/*
 * Keeps AtivarPlano records in an ObjectBox box that is obtained lazily from App's BoxStore and
 * then reused. Records can be read, stored and removed by id, or all of them can be cleared.
 */
package br.net.rallazo.cache.ativacao;

import br.net.rallazo.App;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlano;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlanoDescriptor;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public class AtivarPlanoCache {

    private static Box<AtivarPlano> box;

    private static Box<AtivarPlano> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(AtivarPlano.class);
        }

        return box;
    }

    public static AtivarPlano findById(Long id) {
        try {
            // Unlike the other caches, this uses findFirst to read the result and drops exceptions
            // silently, returning null.
            return getBox().query().equal(AtivarPlanoDescriptor.idProperty, id).build().findFirst();
        } catch (Exception e) {
            return null;
        }
    }

    public static void save(AtivarPlano ativarPlano) {
        getBox().put(ativarPlano);
    }

    public static void removeById(Long codAtivarPlano) {
        // The Long is unboxed to the box's long id, so a null argument throws
        // NullPointerException; an id with no record is ignored.
        getBox().remove(codAtivarPlano);
    }

    public static void clearAll() {
        getBox().removeAll();
    }
}
