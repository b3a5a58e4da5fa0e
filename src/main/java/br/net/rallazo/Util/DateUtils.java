/*
 * Builds epoch milliseconds for a day and time in the default time zone, and formats them back as
 * text with the BR and USA patterns of FormatoData. tm and tmrw shift today's date through
 * Calendar and pass its day, month and year to toMillis, which sets the time.
 */
package br.net.rallazo.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import br.net.rallazo.Enum.FormatoData;

/**
 * Dates as the app keeps them (epoch milliseconds) and as the screens and the API write them.
 */
public class DateUtils {

    /**
     * Today at the given time.
     */
    public static Long tm(int hora, int minuto, int segundo, int milissegundo) {
        return diaMais(0, hora, minuto, segundo, milissegundo);
    }

    /**
     * Tomorrow at the given time.
     */
    public static Long tmrw(int hora, int minuto, int segundo, int milissegundo) {
        return diaMais(1, hora, minuto, segundo, milissegundo);
    }

    private static Long diaMais(int dias, int hora, int minuto, int segundo, int milissegundo) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls the month and year, so day 31 of month 0 plus one day becomes day 1 of
        // month 1.
        calendar.add(Calendar.DAY_OF_MONTH, dias);
        return toMillis(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR), hora, minuto, segundo, milissegundo);
    }

    /**
     * The month counts from 0, as in Calendar.
     */
    public static Long toMillis(int dia, int mes, int ano, int hora, int minuto, int segundo, int milissegundo) {
        Calendar calendar = Calendar.getInstance();
        // This set leaves the current time's milliseconds in place, so the next line is needed to
        // make them exact; tm(23, 59, 59, 999) then gives today's last millisecond.
        calendar.set(ano, mes, dia, hora, minuto, segundo);
        calendar.set(Calendar.MILLISECOND, milissegundo);
        return calendar.getTimeInMillis();
    }

    public static String formatBrFull(Long millis) {
        // A new SimpleDateFormat is made on each call because its instances are not shareable
        // across threads. A null millis throws on unboxing.
        return new SimpleDateFormat(FormatoData.DATA_BR_COMPLETA.getFormato(), Locale.getDefault()).format(new Date(millis));
    }

    public static String formatUsaFull(Long millis) {
        return new SimpleDateFormat(FormatoData.DATA_USA_COMPLETA.getFormato(), Locale.getDefault()).format(new Date(millis));
    }

    public static Long dataAtual() {
        return System.currentTimeMillis();
    }

    public static String formatarDataHora(Long millis) {
        return formatBrFull(millis);
    }

    public static String dataHoraAtualFormatada() {
        return formatBrFull(dataAtual());
    }

    public static String formatarDataApi(Long millis) {
        return formatUsaFull(millis);
    }
}
