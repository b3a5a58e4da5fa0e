/*
 * Stand-in for the horizontal calendar library (br.com.sawcunha.horizontalcalendar), which no
 * registry serves; written from the app's calls. Gives the events of a day.
 */
package br.com.sawcunha.horizontalcalendar.j;

import java.util.Calendar;
import java.util.List;

public interface a {

    List<br.com.sawcunha.horizontalcalendar.i.a> a(Calendar date);
}
