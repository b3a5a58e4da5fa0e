/*
 * Static query and storage helpers for Equipamento objects held in the local ObjectBox store.
 * Every method goes through getBox(), which resolves the box from App.getBoxStore() on first use
 * and keeps it in a static field shared by all calls. The queries filter by technician, branch,
 * product code, MAC presence and the returned flag. The sync code uses save and clear to replace
 * the whole set.
 */
package br.net.rallazo.dao.estoque;

import br.net.rallazo.App;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo;

import io.objectbox.BoxStore;
import io.objectbox.Box;

import java.util.List;

public class EquipamentoDao {
    private static Box<Equipamento> box;

    /**
     * Resolves the box once and reuses the cached field on later calls, so App.getBoxStore() must
     * already be usable at the first call.
     */
    private static Box<Equipamento> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(Equipamento.class);
        }
        return box;
    }

    public static List<Equipamento> listByCodProdutos(long[] codProdutos){
        // Returns every equipment whose product code appears in codProdutos, for any technician.
        return getBox().query().in(EquipamentoInfo.codProdutoProperty,codProdutos).build().find();
    }
    public static List<Equipamento> listByCodTecnico(Long codTecnico){
        return getBox().query().equal(EquipamentoInfo.codTecnicoProperty,codTecnico).build().find();
    }

    public static List<Equipamento> listByTecnicoFilial(Long codTecnico, Long idFilial, Void unused) {
        return getBox().query().equal(EquipamentoInfo.codTecnicoProperty,codTecnico).and().equal(EquipamentoInfo.idFilialProperty,idFilial).build().find();
    }

    public static List<Equipamento> listByTecnicoOrdenado(Long codTecnico){
        // Keeps only this technician's items that have a non-null, non-empty MAC and are not
        // returned. No sort order is set on the query, so results follow the store's default
        // order.
        return getBox().query().equal(EquipamentoInfo.codTecnicoProperty,codTecnico).and().notNull(EquipamentoInfo.macProperty).and().notEqual(EquipamentoInfo.macProperty,"").and().equal(EquipamentoInfo.devolvidoProperty,false).build().find();
    }

    public static List<Equipamento> listByTecnicoFilialOrdenado(Long codTecnico,Long idFilial){
        // Same filter as listByTecnicoOrdenado, plus the branch id.
        return getBox().query().equal(EquipamentoInfo.codTecnicoProperty,codTecnico).and().notNull(EquipamentoInfo.macProperty).and().notEqual(EquipamentoInfo.macProperty,"").and().equal(EquipamentoInfo.idFilialProperty,idFilial).and().equal(EquipamentoInfo.devolvidoProperty,false).build().find();
    }


    public static Equipamento findByProdutoTecnico(Long codTecnico,Long codProduto){
        // findFirst returns null when no unreturned item matches this product and technician. When
        // several match, the one returned is whichever the store yields first.
        return getBox().query()
                .equal(EquipamentoInfo.codProdutoProperty, codProduto).and()
                .equal(EquipamentoInfo.codTecnicoProperty, codTecnico).and()
                .equal(EquipamentoInfo.devolvidoProperty,false)
                .build()
                .findFirst();
    }

    public static void save(List<Equipamento> equipamentos){
        // put inserts new items and overwrites existing ones with the same id.
        getBox().put(equipamentos);
    }

    public static void clear(){
        // Removes every equipment in the box, for all technicians, not only the current one.
        getBox().removeAll();
    }
}
