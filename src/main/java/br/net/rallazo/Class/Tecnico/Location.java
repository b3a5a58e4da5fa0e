/*
 * An ObjectBox entity for one technician position. It holds latitude and longitude as text, the
 * technician's id, a time value and a lock flag. A new fix starts unlocked, and setLock changes
 * the flag later.
 */
package br.net.rallazo.Class.Tecnico;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A technician's position queued for upload in UploadLocationApi; LocationDao lists the unlocked ones.
 */
@Keep
@Entity
public class Location {

    /**
     * Assignable, so put keeps an id set through setId, while a null or 0 id still gets a new one
     * from the store.
     */
    @Id(assignable = true)
    private Long id;
    private String latitude;
    private String longitude;
    private Long idTecnico;
    private Long data;
    private Boolean lock;

    /**
     * ObjectBox builds read entities with this constructor, and lock stays null until the store
     * fills it.
     */
    public Location() {
    }

    /**
     * A fix not yet sent: unlocked, so LocationDao.listByTecnico finds it.
     */
    public Location(String latitude, String longitude, Long idTecnico, Long data) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.idTecnico = idTecnico;
        this.data = data;
        this.lock = false;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Long getIdTecnico() {
        return idTecnico;
    }

    public Long getData() {
        return data;
    }

    public Boolean getLock() {
        return lock;
    }

    public void setLock(Boolean lock) {
        this.lock = lock;
    }
}
