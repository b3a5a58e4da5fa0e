/*
 * Stores DadosFechamento records in ObjectBox and looks them up by order code, through a lazily
 * cached box. Lookups swallow errors and return null, while writes and deletes do not catch.
 */
package br.net.rallazo.dao.fechamento;

import br.net.rallazo.App;
import br.net.rallazo.Class.Fechamento.DadosFechamento;
import br.net.rallazo.Class.Fechamento.DadosFechamentoEntityInfo;

import io.objectbox.BoxStore;

public class DadosFechamentoDao {
    private static io.objectbox.Box<DadosFechamento> box;

    private static io.objectbox.Box<DadosFechamento> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(DadosFechamento.class);
        }
        return box;
    }

    public static DadosFechamento findById(Long codAtendimento){
        try {
            // findUnique yields null when nothing matches and throws when more than one record
            // shares the code. That exception is caught here and also becomes a null result.
            return getBox().query().equal(DadosFechamentoEntityInfo.codAtendimentoProperty,codAtendimento).build().findUnique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public static void removeById(Long codAtendimento){
        getBox().remove(codAtendimento);
    }

    public static void save(DadosFechamento dadosFechamento){
        getBox().put(dadosFechamento);
    }

    public static void clear(){
        getBox().removeAll();
    }
}
