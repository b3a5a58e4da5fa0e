/*
 * Both public methods only build the request and then share buscar. buscar sends it asynchronously
 * and turns every outcome into a list, so the screen never receives null.
 */
package br.net.rallazo.service;

import android.app.Activity;

import androidx.annotation.NonNull;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Class.API.ApiRequestIntegracaoSap;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.api.EstoqueApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's equipment for a closing: in SAP by customer and contract, or by contract. The
 * closing screen gets the list (empty when there is no answer) through carregarEquipamentosCliente.
 */
public class EquipamentoClienteService {

    public static void buscarEquipamentosSap(Activity activity, Login login, Long codCliente, Long codContrato) {
        // The request starts from the login alone and is filled here only with the customer and
        // the contract.
        ApiRequestIntegracaoSap request = new ApiRequestIntegracaoSap(login);
        request.setIdCliente(codCliente);
        request.setIdContrato(codContrato);
        buscar(activity, EstoqueApi.fetchPatrimonioSap(request));
    }

    /**
     * Takes the contract first, unlike the SAP variant.
     */
    public static void buscarEquipamentos(Long codContrato, Activity activity) {
        buscar(activity, EstoqueApi.fetchPatrimonioByContrato(codContrato));
    }

    private static void buscar(Activity activity, Call<PatrimonioTecnico> call) {
        // No call means an empty list at once, with no request.
        if (call == null) {
            entregar(activity, new ArrayList<>());
            return;
        }
        call.enqueue(new Callback<PatrimonioTecnico>() {
            @Override
            public void onResponse(@NonNull Call<PatrimonioTecnico> call, @NonNull Response<PatrimonioTecnico> response) {
                // An error status, a missing body and a null equipment list all become an empty
                // list.
                entregar(activity, response.isSuccessful() && response.body() != null && response.body().getEquipamentos() != null
                        ? response.body().getEquipamentos() : new ArrayList<>());
            }

            @Override
            public void onFailure(@NonNull Call<PatrimonioTecnico> call, @NonNull Throwable t) {
                entregar(activity, new ArrayList<>());
            }
        });
    }

    /**
     * Only the support and transfer fibra screens receive the list. For any other activity,
     * including the fibra installation screen, the result is dropped.
     */
    private static void entregar(Activity activity, List<Equipamento> equipamentos) {
        if (activity instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) activity).carregarEquipamentosCliente(equipamentos);
        } else if (activity instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) activity).exibeEquipamentosCliente(equipamentos);
        }
    }
}
