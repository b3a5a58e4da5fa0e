/*
 * Fetches a service order document for an Atendimento and shows it as a PDF in a full-screen
 * dialog on top of the calling activity. showSignedOs first shows that activity's loading dialog
 * through toggleOsDialog, then enqueues the AtendimentoApi request. A successful response with a
 * body hands its byte stream to showPdfDialog, while any other outcome alerts on the activity's
 * drawer view and hides the loading dialog. toggleOsDialog picks the loading dialog by the
 * concrete closing activity type, so the Context passed in must be an Activity, and only the
 * listed activities get any loading feedback.
 */
package br.net.rallazo.Util.osassinada;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Interligacao.FechInstInterligActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Outros.FechInstOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.PontoUltra.FechInstPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Telefone.FechInstTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraFibraActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Outros.FechMigraOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Radio.FechMigraRadioActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Telefonia.FechMigraTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Retirada.FechRetiradaActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Interligacao.FechSupInterligActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Locacao.FechSupLocaActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Outros.FechSupOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.PontoUltra.FechSupPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Radio.FechSupRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Telefone.FechSupTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Outros.FechTransfEndOutrosActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Radio.FechTransfEndRadioActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Telefone.FechTransfEndTelefoneActivity;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.tecnico.online1.R;

import com.github.barteksc.pdfviewer.PDFView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.InputStream;

public class OsSignedDialog {

