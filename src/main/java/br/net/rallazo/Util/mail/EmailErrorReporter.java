/*
 * Builds an HTML report of a failed web service integration and emails it to a semicolon-separated
 * list of recipients. reportError puts together the app method, the URL, the error text, the
 * optional JSON that was sent and the app info, then reduces the text to ASCII. It passes the
 * result to sendAsync, which posts a task that builds a MailMessage and starts a SendMailTask for
 * it.
 */
package br.net.rallazo.Util.mail;

import android.os.Handler;

import br.net.rallazo.Util.Functions;

import java.text.Normalizer;

public class EmailErrorReporter{
    public static void reportError(Boolean isRespostaErroSap, String url, String prettyJson, String erro, String metodo, String destinatarios, String subject) {
        // Only the whole string is trimmed, so "a@x;b@x" gives two entries but "a@x; b@x" keeps a
        // leading space on the second one.
        String[] to = destinatarios.trim().split(";");
        String[] attachments = new String[0];
        String origemErro = "Erro";
        // The Boolean is unboxed here, so a null argument throws NullPointerException before
        // anything is sent.
        if (isRespostaErroSap) origemErro = "Resposta obtida do Webservice";
        String msg  = "<strong><span style='color:red'>ATEN\u00c7AO!</span></strong><br/>O seguinte erro foi reportado ao tentar realizar uma integração com WebService:<br/>";
        msg += "<strong>Método do Aplicativo:</strong> " + metodo + "<br/>";
        msg += "<strong>URL:</strong> " + url + "<br/>";
        // Newlines in the error text become HTML line breaks and tabs are removed, so multi-line
        // errors still read as lines in the HTML body.
        msg += "<div style='color:red'><strong>" + origemErro + ":</strong> " + erro.replaceAll("\n", "<br/>").replaceAll("\t", "") + "</div><br/><br/>";
        if (!prettyJson.isEmpty()) {
            // prettyJson must be non-null because isEmpty is called on it, and an empty string
            // leaves out the whole "sent data" section.
            msg += "<strong>Dados enviados: </strong><br/>" + prettyJson.replace("\n", "<br/>").replaceAll("\t", "&nbsp&nbsp&nbsp&nbsp");
        }
        try {
            // Any failure while gathering app info is swallowed, so the report is still sent
            // without that part.
            msg+="\n\n"+Functions.geraInforApp();
        } catch (Exception e){ }

        // Strip accents and any remaining non-ASCII characters
        msg = Normalizer.normalize(msg, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        sendAsync(to, subject, msg, attachments);
    }

    private static void sendAsync(String[] to, String subject, String content, String[] attachments) {
        // The no-argument Handler binds to the calling thread's Looper, so reportError has to be
        // called from a thread that has one.
        Handler handler = new Handler();
        handler.post(() -> {
            MailMessage message = new MailMessage.MailMessageBuilder().recipients(to).subject(subject).body(content).attachments(attachments).build();
            new SendMailTask().execute(message);
        });
    }
}
