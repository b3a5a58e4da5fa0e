/*
 * Holds one reading as a MAC string plus five Integer measures (tx, rx, signal, ccq and distance),
 * each with a plain getter and setter.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

@Keep
public class DadosLeitura {

    private String mac;
    private Integer tx;
    private Integer rx;
    private Integer signal;
    private Integer ccq;
    private Integer distance;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Integer getTx() {
        return tx;
    }

    public void setTx(Integer tx) {
        this.tx = tx;
    }

    public Integer getRx() {
        return rx;
    }

    public void setRx(Integer rx) {
        this.rx = rx;
    }

    public Integer getSignal() {
        return signal;
    }

    public void setSignal(Integer signal) {
        this.signal = signal;
    }

    public Integer getCcq() {
        return ccq;
    }

    public void setCcq(Integer ccq) {
        this.ccq = ccq;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }
}
