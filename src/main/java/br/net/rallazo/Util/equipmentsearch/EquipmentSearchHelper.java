/*
 * Looks up one equipment item by a text fragment inside one of twenty activity types and hands the
 * match back to that same activity. findEquipmentByMac gets the activity's equipment list through
 * loadEquipments and scans it for the first item whose text contains the fragment. On a match it
 * calls selectEquipment and then notifyEquipmentAdded on the same context. All three private
 * methods branch on the runtime type of the Context with matching instanceof chains, so the list,
 * the selection and the add event reach the same activity. Any other context yields an empty list
 * and a not-found toast.
 */
package br.net.rallazo.Util.equipmentsearch;

import android.content.Context;
import android.widget.Toast;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Interligacao.FechInstInterligActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Locacao.FechInstLocaActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.PontoUltra.FechInstPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Telefone.FechInstTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraFibraActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Outros.FechMigraOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Radio.FechMigraRadioActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Telefonia.FechMigraTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Interligacao.FechSupInterligActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Locacao.FechSupLocaActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.PontoUltra.FechSupPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Radio.FechSupRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Telefone.FechSupTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Outros.FechTransfEndOutrosActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Radio.FechTransfEndRadioActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Telefone.FechTransfEndTelefoneActivity;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods and keeps no state; each call reads what it needs from the Context
 * passed in.
 */
public class EquipmentSearchHelper {

