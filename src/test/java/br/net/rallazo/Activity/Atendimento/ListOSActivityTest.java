/*
 * Covers login and the order list. typeLogin and login from AppTest drive the login screen. The
 * today and tomorrow tabs are read through the ListOSNow and ListOSTomorrow singletons.
 * LoginDao.findFirstLogin shows whether a login was stored. A stored login makes a newly created
 * LoginActivity finish and forward to the list, and the drawer's exit item clears it and returns
 * to the login screen.
 */
package br.net.rallazo.Activity.Atendimento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import br.net.rallazo.Activity.LoginActivity;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSNow;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSTomorrow;
import br.net.rallazo.AppTest;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.tecnico.online1.R;

import org.robolectric.Robolectric;

public class ListOSActivityTest extends AppTest {

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() {
        LoginActivity empty = typeLogin("joao", "");
        // An empty password is refused with its own message, distinct from the wrong-password one.
        waitFor(() -> texts(empty.getWindow().getDecorView()).contains("Informe o usuário e a senha."));

        LoginActivity wrong = typeLogin("joao", "errada");
        waitFor(() -> texts(wrong.getWindow().getDecorView()).contains("Usuário ou senha inválidos."));
        // A wrong password leaves the login screen open and stores no login.
        assertFalse(wrong.isFinishing());
        assertNull(LoginDao.findFirstLogin());
    }

    @Test
    public void loginShowsTodaysAndTomorrowsOrdersInTheirTabs() {
        login("joao", "1234", ListOSActivity.class);
        // Waits for one client in each tab, so both lists are loaded before they are read.
        waitFor(() -> texts(ListOSNow.getInstance().getView()).contains("Carla Mendes")
                && texts(ListOSTomorrow.getInstance().getView()).contains("Fábio Costa"));
        String hoje = texts(ListOSNow.getInstance().getView());
        String amanha = texts(ListOSTomorrow.getInstance().getView());
        assertTrue(hoje.contains("Ana Souza") && hoje.contains("Bruno Lima"));
        assertTrue(amanha.contains("Diego Alves") && amanha.contains("Elisa Rocha"));
        assertFalse(hoje.contains("Diego Alves") || amanha.contains("Ana Souza"));
        // These clients must appear in neither tab that is checked here.
        assertFalse(hoje.contains("Gustavo Nunes") || amanha.contains("Gustavo Nunes") || hoje.contains("Helena Dias"));
        // The stored login carries technician code 101.
        assertEquals(101L, (long) LoginDao.findFirstLogin().getCodTecnico());
    }

    @Test
    public void aStoredLoginOpensTheOrdersAndLogoutReturnsToLogin() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        // setup() runs the full start of the activity; with a stored login the screen finishes at
        // once and forwards to the list.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(ListOSActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        NavigationView nav = lista.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.sair, 0);
        Intent intent = shadowOf(lista).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Leaving through the drawer removes the stored login, so the next start shows the login
        // screen again.
        assertNull(LoginDao.findFirstLogin());
    }
}
