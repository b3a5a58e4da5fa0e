package br.net.rallazo.dao.estoque;

import br.net.rallazo.App;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo;

import io.objectbox.BoxStore;
import io.objectbox.Box;

import java.util.List;

public class EquipamentoDao {
    private static Box<Equipamento> box;

    private static Box<Equipamento> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(Equipamento.class);
        }
        return box;
    }

    public static List<Equipamento> listByCodProdutos(long[] codProdutos){
        return getBox().query().t(EquipamentoInfo.codProdutoProperty,codProdutos).build().q();
    }
    public static List<Equipamento> listByCodTecnico(Long codTecnico){
        return getBox().query().n(EquipamentoInfo.codTecnicoProperty,codTecnico).build().q();
    }

    public static List<Equipamento> listByTecnicoFilial(Long codTecnico, Long idFilial, Void unused) {
        return getBox().query().n(EquipamentoInfo.codTecnicoProperty,codTecnico).a().n(EquipamentoInfo.idFilialProperty,idFilial).build().q();
    }

    public static List<Equipamento> listByTecnicoOrdenado(Long codTecnico){
        return getBox().query().n(EquipamentoInfo.codTecnicoProperty,codTecnico).a().N(EquipamentoInfo.macProperty).a().L(EquipamentoInfo.macProperty,"").a().s(EquipamentoInfo.devolvidoProperty,false).build().q();
    }

    public static List<Equipamento> listByTecnicoFilialOrdenado(Long codTecnico,Long idFilial){
        return getBox().query().n(EquipamentoInfo.codTecnicoProperty,codTecnico).a().N(EquipamentoInfo.macProperty).a().L(EquipamentoInfo.macProperty,"").a().n(EquipamentoInfo.idFilialProperty,idFilial).a().s(EquipamentoInfo.devolvidoProperty,false).build().q();
    }


    public static Equipamento findByProdutoTecnico(Long codTecnico,Long codProduto){
        return getBox().query()
                .n(EquipamentoInfo.codProdutoProperty, codProduto).a()
                .n(EquipamentoInfo.codTecnicoProperty, codTecnico).a()
                .s(EquipamentoInfo.devolvidoProperty,false)
                .build()
                .t();
    }

    public static void save(List<Equipamento> equipamentos){
        getBox().j(equipamentos);
    }

    public static void clear(){
        getBox().r();
    }
}
