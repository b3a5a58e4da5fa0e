package br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra;

import android.app.Dialog;

import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;

/**
 * The address change of the other technologies: the steps of FechTransfEndFibraActivity, with
 * the callbacks that the shared closing parts use under their own names.
 */
public abstract class FechTransfEndOutraTecnologiaActivity extends FechTransfEndFibraActivity {

    public PatrimonioTecnico getEquipamentosModel() {
        return new PatrimonioTecnico(getAdapterEquipamentosTecnico().getItems());
    }

    public void selecionaEquipamento(Equipamento equipamento) {
        setEquipamentoTecnicoSelecionado(equipamento);
    }

    public Dialog getLoadingDialog() {
        return getDialogAtualizando();
    }

    public Integer getCobrancaPosition() {
        return getCobrancaAnterior();
    }

    public void setCobrancaPosition(int position) {
        setCobrancaAnterior(position);
    }

    public void onCobrancaChanged() {
        salvaDadosFechamento();
    }
}
