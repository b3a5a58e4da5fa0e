/*
 * Holds one outgoing email and provides a step builder whose interface return types force
 * recipients, then subject, then body, before attachments and build. Its private constructor fixes
 * the sender address and an HTML content type, so only the builder sets the remaining fields.
 */
package br.net.rallazo.Util.mail;

class MailMessage {
    private String sender;
    private String[] recipients;
    private String subject;
    private String body;
    private String contentType;
    private String[] attachments;

    private MailMessage() {
        sender = "noreply@mailer.example";
        contentType = "text/html";
    }

    public String getSender() {
        return sender;
    }

    public String[] getRecipients() {
        return recipients;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }

    public String[] getAttachments() {
        return attachments;
    }

    /**
     * build returns the same instance the builder has been filling in, so calling a setter after
     * build still changes that message.
     */
    public static class MailMessageBuilder implements  SubjectStep, BodyStep, AttachmentStep {
        private final MailMessage message = new MailMessage();

        /**
         * This is the only entry point, and it is not part of a step interface. It returns
         * SubjectStep so that subject must come next, and it stores the varargs array as passed.
         */
        public SubjectStep recipients(String... to) {
            message.recipients = to;
            return this;
        }

        @Override
        public BodyStep subject(String subject) {
            message.subject = subject;
            return this;
        }

        @Override
        public AttachmentStep body(String content) {
            message.body = content;
            return this;
        }

        @Override
        public AttachmentStep attachments(String... attachments) {
            message.attachments = attachments;
            return this;
        }

        @Override
        public MailMessage build() {
            return message;
        }
    }

    public interface SubjectStep {
        BodyStep  subject(String subject);
    }

    public interface BodyStep {
        AttachmentStep body(String content);
    }

    public interface AttachmentStep {
        AttachmentStep attachments(String... attachments);
        MailMessage build();
    }
}
