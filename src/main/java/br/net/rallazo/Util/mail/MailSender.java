/*
 * Sends MailMessage objects over SMTP through one lazily created instance, whose Session uses the
 * host, port and credentials from App with authentication and STARTTLS turned on. send builds a
 * separate MIME message for each recipient. Each message holds the HTML body part plus one file
 * part for each attachment path, and each one is sent with Transport.send.
 */
package br.net.rallazo.Util.mail;

import br.net.rallazo.App;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import java.util.Properties;

class MailSender {
    /**
     * Stays null if building the properties or the Session throws, because the constructor only
     * prints the exception.
     */
    private Session session;
    private static MailSender instance = null;

    private MailSender() {
        try {
            Properties props = new Properties();
            props.setProperty("mail.smtp.host", App.getSmtpHost());
            props.setProperty("mail.smtp.port", App.getSmtpPort());
            props.put("mail.smtp.auth", "true");
            props.put("mail.smtp.starttls.enable", "true");
            props.put("mail.debug", "false");
            props.put("", "");
            props.put("mail.transport.protocol", "smtp");
            session = Session.getInstance(props,
                new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        // The user name and password are read from App each time the Session asks
                        // for authentication, not when the instance is created.
                        return new PasswordAuthentication(App.getMailUser(), App.getMailPassword());
                    }
                });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static MailSender getInstance() {
        if ( instance == null ) {
            instance = new MailSender();
            return instance;
        }
        return instance;
    }

    /**
     * Sends a separate message to each recipient, so recipients do not see one another. An
     * exception for one recipient is only printed, and the remaining recipients are still sent.
     */
    void send(MailMessage message) {
        for (String para: message.getRecipients()) {
            try {
                Message msg = createMessage(message, para);
                Multipart mp = createMultipart(message);

                // Each entry is a file path that becomes its own part, and an empty array adds
                // nothing beyond the HTML part.
                for (String attach: message.getAttachments()) {
                    mp.addBodyPart(createAttachmentPart(attach));
                }

                msg.setContent(mp);
                Transport.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private MimeBodyPart createAttachmentPart(String attach) throws MessagingException {
        MimeBodyPart attachment = new MimeBodyPart();
        // The attachment's file name is the last element of the path, and the file is read only
        // when the message is written out during sending.
        FileDataSource fds = new FileDataSource(attach);
        attachment.setFileName(fds.getName());
        attachment.setDataHandler(new DataHandler(fds));
        return attachment;
    }

    private Multipart createMultipart(MailMessage message) throws MessagingException {
        Multipart mp = new MimeMultipart();
        MimeBodyPart htmlPart = new MimeBodyPart();

        // The content type comes from MailMessage and is always "text/html", so the body string is
        // sent as HTML.
        htmlPart.setContent(message.getBody(), message.getContentType());
        mp.addBodyPart(htmlPart);
        return mp;
    }

    private Message createMessage(MailMessage message, String para) throws MessagingException {
        Message msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(message.getSender()));
        // Each message has exactly one TO address, taken from the recipient currently being
        // processed in send.
        msg.setRecipient(Message.RecipientType.TO, new InternetAddress(para));
        msg.setSubject(message.getSubject());
        return msg;
    }
}
