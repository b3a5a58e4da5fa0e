/*
 * Supplies the entries for one calendar day by looking up the logged-in technician's services for
 * that day in the service cache and turning each into an entry built from a parsed color and the
 * service's protocol number. The login given to the constructor is kept and read on every call, so
 * its technician code and its isRealizaExecucaoOrdem flag decide which services are listed.
 */
package br.net.rallazo.Adapter.calendar;

import android.graphics.Color;

import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.CalendarTimeSlot;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.cache.atendimento.AtendimentoCache;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarEventProvider implements br.com.sawcunha.horizontalcalendar.j.a {
    private final Login login;

    public CalendarEventProvider(Login login){
        this.login = login;
    }

    /**
     * Only the day, month and year are read from the given Calendar, while the times of day come
     * from the CalendarTimeSlot constants, so the Calendar's own hour and minute do not change the
     * range. Entries follow the order of the cached list, and an empty cache result gives an empty
     * list.
     */
    @Override
    public List<br.com.sawcunha.horizontalcalendar.i.a> a(Calendar date) {
        List<br.com.sawcunha.horizontalcalendar.i.a> events = new ArrayList<>();
        // Services of the technician between the start and the end of the given day
        List<Atendimento> list = AtendimentoCache.listarPorTecnicoPeriodo(
                this.login.getCodTecnico(),
                DateUtils.toMillis(
                        date.get(Calendar.DAY_OF_MONTH),
                        date.get(Calendar.MONTH),
                        date.get(Calendar.YEAR),
                        CalendarTimeSlot.HORA_INICIO.getValue(),
                        CalendarTimeSlot.MIN_INICIO.getValue(),
                        CalendarTimeSlot.SEC_INICIO.getValue(),
                        CalendarTimeSlot.MIL_INICIO.getValue()
                ),
                DateUtils.toMillis(
                        date.get(Calendar.DAY_OF_MONTH),
                        date.get(Calendar.MONTH),
                        date.get(Calendar.YEAR),
                        CalendarTimeSlot.HORA_FINAL.getValue(),
                        CalendarTimeSlot.MIN_FINAL.getValue(),
                        CalendarTimeSlot.SEC_FINAL.getValue(),
                        CalendarTimeSlot.MIL_FINAL.getValue()
                ),
                this.login.isRealizaExecucaoOrdem()
        );

        for (Atendimento at : list){
            if (at.getCorAtendimento() != null){
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which ends the whole call.
                events.add(new br.com.sawcunha.horizontalcalendar.i.a(Color.parseColor(at.getCorAtendimento()),at.getNumeroProtocolo()));
            }else{
                // Default color when the service has none
                events.add(new br.com.sawcunha.horizontalcalendar.i.a(Color.parseColor("#6D2F88"),at.getNumeroProtocolo()));
            }
        }

        return events;
    }
}
