/*
 * Stand-in for the horizontal calendar library (br.com.sawcunha.horizontalcalendar), which no
 * registry serves; written from the app's calls. An event of a day: a colour and a label.
 */
package br.com.sawcunha.horizontalcalendar.i;

public class a {

    private final int color;
    private final String label;

    public a(int color, String label) {
        this.color = color;
        this.label = label;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }
}
