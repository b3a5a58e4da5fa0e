/*
 * Looks up and stores StatusTecnicoAtendimento records in an ObjectBox box that is created on
 * first use and then reused. Lookups go by the entity's internal id, and a failed lookup is
 * printed and returns null.
 */
package br.net.rallazo.cache.atendimento;

import br.net.rallazo.App;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimentoEntityInfo;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public class StatusTecnicoCache {

    private static Box<StatusTecnicoAtendimento> box;

    private static Box<StatusTecnicoAtendimento> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(StatusTecnicoAtendimento.class);
        }

        return box;
    }

    public static StatusTecnicoAtendimento findById(Long id) {
        try {
            // Matches on the ObjectBox id property; no match, or an exception from findUnique,
            // both give null.
            return getBox().query().equal(StatusTecnicoAtendimentoEntityInfo.__ID_PROPERTY, id).build().findUnique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void save(StatusTecnicoAtendimento statusTecnicoAtendimento) {
        getBox().put(statusTecnicoAtendimento);
    }

    public static void clearAll() {
        getBox().removeAll();
    }
}
