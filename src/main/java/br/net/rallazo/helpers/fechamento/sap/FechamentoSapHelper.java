/*
 * Both public entry points only choose the request and then share carregar. carregar sends the
 * request asynchronously and passes the result, or null, to the screen through entregar.
 */
package br.net.rallazo.helpers.fechamento.sap;

import android.app.Activity;

import androidx.annotation.NonNull;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Class.API.ApiRequestIntegracaoSap;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.api.EstoqueApi;
import br.net.rallazo.sync.AtendimentoSync;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the technician's equipment for a closing's movement cards: from SAP for the branch, or
 * the technician's stock. The closing screen gets it through carregarEquipamentos; without an
 * answer it gets null and uses the stock on the device.
 */
public class FechamentoSapHelper {

    /**
     * Asks SAP for the equipment of the given branch and SAP technology.
     */
    public static void loadSapMovementData(Activity activity, Login login, Long filialSap, Long idTecnologiaSAP) {
        carregar(activity, login, EstoqueApi.fetchPatrimonioSap(new ApiRequestIntegracaoSap(login, filialSap, idTecnologiaSAP)));
    }

    /**
     * Asks the general stock endpoint; the login is used only afterwards, to decide whether the
     * answer is synced locally.
     */
    public static void loadMovementData(Activity activity, Login login) {
        carregar(activity, login, EstoqueApi.fetchPatrimonio());
    }

    private static void carregar(Activity activity, Login login, Call<PatrimonioTecnico> call) {
        // When the API gives no call, the screen gets null at once and no request is made.
        if (call == null) {
            entregar(activity, null);
            return;
        }
        call.enqueue(new Callback<PatrimonioTecnico>() {
            @Override
            public void onResponse(@NonNull Call<PatrimonioTecnico> call, @NonNull Response<PatrimonioTecnico> response) {
                // An error status is treated like an empty answer.
                PatrimonioTecnico patrimonio = response.isSuccessful() ? response.body() : null;
                // The answer is also written to local stock only for a login without SAP
                // integration, and that happens before the screen is called.
                if (patrimonio != null && !login.getIntegraSap()) {
                    AtendimentoSync.atualizarEquipamentos(login, patrimonio);
                }
                entregar(activity, patrimonio);
            }

            @Override
            public void onFailure(@NonNull Call<PatrimonioTecnico> call, @NonNull Throwable t) {
                entregar(activity, null);
            }
        });
    }

    /**
     * Three fibra screens take the result, each under its own method name. Any other activity,
     * such as the radio screen, gets nothing.
     */
    private static void entregar(Activity activity, PatrimonioTecnico patrimonio) {
        if (activity instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) activity).carregarEquipamentos(patrimonio);
        } else if (activity instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) activity).carregaEquipamentosTecnico(patrimonio);
        } else if (activity instanceof FechInstFibraActivity) {
            ((FechInstFibraActivity) activity).carregarEquipamentos(patrimonio);
        }
    }
}
