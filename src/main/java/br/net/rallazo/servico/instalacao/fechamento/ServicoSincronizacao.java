/*
 * Each public method serves the four closing screens, finding the caller by instanceof and
 * treating any activity that is not the transfer, support or radio screen as the fibra
 * installation screen. The server calls are asynchronous. The signature, closing and material
 * calls take that screen's progress dialog first so every outcome can close it, and falhou is
 * their shared path that closes it and shows a message. When the signature or closing succeeds, a
 * step is marked and saved before the screen moves on.
 */
package br.net.rallazo.servico.instalacao.fechamento;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.ControleBotoesHolder;
import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraViewHelper;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.ControleBotoesRadio;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraViews;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Estoque.Material.MateriaisTecnico;
import br.net.rallazo.Class.Fechamento.DadosFechamento;
import br.net.rallazo.Class.Fechamento.FecharAtendimento;
import br.net.rallazo.Class.Fechamento.Imagem.ArquivoImagem;
import br.net.rallazo.Class.Fechamento.Imagem.EnvioImagem;
import br.net.rallazo.Class.Fechamento.Imagem.ImagemBase64;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.FileUtil;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.Util.photoupload.PhotoSendTask;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.api.EstoqueApi;
import br.net.rallazo.sync.AtendimentoSync;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.List;

/**
 * The installation closing's exchanges with the server: photo types, photos, signature, stock
 * and the closing itself. Results go back to the closing screen.
 */
public class ServicoSincronizacao {

