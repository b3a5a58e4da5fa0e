/*
 * Writes Teste objects into ObjectBox through a native cursor. put reads both fields, passes them
 * to a single native collect call, and copies the returned id back into the entity. The nested
 * factory lets the store create one such cursor for a transaction.
 */
package br.net.rallazo.Class;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class TesteCursor extends Cursor<Teste> {
    private final static TesteEntityInfo.IdGetter idGetter = TesteEntityInfo.ID_GETTER;

    @Override
    public final long getId(Teste entity) {
        return idGetter.getId(entity);
    }

    private final static int __ID_nomeTecnico = TesteEntityInfo.nomeTecnico.id;

    public TesteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TesteEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public final long put(Teste entity) {
        Long codTecnico = entity.getCodTecnico();

        Boolean nomeTecnico = entity.getNomeTecnico();
        // A property id of 0 makes the native call skip that slot, so a null nomeTecnico stays
        // unset instead of being stored as false.
        int __id1 = nomeTecnico != null ? __ID_nomeTecnico : 0;
        // A null codTecnico is sent as 0, which asks the store to assign a new id.
        long __assignedId = collect004000(cursor, codTecnico != null ? codTecnico : 0, 3, __id1, __id1 != 0 ? (nomeTecnico ? 1 : 0) : 0, 0, 0, 0, 0, 0, 0);
        // Copying the assigned id back keeps the entity in step with its stored row.
        entity.setCodTecnico(__assignedId);
        return __assignedId;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<Teste> {
        @Override
        public Cursor<Teste> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TesteCursor(tx, cursor, boxStore);
        }
    }
}
