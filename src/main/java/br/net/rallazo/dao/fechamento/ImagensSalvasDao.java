/*
 * Keeps ImagensSalvas records in the local ObjectBox store, looked up by order code and saved,
 * removed or wiped through a lazily cached box.
 */
package br.net.rallazo.dao.fechamento;

import br.net.rallazo.App;
import br.net.rallazo.Class.Fechamento.Imagem.ImagensSalvas;
import br.net.rallazo.Class.Fechamento.Imagem.ImagensSalvasInfo;

import io.objectbox.BoxStore;

public class ImagensSalvasDao {
    private static io.objectbox.Box<ImagensSalvas> box;

    private static io.objectbox.Box<ImagensSalvas> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(ImagensSalvas.class);
        }
        return box;
    }

    public static ImagensSalvas findById(Long codAtendimento){
        try {
            // Returns null when no record has this order code or when the query fails, for example
            // because findUnique found duplicates. In the failure case the stack trace is printed.
            return getBox().query().equal(ImagensSalvasInfo.codAtendimentoProperty,codAtendimento).build().findUnique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void save(ImagensSalvas imagensSalvas){
        getBox().put(imagensSalvas);
    }

    public static void removeById(Long codigo){
        getBox().remove(codigo);
    }
    public static void clear(){
        // Wipes every stored ImagensSalvas record.
        getBox().removeAll();
    }
}
