/*
 * Shows a dialog where the customer draws with a finger, renders the strokes onto a white bitmap,
 * writes it as PNG into a file from FileUtil, and hands the file and image to the closing screen
 * that asked. ativar and assinar pick each screen's own setters by instanceof, and any activity
 * that is none of the first three is cast to FechInstFibraActivity. The screen's signature-active
 * flag is set when the dialog opens and cleared on cancel or on a successful confirm.
 */
package br.net.rallazo.Util.dialog.atendimento;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.Util.FileUtil;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.tecnico.online1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The customer signs on the screen; the strokes are saved as a PNG and handed to the closing
 * screen, which shows it and sends it later.
 */
public class AssinaturaUtils {

    public static void solicitarAssinatura(Activity activity, Long codAtendimento) {
        // Set before the dialog shows. A failed confirm leaves it true while the dialog stays open
        // for another try.
        ativar(activity, true);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_assinatura, null);
        // Filling the area means the saved bitmap takes the area's size.
        Assinatura assinatura = new Assinatura(activity);
        ((FrameLayout) layout.findViewById(R.id.areaAssinatura)).addView(assinatura,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        // Only the cancel and confirm buttons can close it, and both clear the active flag; a back
        // press would skip that step.
        dialog.setCancelable(false);
        layout.findViewById(R.id.limpar).setOnClickListener(v -> assinatura.limpar());
        layout.findViewById(R.id.cancelar).setOnClickListener(v -> {
            ativar(activity, false);
            dialog.dismiss();
        });
        // The screen's own progress dialog, chosen the same way as in ativar; the getter has a
        // different name on the address-transfer screen.
        Dialog obtendo = activity instanceof FechSupFibraActivity ? ((FechSupFibraActivity) activity).getAlertaObtendoAssinatura()
                : activity instanceof FechInstRadioActivity ? ((FechInstRadioActivity) activity).getAlertaObtendoAssinatura()
                : activity instanceof FechTransfEndFibraActivity ? ((FechTransfEndFibraActivity) activity).getDialogObtendoAssinatura()
                : ((FechInstFibraActivity) activity).getAlertaObtendoAssinatura();
        layout.findViewById(R.id.confirmar).setOnClickListener(v -> {
            // Shown before the work and dismissed after both outcomes, because the catch does not
            // return.
            obtendo.show();
            try {
                Bitmap imagem = assinatura.imagem();
                // Named from the ASSINATURA type value and the order code, and created in the
                // app's pictures folder.
                File arquivo = FileUtil.criarArquivoImagem(activity, TextoPadrao.ASSINATURA.getValor(), codAtendimento);
                try (OutputStream out = new FileOutputStream(arquivo)) {
                    // PNG is lossless, so the quality of 100 has no effect.
                    imagem.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // Runs only after the PNG is written and its stream closed, so the screen never
                // gets a half-written file.
                assinar(activity, arquivo, imagem);
                ativar(activity, false);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                Functions.alertInfor(layout, activity.getString(R.string.assinatura_nao_salva));
            }
            obtendo.dismiss();
        });
        dialog.show();
    }

    private static void ativar(Activity activity, boolean ativa) {
        if (activity instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) activity).setAssinaturaAtiva(ativa);
        } else if (activity instanceof FechInstRadioActivity) {
            ((FechInstRadioActivity) activity).setAssinaturaAtiva(ativa);
        } else if (activity instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) activity).setAssinaturaAtiva(ativa);
        } else {
            ((FechInstFibraActivity) activity).setAssinaturaAtiva(ativa);
        }
    }

    /**
     * Hands the signature file and its image to the screen, which keeps its path.
     */
    private static void assinar(Activity activity, File arquivo, Bitmap imagem) {
        // Each branch sets the file, marks the screen signed, shows the preview and has the screen
        // store the path. The last branch casts without a check.
        if (activity instanceof FechSupFibraActivity) {
            FechSupFibraActivity tela = (FechSupFibraActivity) activity;
            tela.setArquivoAssinatura(arquivo);
            tela.setAssinado(true);
            tela.getPreviewAssinatura().setImageBitmap(imagem);
            tela.salvarCaminhoAssinatura();
        } else if (activity instanceof FechInstRadioActivity) {
            FechInstRadioActivity tela = (FechInstRadioActivity) activity;
            tela.setArquivoAssinatura(arquivo);
            tela.setAssinado(true);
            tela.getPreviewAssinatura().setImageBitmap(imagem);
            tela.salvarCaminhoAssinatura();
        } else if (activity instanceof FechTransfEndFibraActivity) {
            FechTransfEndFibraActivity transfEnd = (FechTransfEndFibraActivity) activity;
            transfEnd.setArquivoAssinatura(arquivo);
            transfEnd.setAssinado(true);
            transfEnd.getImagemPreviewAssinatura().setImageBitmap(imagem);
            transfEnd.salvaCaminhoAssinatura();
        } else {
            FechInstFibraActivity tela = (FechInstFibraActivity) activity;
            tela.setAssinaturaImagem(arquivo);
            tela.setAssinado(true);
            tela.getPreviewAssinatura().setImageBitmap(imagem);
            tela.salvarAssinatura();
        }
    }

    /**
     * Records the finger's strokes.
     */
    static class Assinatura extends View {

        /**
         * One path keeps every stroke, and each touch-down starts a new subpath so separate
         * strokes don't join.
         */
        private final Path tracos = new Path();
        private final Paint tinta = new Paint(Paint.ANTI_ALIAS_FLAG);

        Assinatura(Context context) {
            super(context);
            tinta.setColor(Color.BLACK);
            tinta.setStyle(Paint.Style.STROKE);
            tinta.setStrokeWidth(5f);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                tracos.moveTo(event.getX(), event.getY());
            } else {
                // Moves, the lift and any other action draw a line to the event's latest point;
                // batched historical points are not used.
                tracos.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the moves and the lift that follow the
            // touch-down keep arriving.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(tracos, tinta);
        }

        void limpar() {
            tracos.reset();
            invalidate();
        }

        Bitmap imagem() {
            // Bitmap.createBitmap throws for zero sizes, so a view not yet laid out still yields a
            // 1×1 white image.
            Bitmap imagem = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imagem);
            // A new ARGB_8888 bitmap starts transparent, so the white fill gives black strokes on
            // white in the PNG.
            canvas.drawColor(Color.WHITE);
            draw(canvas);
            return imagem;
        }
    }
}
