/*
 * Uploads the closing photos not yet marked as sent, making up to three rounds. Each round encodes
 * the pending photos in parallel, then attaches the results in parallel. Every stored image record
 * whose name matches a server success is marked as sent and saved. Those flags are copied back to
 * the in-memory photo list, so the next round retries only the rest. The result is true only when
 * every stored record is sent, and onPostExecute reports the outcome and tells the app the upload
 * finished.
 */
package br.net.rallazo.Util.photoupload;

import android.content.Context;
import android.os.AsyncTask;

import br.net.rallazo.App;
import br.net.rallazo.Class.API.Sucesso;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Fechamento.Imagem.ArquivoImagem;
import br.net.rallazo.Class.Fechamento.Imagem.ImagemAtendimento;
import br.net.rallazo.Class.Fechamento.Imagem.ImagemDocumento;
import br.net.rallazo.Class.Fechamento.Imagem.ImagensSalvas;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.dao.fechamento.ImagensSalvasDao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class PhotoSendTask extends AsyncTask<Void, Void, Boolean> {

    private List<ArquivoImagem> fotoFechamentos;
    private Context context;
    private Atendimento atendimento;
    private Login login;

    public PhotoSendTask(Context context, Login login, Atendimento atendimento, List<ArquivoImagem> fotoFechamentos) {
        this.context = context;
        this.login = login;
        this.atendimento = atendimento;
        this.fotoFechamentos = fotoFechamentos;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {

        int LIMITE_TENTATIVA = 3;

        boolean fotosEnviadas = false;

        for (int tentativa = 1; tentativa <= LIMITE_TENTATIVA; tentativa++) {

            final List<ImagemDocumento> imagens = new ArrayList<>();

            final List<ImageEncodeCallable> imagemBase64Runnables = new ArrayList<>();

            // Photos already flagged are skipped, so each retry handles only those that are still
            // pending.
            for (final ArquivoImagem foto : fotoFechamentos) {
                if (!foto.isEnviada()) {
                    imagemBase64Runnables.add(new ImageEncodeCallable(foto));
                }
            }

            try {
                final ExecutorService executorImageBase64 = Executors.newFixedThreadPool(6);

                // invokeAll returns only after every task has completed, normally or with an
                // exception.
                final List<Future<ImagemDocumento>> futureList = executorImageBase64.invokeAll(imagemBase64Runnables);

                executorImageBase64.shutdown();

                executorImageBase64.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);

                for (Future<ImagemDocumento> imagensFuture : futureList) {
                    if (imagensFuture != null) {
                        while (!imagensFuture.isDone()) {
                            Thread.sleep(10);
                        }
                        imagens.add(imagensFuture.get());
                    }
                }
            } catch (final Exception e) {
                // Any exception drops every image of this round, so nothing is uploaded and the
                // round counts as a failed attempt.
                imagens.clear();
            }

            if (imagens.size() > 0) {
                // A set, so a success the server reports more than once is kept only once.
                final Set<Sucesso> sucessos = new HashSet<>();
                final ExecutorService executor = Executors.newFixedThreadPool(6);

                final List<ImageAttachCallable> anexarImagemRunnables = new ArrayList<>();

                for (final ImagemDocumento envio : imagens) {
                    anexarImagemRunnables.add(new ImageAttachCallable(envio, login, atendimento));
                }


                try {
                    final List<Future<List<Sucesso>>> futureList = executor.invokeAll(anexarImagemRunnables);
                    executor.shutdown();

                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);

                    for (Future<List<Sucesso>> sucessoFuture : futureList) {
                        if (sucessoFuture != null) {
                            while (!sucessoFuture.isDone()) {
                                Thread.sleep(10);
                            }
                            if (sucessoFuture.get() != null && sucessoFuture.get().size() > 0) {
                                sucessos.addAll(sucessoFuture.get());
                            }
                        }
                    }

                    // Reloads the saved image records for this attendance code; these records, not
                    // the in-memory list, decide success.
                    ImagensSalvas imagensSalvas = ImagensSalvasDao.findById(atendimento.getCodAtendimento());

                    for (ImagemAtendimento caminhoImagem : imagensSalvas.getCaminhoImagensAtendimento()) {
                        for (Sucesso sucesso : sucessos) {
                            // Names are compared exactly, and the inner loop stops at the first
                            // matching success.
                            if (caminhoImagem.getNome() != null &&
                                    caminhoImagem.getNome().contentEquals(sucesso.getName())) {
                                caminhoImagem.setEnviada(true);
                                break;
                            }
                        }

                    }

                    ImagensSalvasDao.save(imagensSalvas);

                    try {
                        // Pauses two seconds after saving, before the records are checked.
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Checks every stored record, including ones outside this batch. For example,
                    // with 3 records and 2 successes the result stays false and another round
                    // runs.
                    fotosEnviadas = true;

                    for (ImagemAtendimento caminho : imagensSalvas.getCaminhoImagensAtendimento()) {
                        if (!caminho.isEnviada()) {
                            fotosEnviadas = false;
                            break;
                        }
                    }

                    // Copies sent flags back onto the in-memory photos, matched by file name,
                    // which shrinks the next round's work.
                    for (ImagemAtendimento caminhoImagem : imagensSalvas.getCaminhoImagensAtendimento()) {
                        for (ArquivoImagem fotoFechamento : fotoFechamentos) {
                            if (caminhoImagem.isEnviada() && caminhoImagem.getNome() != null &&
                                    caminhoImagem.getNome().contentEquals(fotoFechamento.getArquivo().getName())) {
                                fotoFechamento.setEnviada(true);
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while uploading ends every remaining round and returns false at
                    // once.
                    return false;
                }
            }

            if (fotosEnviadas) {
                break;
            }
        }

        return fotosEnviadas;
    }


    @Override
    protected void onPostExecute(Boolean fotosEnviadas) {
        super.onPostExecute(fotosEnviadas);

        if (fotosEnviadas) {
            // A false result, including when all rounds are used up, goes to the failure callback.
            PhotoUploadResult.onSuccess(context);
        } else {
            PhotoUploadResult.onFailure(context);
        }

        try {
            // Any exception from the app's completion callback is only printed, so it cannot
            // affect the result already reported.
            App.getInstance().onPhotoUploadFinished();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Requests garbage collection once the upload work is done.
        System.gc();

    }
}
