/*
 * Lists the selected gateway's interfaces in a single-choice dialog that opens with the screen's
 * current interface checked. On confirm, the checked interface is stored on the screen first, and
 * then the screen is asked to confirm it.
 */
package br.net.rallazo.Util.dialogs;

import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Class.Fechamento.wifi.AccessPoint;
import br.net.rallazo.tecnico.online1.R;

/**
 * The interface picker of the radio closing: one choice among the chosen gateway's interfaces.
 */
public class SelecaoInterface {

    /**
     * Confirming hands the checked interface to the screen; with none checked nothing changes.
     */
    public static void exibir(FechInstRadioActivity activity) {
        List<AccessPoint> interfaces = activity.getGatewaySelecionado().getEstatisticas();
        // The one-element array lets the click listener change the choice. indexOf gives -1 when
        // the current interface is null or not in the list, so the dialog then opens with nothing
        // checked.
        int[] escolhida = {interfaces.indexOf(activity.getInterfaceSelecionada())};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.selecionar_interface)
                .setSingleChoiceItems(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, interfaces), escolhida[0], (dialog, which) -> escolhida[0] = which)
                .setPositiveButton(R.string.confirmar, (dialog, which) -> {
                    if (escolhida[0] >= 0) {
                        activity.setInterfaceSelecionada(interfaces.get(escolhida[0]));
                        activity.confirmarInterfaceSelecionada();
                    }
                })
                .setNegativeButton(R.string.cancelar, null)
                .show();
    }
}
