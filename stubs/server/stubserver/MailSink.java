/*
 * Stand-in for the company's mail server: an SMTP sink on 127.0.0.1 that accepts any login and
 * keeps each message it receives (sender, recipients and the raw message) in memory.
 */
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes SMTP sessions one at a time on a daemon thread and adds each DATA body to recebidas.
 * Unlike a real SMTP server, it never checks credentials: AUTH LOGIN reads and discards both lines
 * and any other AUTH gets 235 at once. Commands it does not know get 250.
 */
public class MailSink {

    public static class Mensagem {
        public final List<String> destinatarios = new ArrayList<>();
        public String remetente;
        public String conteudo;
    }

    public final List<Mensagem> recebidas = Collections.synchronizedList(new ArrayList<>());
    private final ServerSocket socket;

    public MailSink(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket cliente = socket.accept()) {
                    atender(cliente);
                } catch (IOException ignored) {
                    // closed, or the client went away
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public int porta() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void atender(Socket cliente) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(cliente.getInputStream(), StandardCharsets.UTF_8));
        PrintWriter out = new PrintWriter(cliente.getOutputStream(), true);
        out.print("220 localhost\r\n");
        out.flush();
        Mensagem mensagem = new Mensagem();
        String linha;
        while ((linha = in.readLine()) != null) {
            String comando = linha.toUpperCase();
            if (comando.startsWith("EHLO") || comando.startsWith("HELO")) {
                out.print("250-localhost\r\n250 AUTH LOGIN PLAIN\r\n");
            } else if (comando.startsWith("AUTH LOGIN")) {
                out.print("334 VXNlcm5hbWU6\r\n");
                out.flush();
                in.readLine();
                out.print("334 UGFzc3dvcmQ6\r\n");
                out.flush();
                in.readLine();
                out.print("235 ok\r\n");
            } else if (comando.startsWith("AUTH")) {
                out.print("235 ok\r\n");
            } else if (comando.startsWith("MAIL FROM:")) {
                mensagem.remetente = linha.substring(10).trim();
                out.print("250 ok\r\n");
            } else if (comando.startsWith("RCPT TO:")) {
                mensagem.destinatarios.add(linha.substring(8).trim().replaceAll("[<>]", ""));
                out.print("250 ok\r\n");
            } else if (comando.equals("DATA")) {
                out.print("354 end with .\r\n");
                out.flush();
                StringBuilder conteudo = new StringBuilder();
                while ((linha = in.readLine()) != null && !linha.equals(".")) {
                    conteudo.append(linha.startsWith("..") ? linha.substring(1) : linha).append('\n');
                }
                mensagem.conteudo = conteudo.toString();
                recebidas.add(mensagem);
                mensagem = new Mensagem();
                out.print("250 ok\r\n");
            } else if (comando.equals("QUIT")) {
                out.print("221 bye\r\n");
                out.flush();
                return;
            } else {
                out.print("250 ok\r\n");
            }
            out.flush();
        }
    }
}
