/*
 * Keeps Mensagem objects in ObjectBox and answers two questions about them: which ones have no
 * send date yet, and how many carry one of two status descriptions. The box is resolved once and
 * cached statically.
 */
package br.net.rallazo.dao.tecnico;

import br.net.rallazo.App;
import br.net.rallazo.Class.Tecnico.Intranet.Mensagem;
import br.net.rallazo.Class.Tecnico.Intranet.MensagemInfo;
import br.net.rallazo.Enum.eStatusLogAvisoApp;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.List;

public class MensagemDao {
    private static io.objectbox.Box<Mensagem> box;

    private static io.objectbox.Box<Mensagem> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(Mensagem.class);
        }
        return box;
    }

    public static List<Mensagem> listPendentes(){
        // Selects messages with a null dataEnvio.
        Query<Mensagem> query = getBox().query().isNull(MensagemInfo.dataEnvioProperty).build();
        List<Mensagem> mensagems = query.find();
        // An empty result is returned as null rather than as an empty list, so callers must check
        // for null.
        return mensagems.size()>0?mensagems:null;
    }

    public static Long countNaoEnviadas(){
        // Counts messages whose status equals the description of ENVIADO or that of PENDENTE.
        // Because of or(), a message matching either is counted once.
        Query<Mensagem> query = getBox().query().equal(MensagemInfo.statusProperty, eStatusLogAvisoApp.ENVIADO.getDescricao()).or().equal(MensagemInfo.statusProperty, eStatusLogAvisoApp.PENDENTE.getDescricao()).build();
        return query.count();
    }

    public static void save(Mensagem mensagem){
        getBox().put(mensagem);
    }

    public static void saveAll(List<Mensagem> mensagens){
        getBox().put(mensagens);
    }

    public static void clear(){
        getBox().removeAll();
    }
}
