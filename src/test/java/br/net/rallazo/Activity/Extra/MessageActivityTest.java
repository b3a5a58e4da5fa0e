/*
 * Opens the messages screen from the drawer after logging in as joao and checks its list and title
 * against the fake server's messages. openMessages waits until a known subject is listed, so each
 * test starts from a loaded list. Opening the first row shows its text in a dialog, and the
 * message is then marked read on the screen, in the title count and on the server.
 */
package br.net.rallazo.Activity.Extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.AppTest;
import br.net.rallazo.tecnico.online1.R;

public class MessageActivityTest extends AppTest {

    private MessageActivity openMessages() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        ((NavigationView) lista.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.message, 0);
        MessageActivity activity = start(shadowOf(lista).getNextStartedActivity(), MessageActivity.class);
        // Waiting on one known subject guarantees the adapter has loaded before any test reads or
        // taps the rows.
        waitFor(() -> texts(activity.findViewById(R.id.listMensagens)).contains("Reunião de equipe"));
        return activity;
    }

    @Test
    public void listsTheTechniciansMessagesAndNotAnothers() {
        MessageActivity activity = openMessages();
        String lista = texts(activity.findViewById(R.id.listMensagens));
        assertTrue(lista.contains("Novo procedimento de instalação") && lista.contains("Escala de plantão")
                && lista.contains("Atualização do aplicativo") && lista.contains("PENDENTE"));
        // These two subjects must not be listed for joao.
        assertFalse(lista.contains("Treinamento de fibra") || lista.contains("Troca de veículo"));
        // The title carries the unread count: three before anything is opened.
        assertEquals("Mensagens (3 não lidas)", activity.getTitle().toString());
    }

    @Test
    public void openingAMessageShowsItsTextAndMarksItRead() {
        MessageActivity activity = openMessages();
        ListView lista = activity.findViewById(R.id.listMensagens);
        // performItemClick needs the row view, its position and its id; row 0 is the first listed
        // message.
        lista.performItemClick(lista.getChildAt(0), 0, 0);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Reunião geral na sexta-feira às 8h, na matriz."));
        // Reading is recorded in the background, so the title is polled until the count drops from
        // three to two.
        waitFor(() -> activity.getTitle().toString().equals("Mensagens (2 não lidas)"));
        assertTrue(texts(lista.getChildAt(0)).contains("LIDO"));
        // The server's record 9001 changed status too, not only the row.
        assertEquals("LIDO", server.store.where("mensagens", "IDLogAvisoApp", 9001).get(0).get("Status").getAsString());
    }
}
