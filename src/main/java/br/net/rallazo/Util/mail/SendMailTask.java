/*
 * Runs MailSender.send in an AsyncTask background thread, and only the first message passed to
 * execute is sent.
 */
package br.net.rallazo.Util.mail;

import android.os.AsyncTask;

class SendMailTask extends AsyncTask<MailMessage, Void, Void> {

    @Override
    protected Void doInBackground(MailMessage... messages) {
        MailSender emailService = MailSender.getInstance();
        emailService.send(messages[0]);
        return null;
    }
}
