/*
 * Runs the technician's agenda. onCreate loads the first stored login, attaches an empty
 * OSNowAdapter to the list and sets up a 30-day horizontal calendar that starts today, with
 * `listar` as its date callback. `listar` asks AtendimentoCache for the login's orders inside the
 * picked day and swaps them into that adapter. The `login` field is set before the calendar is
 * wired, because the event provider and every `listar` query read it.
 */
package br.net.rallazo.Activity.Atendimento;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sawcunha.horizontalcalendar.HorizontalCalendarView;
import br.net.rallazo.Activity.AdapterMenuActivity;
import br.net.rallazo.Adapter.calendar.CalendarEventProvider;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.CalendarTimeSlot;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.cache.atendimento.AtendimentoCache;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.tecnico.online1.R;
import br.net.rallazo.ui.atendimento.adapter.OSNowAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The technician's agenda: a row of days from today, each marked with its orders by
 * CalendarEventProvider, and the chosen day's orders below, shown from AtendimentoCache.
 */
public class CalendarioActivity extends AdapterMenuActivity {

    /**
     * Length of the calendar row in days, counted from the current Calendar instance given to
     * setup.
     */
    private static final int DIAS = 30;

    private Login login;
    private OSNowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendario);
        configurarMenu(R.id.minhaagenda);
        setTitle(R.string.minhaagenda);

        // The login supplies the adapter's execution-order flag, the calendar's event provider and
        // each day query, so it is read before any of them is built.
        login = LoginDao.getFirstLogin();
        adapter = new OSNowAdapter(new ArrayList<>(), this, login.obrigatorioOrdemExecucao());
        // The adapter starts with an empty list; rows appear only once `listar` hands it a day's
        // orders.
        RecyclerView lista = findViewById(R.id.listOS);
        lista.setLayoutManager(new LinearLayoutManager(this));
        lista.setAdapter(adapter);

        HorizontalCalendarView calendario = findViewById(R.id.calendario);
        calendario.setOnDateSelectedListener(this::listar);
        calendario.setup(Calendar.getInstance(), DIAS, new CalendarEventProvider(login));
    }

    /**
     * The chosen day's orders; an empty day shows one "no orders" row.
     */
    private void listar(Calendar dia) {
        // Both bounds use the picked day's day, month and year; the first takes the
        // CalendarTimeSlot start values and the second the final values, so the query spans that
        // single day and nothing of the next.
        List<Atendimento> atendimentos = AtendimentoCache.listarPorTecnicoPeriodo(login.getCodTecnico(),
                DateUtils.toMillis(dia.get(Calendar.DAY_OF_MONTH), dia.get(Calendar.MONTH), dia.get(Calendar.YEAR),
                        CalendarTimeSlot.HORA_INICIO.getValue(), CalendarTimeSlot.MIN_INICIO.getValue(),
                        CalendarTimeSlot.SEC_INICIO.getValue(), CalendarTimeSlot.MIL_INICIO.getValue()),
                DateUtils.toMillis(dia.get(Calendar.DAY_OF_MONTH), dia.get(Calendar.MONTH), dia.get(Calendar.YEAR),
                        CalendarTimeSlot.HORA_FINAL.getValue(), CalendarTimeSlot.MIN_FINAL.getValue(),
                        CalendarTimeSlot.SEC_FINAL.getValue(), CalendarTimeSlot.MIL_FINAL.getValue()),
                login.obrigatorioOrdemExecucao());
        // The null entry needs the returned list to accept additions; it makes a one-item list out
        // of an empty day.
        if (atendimentos.isEmpty()) {
            atendimentos.add(null);
        }
        adapter.setItems(atendimentos);
        // The whole list is replaced, so every row is redrawn rather than a changed range.
        adapter.notifyDataSetChanged();
    }
}