    /**
     * Matching is a case-insensitive substring test on each item's toString, not an equality test
     * on a field. For example, mac "AB:CD" becomes "ab:cd" and matches an item whose text is "onu
     * ab:cd:ef". The loop stops at the first hit, so when two items contain the fragment, the one
     * earlier in the list is chosen.
     */
    public static void findEquipmentByMac(Context context, String mac) {
        // Stays false when the list is empty or nothing matches, which is the only case that shows
        // the toast.
        boolean equipamentoSelecionado = false;
        // The list is fetched again on every call rather than held, so each search reads whatever
        // the activity's getter returns at that moment.
        List<Equipamento> equipamentos = loadEquipments(context);
        for (Equipamento equipamento : equipamentos) {
            // mac is only lowercased inside the loop, so a null mac throws here only when the list
            // has at least one item; with an empty list the method just shows the toast.
            if (equipamento.toString().toLowerCase().contains(mac.toLowerCase())) {
                equipamentoSelecionado = true;
                // The selection is stored first; the add event below runs only after the selection
                // call has returned on the same activity.
                selectEquipment(context, equipamento);
                notifyEquipmentAdded(context);
                // Leaving here means at most one item is selected and the event fires at most once
                // per call.
                break;
            }
        }
        if (!equipamentoSelecionado) {
            // Shown with LENGTH_LONG whenever no item matched, including when the context is not
            // one of the handled activity types.
            Toast.makeText(context, "Equipamento não encontrado, tente novamente!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Five types hand back an adapter's getItems: FechInstRadioActivity and the four Fibra
     * activities, each through its own adapter getter. The other fifteen return
     * getEquipamentosModel().getEquipamentos().
     */
    private static List<Equipamento> loadEquipments(Context context) {
        // Branches are tested top to bottom and the first instanceof that holds wins, so a context
        // matching two listed types takes the earlier branch; selectEquipment and
        // notifyEquipmentAdded test the types in the same order.
        if (context instanceof FechInstRadioActivity) {
            return ((FechInstRadioActivity) context).getEquipamentosAdapter().getItems();
        } else if (context instanceof FechInstTelefoneActivity) {
            return ((FechInstTelefoneActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechInstLocaActivity) {
            return ((FechInstLocaActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechInstInterligActivity) {
            return ((FechInstInterligActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechInstPontoUltraActivity) {
            return ((FechInstPontoUltraActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechInstFibraActivity) {
            return ((FechInstFibraActivity) context).getAdapterEquipamentos().getItems();
        } else if (context instanceof FechMigraRadioActivity) {
            return ((FechMigraRadioActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechMigraOutrosActivity) {
            return ((FechMigraOutrosActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechMigraTelefoneActivity) {
            return ((FechMigraTelefoneActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechMigraFibraActivity) {
            return ((FechMigraFibraActivity) context).getAdapterEquipamentoAutoComplete().getItems();
        } else if (context instanceof FechSupRadioActivity) {
            return ((FechSupRadioActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechSupInterligActivity) {
            return ((FechSupInterligActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechSupLocaActivity) {
            return ((FechSupLocaActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechSupTelefoneActivity) {
            return ((FechSupTelefoneActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechSupPontoUltraActivity) {
            return ((FechSupPontoUltraActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechSupFibraActivity) {
            return ((FechSupFibraActivity) context).getAdapterEquipamentoAutoComplete().getItems();
        } else if (context instanceof FechTransfEndRadioActivity) {
            return ((FechTransfEndRadioActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechTransfEndTelefoneActivity) {
            return ((FechTransfEndTelefoneActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechTransfEndOutrosActivity) {
            return ((FechTransfEndOutrosActivity) context).getEquipamentosModel().getEquipamentos();
        } else if (context instanceof FechTransfEndFibraActivity) {
            // This type reads its technician adapter here and is paired with
            // setEquipamentoTecnicoSelecionado in selectEquipment.
            return ((FechTransfEndFibraActivity) context).getAdapterEquipamentosTecnico().getItems();
        }
        // Fallback for any other context: an empty list, which makes findEquipmentByMac skip its
        // loop and show the not-found toast instead of failing.
        return new ArrayList<>();
    }

    /**
     * Covers the same twenty types in the same order as loadEquipments, so the item goes back to
     * the activity whose list produced it. Four types take it through setEquipamentoSelecionado,
     * one through setEquipamentoTecnicoSelecionado and the other fifteen through
     * selecionaEquipamento. An unlisted context is ignored here, though findEquipmentByMac never
     * reaches this method for one.
     */
    private static void selectEquipment(Context context, Equipamento equipamento) {
        if (context instanceof FechInstRadioActivity) {
            ((FechInstRadioActivity) context).setEquipamentoSelecionado(equipamento);
        } else if (context instanceof FechInstTelefoneActivity) {
            ((FechInstTelefoneActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechInstLocaActivity) {
            ((FechInstLocaActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechInstInterligActivity) {
            ((FechInstInterligActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechInstPontoUltraActivity) {
            ((FechInstPontoUltraActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechInstFibraActivity) {
            ((FechInstFibraActivity) context).setEquipamentoSelecionado(equipamento);
        } else if (context instanceof FechMigraRadioActivity) {
            ((FechMigraRadioActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechMigraOutrosActivity) {
            ((FechMigraOutrosActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechMigraTelefoneActivity) {
            ((FechMigraTelefoneActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechMigraFibraActivity) {
            ((FechMigraFibraActivity) context).setEquipamentoSelecionado(equipamento);
        } else if (context instanceof FechSupRadioActivity) {
            ((FechSupRadioActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechSupInterligActivity) {
            ((FechSupInterligActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechSupLocaActivity) {
            ((FechSupLocaActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechSupTelefoneActivity) {
            ((FechSupTelefoneActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechSupPontoUltraActivity) {
            ((FechSupPontoUltraActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).setEquipamentoSelecionado(equipamento);
        } else if (context instanceof FechTransfEndRadioActivity) {
            ((FechTransfEndRadioActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechTransfEndTelefoneActivity) {
            ((FechTransfEndTelefoneActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechTransfEndOutrosActivity) {
            ((FechTransfEndOutrosActivity) context).selecionaEquipamento(equipamento);
        } else if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).setEquipamentoTecnicoSelecionado(equipamento);
        }
    }

    /**
     * Calls adicionaEquipamentoEvent on whichever of the twenty types the context is, through a
     * separate cast per type. A new activity therefore needs a branch in all three methods. One
     * present only in loadEquipments would get a match but no selection and no event.
     */
    private static void notifyEquipmentAdded(Context context) {
        if (context instanceof FechInstRadioActivity) {
            ((FechInstRadioActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechInstTelefoneActivity) {
            ((FechInstTelefoneActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechInstLocaActivity) {
            ((FechInstLocaActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechInstInterligActivity) {
            ((FechInstInterligActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechInstPontoUltraActivity) {
            ((FechInstPontoUltraActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechInstFibraActivity) {
            ((FechInstFibraActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechMigraRadioActivity) {
            ((FechMigraRadioActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechMigraOutrosActivity) {
            ((FechMigraOutrosActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechMigraTelefoneActivity) {
            ((FechMigraTelefoneActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechMigraFibraActivity) {
            ((FechMigraFibraActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechSupRadioActivity) {
            ((FechSupRadioActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechSupInterligActivity) {
            ((FechSupInterligActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechSupLocaActivity) {
            ((FechSupLocaActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechSupTelefoneActivity) {
            ((FechSupTelefoneActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechSupPontoUltraActivity) {
            ((FechSupPontoUltraActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechTransfEndRadioActivity) {
            ((FechTransfEndRadioActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechTransfEndTelefoneActivity) {
            ((FechTransfEndTelefoneActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechTransfEndOutrosActivity) {
            ((FechTransfEndOutrosActivity) context).adicionaEquipamentoEvent();
        } else if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).adicionaEquipamentoEvent();
        }
    }
}
