package br.net.rallazo.Enum;

/**
 * The bounds of a day: its first and its last millisecond.
 */
public enum CalendarTimeSlot {
    HORA_INICIO(0), MIN_INICIO(0), SEC_INICIO(0), MIL_INICIO(0),
    HORA_FINAL(23), MIN_FINAL(59), SEC_FINAL(59), MIL_FINAL(999);

    private final int value;

    CalendarTimeSlot(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
