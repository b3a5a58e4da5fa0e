/*
 * Turns one photo file into a base64 ImagemDocumento ready for upload. It first writes a reduced
 * JPEG copy and encodes that. If the copy cannot be made, it encodes the original file instead.
 * Any exception thrown during encoding makes call() return null.
 */
package br.net.rallazo.Util.photoupload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.net.rallazo.App;
import br.net.rallazo.Class.Fechamento.Imagem.ArquivoImagem;
import br.net.rallazo.Class.Fechamento.Imagem.ImagemBase64;
import br.net.rallazo.Class.Fechamento.Imagem.ImagemDocumento;
import br.net.rallazo.Util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class ImageEncodeCallable implements Callable<ImagemDocumento> {

    private ArquivoImagem fotoFechamento;

    public ImageEncodeCallable(ArquivoImagem fotoFechamento) {
        this.fotoFechamento = fotoFechamento;
    }

    @Override
    public ImagemDocumento call() {
        ImagemDocumento imagens = null;
        try {
            File imagem = saveScaledCopy();
            if (imagem == null) {
                // The fallback keeps uploading possible when the photo cannot be decoded or
                // written.
                imagem = fotoFechamento.getArquivo();
            }
            String base64 = FileUtil.toBase64(imagem);
            // The name is taken from the original file, not the prefixed copy, so it matches the
            // stored image records that PhotoSendTask compares against the server's success names.
            String fileName = fotoFechamento.getArquivo().getName();
            String tipoImagem = fotoFechamento.getTipoImagem();
            imagens = new ImagemDocumento(tipoImagem, new ImagemBase64(base64, fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imagens;
    }

    private File saveScaledCopy() {

        BitmapFactory.Options options = new BitmapFactory.Options();

        // A sample size of 2 halves each dimension: a 4000x3000 photo decodes as 2000x1500, about
        // a quarter of the pixels.
        options.inSampleSize = 2;

        // decodeFile returns null when the file cannot be decoded; compress then throws, and the
        // catch leads to a null return.
        Bitmap image = BitmapFactory.decodeFile(fotoFechamento.getArquivo().getAbsolutePath(), options);

        File filesDir = App.getContext().getFilesDir();

        // The copy sits in the app's files directory, so a later photo with the same name
        // overwrites it.
        File imageFile = new File(filesDir, "TESTE_" + fotoFechamento.getArquivo().getName());

        OutputStream os = null;
        try {
            os = new FileOutputStream(imageFile);
            // Quality 50 shrinks the file further on top of the downsampling.
            image.compress(Bitmap.CompressFormat.JPEG, 50, os);
            os.flush();
            os.close();

            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
        }

        return null;
    }

}