    /**
     * Replaces the photo types offered with the server's list.
     */
    public static void sincronizar(Activity activity, Login login) {
        AtendimentoApi.fetchStringList(login).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(@NonNull Call<List<String>> call, @NonNull Response<List<String>> response) {
                // Only a non-empty list replaces the screen's photo types. An empty list, an error
                // status and a failure all leave the screen with the types it has.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    // Each screen takes the list through its own setter; any activity outside the
                    // first three must be the fibra installation screen.
                    if (activity instanceof FechTransfEndFibraActivity) {
                        ((FechTransfEndFibraActivity) activity).setTiposImagens(response.body());
                    } else if (activity instanceof FechSupFibraActivity) {
                        ((FechSupFibraActivity) activity).setTiposImagens(response.body());
                    } else if (activity instanceof FechInstRadioActivity) {
                        ((FechInstRadioActivity) activity).setTiposImagens(response.body());
                    } else {
                        ((FechInstFibraActivity) activity).setTiposImagens(response.body());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<String>> call, @NonNull Throwable t) {
                // A failure is only logged: no dialog is involved and no message is shown.
                t.printStackTrace();
            }
        });
    }

    /**
     * Hands the photo upload to PhotoSendTask along with the screen, login, order and photos; no
     * dialog is taken here.
     */
    public static void enviarImagens(Activity activity, Login login, Atendimento atendimento, List<ArquivoImagem> imagens) {
        new PhotoSendTask(activity, login, atendimento, imagens).execute();
    }

    /**
     * Once the signature is on the server the preview turns into the last step, which sends the
     * closing.
     */
    public static void enviarAssinatura(Activity activity, Login login, Atendimento atendimento, File assinatura) {
        // The dialog is fetched first so that an encoding failure below can close it too. Each
        // screen names it differently.
        Dialog alerta = activity instanceof FechTransfEndFibraActivity ? ((FechTransfEndFibraActivity) activity).getDialogAnexarAssinatura()
                : activity instanceof FechSupFibraActivity ? ((FechSupFibraActivity) activity).getAlertaAnexarAssinatura()
                : activity instanceof FechInstRadioActivity ? ((FechInstRadioActivity) activity).getAlertaAnexarAssinatura()
                : ((FechInstFibraActivity) activity).getAlertaAnexarAssinatura();
        // The upload is addressed by the order code and carries the signature file as Base64
        // together with the file's name.
        EnvioImagem envio = new EnvioImagem(login, atendimento.getCodAtendimento());
        // Any exception while reading or encoding the file closes the dialog and shows the alert
        // without contacting the server.
        try {
            envio.setModel(new ImagemBase64(FileUtil.toBase64(assinatura), assinatura.getName()));
        } catch (Exception e) {
            falhou(activity, alerta, R.string.nao_foi_possivel_enviar_assinatura);
            return;
        }
        AtendimentoApi.attachSignature(envio).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // A successful status is not enough: the body must also report ok.
                if (response.isSuccessful() && response.body() != null && response.body().isOk()) {
                    alerta.dismiss();
                    if (activity instanceof FechTransfEndFibraActivity) {
                        FechTransfEndFibraActivity tela = (FechTransfEndFibraActivity) activity;
                        // The signature step is set and saved before the screen moves on, so the
                        // saved steps match what it shows.
                        tela.getEtapas().setAssinatura(true);
                        tela.salvaEtapas();
                        tela.exibeResumoFinal();
                    } else if (activity instanceof FechSupFibraActivity) {
                        FechSupFibraActivity tela = (FechSupFibraActivity) activity;
                        tela.getEtapas().setAssinatura(true);
                        tela.salvarEtapas();
                        tela.mostrarPreviewFinalizacao();
                    } else if (activity instanceof FechInstRadioActivity) {
                        FechInstRadioActivity tela = (FechInstRadioActivity) activity;
                        tela.getEtapas().setAssinatura(true);
                        tela.salvarEtapas();
                        tela.mostrarPreviewFinal();
                    } else {
                        FechInstFibraActivity tela = (FechInstFibraActivity) activity;
                        tela.getEtapas().setAssinatura(true);
                        tela.salvarEtapas();
                        tela.configurarFinalizacao();
                    }
                } else {
                    // Anything else, including a body that is not ok, gets the same message as a
                    // network error.
                    falhou(activity, alerta, R.string.nao_foi_possivel_enviar_assinatura);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                // A network failure of the signature upload ends the same way as a refused one.
                falhou(activity, alerta, R.string.nao_foi_possivel_enviar_assinatura);
            }
        });
    }

    /**
     * Once the server has closed the order the screen shows its last step.
     */
    public static void enviarFechamento(Activity activity, Login login, DadosFechamento dadosFechamento) {
        // The same dialog lookup as for the signature, here for the closing's dialog.
        Dialog alerta = activity instanceof FechTransfEndFibraActivity ? ((FechTransfEndFibraActivity) activity).getDialogFechamento()
                : activity instanceof FechSupFibraActivity ? ((FechSupFibraActivity) activity).getAlertaFechamento()
                : activity instanceof FechInstRadioActivity ? ((FechInstRadioActivity) activity).getAlertaFechamento()
                : ((FechInstFibraActivity) activity).getAlertaFechamento();
        // The closing sends the login's user and password along with the closing data.
        AtendimentoApi.closeAtendimento(new FecharAtendimento(login.getUsuario(), login.getSenha(), dadosFechamento)).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // There are three outcomes: a closed order, a body carrying an error text, or
                // anything else.
                if (response.isSuccessful() && response.body() != null && response.body().isFechado()) {
                    alerta.dismiss();
                    if (activity instanceof FechTransfEndFibraActivity) {
                        FechTransfEndFibraActivity tela = (FechTransfEndFibraActivity) activity;
                        // Each screen records the signed-order step and the closed order, saving
                        // each right after setting it. It then shows only its last card: the
                        // eleventh of eleven or the thirteenth of thirteen.
                        tela.getEtapas().setOsAssinada(true);
                        tela.salvaEtapas();
                        tela.getAtendimento().setFechado(true);
                        tela.salvaAtendimento();
                        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    } else if (activity instanceof FechSupFibraActivity) {
                        FechSupFibraActivity tela = (FechSupFibraActivity) activity;
                        tela.getEtapas().setOsAssinada(true);
                        tela.salvarEtapas();
                        tela.getAtendimento().setFechado(true);
                        tela.salvarAtendimento();
                        FechSupFibraViews.updateFibraCards(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    } else if (activity instanceof FechInstRadioActivity) {
                        FechInstRadioActivity tela = (FechInstRadioActivity) activity;
                        tela.getEtapas().setOsAssinada(true);
                        tela.salvarEtapas();
                        tela.getAtendimento().setFechado(true);
                        tela.salvarAtendimento();
                        ControleBotoesRadio.setVisibilidadeCards(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    } else {
                        FechInstFibraActivity tela = (FechInstFibraActivity) activity;
                        tela.getEtapas().setOsAssinada(true);
                        tela.salvarEtapas();
                        tela.getAtendimento().setFechado(true);
                        tela.salvarAtendimento();
                        ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    }
                } else if (response.body() != null && response.body().getError() != null) {
                    // With Retrofit, the body is null on an error status. So this server text only
                    // arrives in a successful answer whose order was not closed, and it is shown
                    // as is in place of the standard message.
                    alerta.dismiss();
                    Functions.alertInfor(activity.findViewById(R.id.drawer), response.body().getError());
                } else {
                    // An answer with no body or no error text gets the standard closing message.
                    falhou(activity, alerta, R.string.nao_foi_possivel_fechar);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                // A network failure is treated like an unanswered closing, with the standard
                // message.
                falhou(activity, alerta, R.string.nao_foi_possivel_fechar);
            }
        });
    }

    /**
     * Reloads the technician's materials from the server into the local stock.
     */
    public static void atualizarMateriais(Activity activity, Login login) {
        // Each screen has its own dialog for the stock reload; the radio and fibra installation
        // screens name it differently from the other two.
        Dialog alerta = activity instanceof FechTransfEndFibraActivity ? ((FechTransfEndFibraActivity) activity).getDialogObtendoMaterial()
                : activity instanceof FechSupFibraActivity ? ((FechSupFibraActivity) activity).getAlertaObtendoMaterial()
                : activity instanceof FechInstRadioActivity ? ((FechInstRadioActivity) activity).getAlertaAtualizandoMaterial()
                : ((FechInstFibraActivity) activity).getAlertaAtualizandoMaterial();
        // fetchMateriais takes no login; the login is used only to store the answer.
        EstoqueApi.fetchMateriais().enqueue(new Callback<MateriaisTecnico>() {
            @Override
            public void onResponse(@NonNull Call<MateriaisTecnico> call, @NonNull Response<MateriaisTecnico> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The stock is written before the dialog closes. Success shows no message, and
                    // the screen itself is not told.
                    AtendimentoSync.atualizarMateriais(login, response.body());
                    alerta.dismiss();
                } else {
                    falhou(activity, alerta, R.string.nao_foi_possivel_obter_materiais);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MateriaisTecnico> call, @NonNull Throwable t) {
                falhou(activity, alerta, R.string.nao_foi_possivel_obter_materiais);
            }
        });
    }

    /**
     * This is the shared failure path: it closes the given dialog first, then shows the message
     * resource on the view with id drawer.
     */
    private static void falhou(Activity activity, Dialog dialog, int mensagem) {
        dialog.dismiss();
        Functions.alertInfor(activity.findViewById(R.id.drawer), activity.getString(mensagem));
    }
}
