/*
 * Drives the technician's agenda screen under Robolectric. agenda() logs in, taps the drawer's
 * agenda item and builds the activity that the list started. dia() reaches a day cell by its
 * position in the calendar's first child. The first test reads each cell's texts and its marker
 * colour. The second taps cells and waits for the order list below the calendar to follow the
 * chosen day.
 */
package br.net.rallazo.Activity.Atendimento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import br.net.rallazo.AppTest;
import br.net.rallazo.tecnico.online1.R;

public class CalendarioActivityTest extends AppTest {

    /** Logs in as joao and opens the agenda from the drawer. */
    private CalendarioActivity agenda() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        ((NavigationView) lista.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.minhaagenda, 0);
        // getNextStartedActivity only returns the intent that the drawer tap recorded; start from
        // AppTest builds the activity from it.
        return start(shadowOf(lista).getNextStartedActivity(), CalendarioActivity.class);
    }

    /** The calendar's day n from today. */
    private static ViewGroup dia(CalendarioActivity agenda, int n) {
        // Assumes the calendar holds a single container whose children are the days in order, with
        // index 0 being today, so any change to that nesting breaks every lookup made through dia.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) agenda.findViewById(R.id.calendario)).getChildAt(0)).getChildAt(n);
    }

    @Test
    public void theDaysAreMarkedWithTheTechniciansOrders() {
        CalendarioActivity agenda = agenda();
        String hoje = texts(dia(agenda, 0));
        assertTrue(hoje.contains("2025005001") && hoje.contains("2025005002") && hoje.contains("2025005003"));
        assertFalse(hoje.contains("2025005004") || hoje.contains("2025005101"));
        assertEquals(Color.parseColor("#2E7D32"),
                ((GradientDrawable) dia(agenda, 0).getChildAt(1).getBackground()).getColor().getDefaultColor());
        String amanha = texts(dia(agenda, 1));
        assertTrue(amanha.contains("2025005004") && amanha.contains("2025005005") && amanha.contains("2025005006"));
        assertFalse(amanha.contains("2025005001"));
        // Unlike today's cell, where child 1 is the marker, day 2 has only one child and day 3 has
        // two.
        assertEquals(1, dia(agenda, 2).getChildCount());
        assertEquals(2, dia(agenda, 3).getChildCount());
    }

    @Test
    public void choosingADayListsThatDaysOrders() {
        CalendarioActivity agenda = agenda();
        View lista = agenda.findViewById(R.id.listOS);
        // Waits for today's first client before tapping, so the comparison never runs against a
        // list that is still loading.
        waitFor(() -> texts(lista).contains("Ana Souza"));

        dia(agenda, 1).performClick();
        waitFor(() -> texts(lista).contains("Diego Alves"));
        assertTrue(texts(lista).contains("Elisa Rocha") && texts(lista).contains("Fábio Costa"));
        // Ana is today's client, so her absence shows the list was replaced by tomorrow's orders
        // rather than added to.
        assertFalse(texts(lista).contains("Ana Souza"));

        dia(agenda, 2).performClick();
        // Day 2 has no orders, so the list shows its empty message instead of rows.
        waitFor(() -> texts(lista).contains("Nenhum atendimento"));
    }
}
