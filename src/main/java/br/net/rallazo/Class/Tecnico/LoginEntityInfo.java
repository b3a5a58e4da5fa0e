/*
 * Describes the Login entity to ObjectBox: its class, names and entity id, its eleven properties,
 * codTecnico as the id property, the id getter and the cursor factory. LoginCursor reads these
 * property ids when writing, so they must match. Property ids run 1 to 7 and then 9 to 12, so id
 * and ordinal are not interchangeable.
 */
package br.net.rallazo.Class.Tecnico;

import br.net.rallazo.Class.Converter.Tecnico.FiliaisSAPConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * ObjectBox properties of the {@link Login} entity.
 */
public final class LoginEntityInfo implements EntityInfo<Login> {
    public static final Class<Login> entityClass = Login.class;

    public static final CursorFactory<Login> cursorFactory = new LoginCursor.LoginCursorFactory();

    static final LoginIdGetter idGetter = new LoginIdGetter();
    /**
     * Declared before the Property fields because each passes instance to its constructor; moving
     * it after them would hand them null.
     */
    public static final LoginEntityInfo instance = new LoginEntityInfo();

    public static final Property<Login> codTecnico = new Property<>(instance, 0, 1, Long.class, "codTecnico", true, "codTecnico");
    public static final Property<Login> nomeTecnico = new Property<>(instance, 1, 2, String.class, "nomeTecnico");
    public static final Property<Login> usuario = new Property<>(instance, 2, 3, String.class, "usuario");
    public static final Property<Login> senha = new Property<>(instance, 3, 4, String.class, "senha");
    public static final Property<Login> dataLogin = new Property<>(instance, 4, 5, Long.class, "dataLogin");
    public static final Property<Login> integraSap = new Property<>(instance, 5, 6, Boolean.class, "integraSap");
    public static final Property<Login> depositoSAP = new Property<>(instance, 6, 7, String.class, "depositoSAP");
    /**
     * Stored as String through FiliaisSAPConverter while the entity field is a List; the false and
     * the name mark it as a plain property with that stored name.
     */
    public static final Property<Login> filiaisSAP = new Property<>(instance, 7, 9, String.class, "filiaisSAP", false, "filiaisSAP", FiliaisSAPConverter.class, List.class);
    public static final Property<Login> horarioReverter = new Property<>(instance, 8, 10, String.class, "horarioReverter");
    /**
     * Uses primitive boolean, unlike integraSap's Boolean, matching Login's primitive fields that
     * cannot be null.
     */
    public static final Property<Login> executaOrdemAgendamento = new Property<>(instance, 9, 11, boolean.class, "executaOrdemAgendamento");
    public static final Property<Login> realizaExecucaoOrdem = new Property<>(instance, 10, 12, boolean.class, "realizaExecucaoOrdem");

    public static final Property<Login>[] allProperties = new Property[]{
            codTecnico,
            nomeTecnico,
            usuario,
            senha,
            dataLogin,
            integraSap,
            depositoSAP,
            filiaisSAP,
            horarioReverter,
            executaOrdemAgendamento,
            realizaExecucaoOrdem
    };

    /**
     * codTecnico, not a field named id, is the key, matching LoginIdGetter.
     */
    public static final Property<Login> idProperty = codTecnico;

    @Override
    public Class<Login> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Login";
    }

    @Override
    public String getDbName() {
        return "Login";
    }

    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public Property<Login> getIdProperty() {
        return idProperty;
    }

    @Override
    public Property<Login>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Login> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Login> getCursorFactory() {
        return cursorFactory;
    }

    static final class LoginIdGetter implements IdGetter<Login> {
        @Override
        public long getId(Login object) {
            Long id = object.getCodTecnico();
            // A null code is reported as 0 instead of failing on unboxing; the two-argument Login
            // constructor leaves it null.
            return id != null ? id : 0;
        }
    }

}