    /**
     * Call from the UI thread with an Activity context; the context is cast to Activity in every
     * error path and in showPdfDialog.
     */
    public static void showSignedOs(Context context, Login login, Atendimento atendimento) {

        // Shown before the request so the user sees progress for the whole fetch; each callback
        // path below ends by hiding it again, either directly or through showPdfDialog.
        OsSignedDialog.toggleOsDialog(context, true);

        // Builds the request for this attendance's code; enqueue runs it off the main thread, and
        // Retrofit on Android delivers onResponse and onFailure on the main thread, where the
        // dialog and view calls below must run.
        Call<ResponseBody> request = AtendimentoApi.fetchAtendimentoDetails(login, atendimento.getCodAtendimento());

        if (request != null) {

            request.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                    // isSuccessful is true only for HTTP 2xx codes; any other status, such as 404
                    // or 500, takes the else branch with the same error alert.
                    if (response.isSuccessful()) {

                        if (response.body() != null) {

                            // The open byte stream is passed on unread; PDFView reads it during
                            // load, and the loading dialog is hidden inside showPdfDialog rather
                            // than here.
                            OsSignedDialog.showPdfDialog(response.body().byteStream(), context, atendimento);

                        } else {

                            // The alert is anchored on the activity's view with id drawer, so the
                            // calling layout is expected to contain it.
                            View view = ((Activity) context).findViewById(R.id.drawer);

                            Functions.alertInfor(view, "Erro ao Exibir a OS Assinada.");

                            OsSignedDialog.toggleOsDialog(context, false);

                        }

                    } else {

                        // Non-2xx status: same alert and loading cleanup as an empty body.
                        View view = ((Activity) context).findViewById(R.id.drawer);

                        Functions.alertInfor(view, "Erro ao Exibir a OS Assinada.");

                        OsSignedDialog.toggleOsDialog(context, false);

                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                    // onFailure covers requests that got no HTTP response, such as network or I/O
                    // errors, and ends the same way as a failed status.
                    View view = ((Activity) context).findViewById(R.id.drawer);

                    Functions.alertInfor(view, "Erro ao Exibir a OS Assinada.");

                    OsSignedDialog.toggleOsDialog(context, false);

                }

            });

        }

    }

    /**
     * Builds the viewer dialog, sizes it to the display, and starts loading the PDF from the
     * stream; loading errors close the dialog and report through the same drawer alert as
     * showSignedOs.
     */
    private static void showPdfDialog(InputStream inputStream, final Context context, final Atendimento atendimento) {

        final Dialog imageDialog = new Dialog(context);

        // Inflated with a null parent, so the layout's root parameters are not applied; the window
        // size is set explicitly with setLayout below.
        View view = (LayoutInflater.from(context)).inflate(R.layout.dialog_preview_os_assinada, null);

        TextView titulo = view.findViewById(R.id.titulo);

        // The dialog title shows the attendance type rather than a fixed label.
        titulo.setText(atendimento.getTipoAtendimento());

        Button voltar = view.findViewById(R.id.voltar);

        // Voltar only dismisses the viewer; the loading dialog is handled separately through
        // toggleOsDialog.
        voltar.setOnClickListener(v -> imageDialog.dismiss());

        PDFView pdfView = view.findViewById(R.id.pdfView);

        // The content view is set before the window is touched, and the window must exist for the
        // background and size calls that follow.
        imageDialog.setContentView(view);

        // A missing window stops here with an AssertionError, before any background, size or PDF
        // loading is applied.
        if (imageDialog.getWindow() == null) throw new AssertionError();

        imageDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cinza_translucido));

        // Reads the display size in pixels to make the dialog fill the screen; for example, a
        // reported size of 1080 by 2160 gives setLayout(1080, 2160).
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

        Point size = new Point();

        display.getSize(size);

        int mWidth = size.x;

        int mHeight = size.y;

        imageDialog.getWindow().setLayout(mWidth, mHeight);

        // fromStream reads the response body; onError fires when the document as a whole cannot be
        // opened and onPageError when a single page fails, and both close the viewer, show the
        // alert and hide the loading dialog.
        pdfView.fromStream(inputStream)
                .onError(t -> {
                    t.printStackTrace();

                    imageDialog.dismiss();

                    View drawer = ((Activity) context).findViewById(R.id.drawer);

                    Functions.alertInfor(drawer, "Erro ao Exibir a OS Assinada.");

                    toggleOsDialog(context, false);
                })
                .onPageError((page, t) -> {
                    // A single bad page discards the whole viewer rather than showing the
                    // remaining pages.
                    t.printStackTrace();

                    imageDialog.dismiss();

                    View drawer = ((Activity) context).findViewById(R.id.drawer);

                    Functions.alertInfor(drawer, "Erro ao Exibir a OS Assinada.");

                    toggleOsDialog(context, false);
                })
                .onLoad(nbPages -> {
                    // Runs once the document is loaded with nbPages pages; the dialog is already
                    // showing from the call after load(), so these calls repeat that state.
                    imageDialog.show();

                    toggleOsDialog(context, false); // hides loading
                })
                .load();

        // Shown right after load() starts, without waiting for onLoad, so the viewer appears while
        // pages are still being decoded and the loading indicator is hidden at the same moment.
        imageDialog.show();

        toggleOsDialog(context, false); // hides loading
    }

    // Shows or dismisses the loading dialog of the calling activity
    private static void toggleOsDialog(Context context, boolean alerta) {
        // Fechamento
        if (context instanceof FechInstRadioActivity) {
            // alerta true shows the activity's dialog and false dismisses it; the radio and fiber
            // installation screens expose it as getAlertaAtualizandoAtendimento.
            if (alerta) {
                ((FechInstRadioActivity) context).getAlertaAtualizandoAtendimento().show();
            } else {
                ((FechInstRadioActivity) context).getAlertaAtualizandoAtendimento().dismiss();
            }
        } else if (context instanceof FechInstTelefoneActivity) {
            // Most other closing screens expose the same dialog through getLoadingDialog.
            if (alerta) {
                ((FechInstTelefoneActivity) context).getLoadingDialog().show();
            } else {
                ((FechInstTelefoneActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechInstInterligActivity) {
            if (alerta) {
                ((FechInstInterligActivity) context).getLoadingDialog().show();
            } else {
                ((FechInstInterligActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechInstPontoUltraActivity) {
            if (alerta) {
                ((FechInstPontoUltraActivity) context).getLoadingDialog().show();
            } else {
                ((FechInstPontoUltraActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechInstOutrosActivity) {
            if (alerta) {
                ((FechInstOutrosActivity) context).getLoadingDialog().show();
            } else {
                ((FechInstOutrosActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechInstFibraActivity) {
            if (alerta) {
                ((FechInstFibraActivity) context).getAlertaAtualizandoAtendimento().show();
            } else {
                ((FechInstFibraActivity) context).getAlertaAtualizandoAtendimento().dismiss();
            }
        } else if (context instanceof FechRetiradaActivity) {
            // Retirada, fiber migration and fiber support screens name it
            // getAtualizandoAtendimento.
            if (alerta) {
                ((FechRetiradaActivity) context).getAtualizandoAtendimento().show();
            } else {
                ((FechRetiradaActivity) context).getAtualizandoAtendimento().dismiss();
            }
        } else if (context instanceof FechMigraRadioActivity) {
            if (alerta) {
                ((FechMigraRadioActivity) context).getLoadingDialog().show();
            } else {
                ((FechMigraRadioActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechMigraTelefoneActivity) {
            if (alerta) {
                ((FechMigraTelefoneActivity) context).getLoadingDialog().show();
            } else {
                ((FechMigraTelefoneActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechMigraOutrosActivity) {
            if (alerta) {
                ((FechMigraOutrosActivity) context).getLoadingDialog().show();
            } else {
                ((FechMigraOutrosActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechMigraFibraActivity) {
            if (alerta) {
                ((FechMigraFibraActivity) context).getAtualizandoAtendimento().show();
            } else {
                ((FechMigraFibraActivity) context).getAtualizandoAtendimento().dismiss();
            }
        } else if (context instanceof FechSupRadioActivity) {
            if (alerta) {
                ((FechSupRadioActivity) context).getLoadingDialog().show();
            } else {
                ((FechSupRadioActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechSupTelefoneActivity) {
            if (alerta) {
                ((FechSupTelefoneActivity) context).getLoadingDialog().show();
            } else {
                ((FechSupTelefoneActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechSupInterligActivity) {
            if (alerta) {
                ((FechSupInterligActivity) context).getLoadingDialog().show();
            } else {
                ((FechSupInterligActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechSupLocaActivity) {
            if (alerta) {
                ((FechSupLocaActivity) context).getLoadingDialog().show();
            } else {
                ((FechSupLocaActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechSupPontoUltraActivity) {
            if (alerta) {
                ((FechSupPontoUltraActivity) context).getLoadingDialog().show();
            } else {
                ((FechSupPontoUltraActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechSupOutrosActivity) {
            if (alerta) {
                ((FechSupOutrosActivity) context).getLoadingDialog().show();
            } else {
                ((FechSupOutrosActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechSupFibraActivity) {
            if (alerta) {
                ((FechSupFibraActivity) context).getAtualizandoAtendimento().show();
            } else {
                ((FechSupFibraActivity) context).getAtualizandoAtendimento().dismiss();
            }
        } else if (context instanceof FechTransfEndRadioActivity) {
            if (alerta) {
                ((FechTransfEndRadioActivity) context).getLoadingDialog().show();
            } else {
                ((FechTransfEndRadioActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechTransfEndTelefoneActivity) {
            if (alerta) {
                ((FechTransfEndTelefoneActivity) context).getLoadingDialog().show();
            } else {
                ((FechTransfEndTelefoneActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechTransfEndOutrosActivity) {
            if (alerta) {
                ((FechTransfEndOutrosActivity) context).getLoadingDialog().show();
            } else {
                ((FechTransfEndOutrosActivity) context).getLoadingDialog().dismiss();
            }
        } else if (context instanceof FechTransfEndFibraActivity) {
            // Fiber address transfer uses getDialogAtualizando; a context matching none of these
            // branches gets no show or dismiss at all.
            if (alerta) {
                ((FechTransfEndFibraActivity) context).getDialogAtualizando().show();
            } else {
                ((FechTransfEndFibraActivity) context).getDialogAtualizando().dismiss();
            }
        }
    }
}
