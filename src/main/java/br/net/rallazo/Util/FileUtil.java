package br.net.rallazo.Util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * The closing screens' photo files: created in the app's pictures folder and named
 * "TIPO_contrato_*.jpg", so the type can be read back from the name.
 */
public class FileUtil {

    public static String toBase64(File arquivo) throws IOException {
        return Base64.encodeToString(Files.readAllBytes(arquivo.toPath()), Base64.NO_WRAP);
    }

    /**
     * The file at the path, or null when there is none.
     */
    public static File getArquivo(String caminho) {
        File arquivo = new File(caminho);
        return arquivo.exists() ? arquivo : null;
    }

    public static File criarArquivoImagem(Context context, String tipo, Long codContrato) throws IOException {
        File pasta = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pasta.mkdirs();
        return File.createTempFile(String.format("%s_%s_", tipo, codContrato), ".jpg", pasta);
    }

    /**
     * Copies a picked content uri to a new file of the type; null when it can't be read.
     */
    public static File obterArquivoDaUri(Context context, Uri uri, String tipo, Long codContrato) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File arquivo = criarArquivoImagem(context, tipo, codContrato);
            copiar(in, arquivo);
            return arquivo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void copiarArquivo(File origem, File destino) throws IOException {
        try (InputStream in = new FileInputStream(origem)) {
            copiar(in, destino);
        }
    }

    private static void copiar(InputStream in, File destino) throws IOException {
        try (OutputStream out = new FileOutputStream(destino)) {
            byte[] buffer = new byte[8192];
            int lidos;
            while ((lidos = in.read(buffer)) > 0) {
                out.write(buffer, 0, lidos);
            }
        }
    }

    /**
     * True when every required type is among the chosen ones.
     */
    public static boolean possuiTiposObrigatorios(List<String> obrigatorios, List<String> selecionados) {
        return obrigatorios == null || selecionados.containsAll(obrigatorios);
    }
}
