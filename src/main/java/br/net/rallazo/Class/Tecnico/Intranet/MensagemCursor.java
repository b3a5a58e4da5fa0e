/*
 * Writes Mensagem objects into the ObjectBox store. MensagemInfo supplies the column ids and the
 * id getter, and its cursorFactory builds this cursor for each transaction. put splits one entity
 * into two native calls: the first opens the record with the string columns, and the second
 * completes it with the key and the long columns. It then copies the assigned key back into the
 * entity, so a later put of the same object updates the record instead of inserting a new one.
 */
package br.net.rallazo.Class.Tecnico.Intranet;

import br.net.rallazo.Class.Converter.StatusAvisoAppTecnicoConverter;
import br.net.rallazo.Enum.eStatusLogAvisoApp;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MensagemCursor extends Cursor<Mensagem> {
    /**
     * Turns a null key into 0, the value that put also sends for an entity that has no id yet.
     */
    private static final MensagemInfo.MensagemIdGetter ID_GETTER = MensagemInfo.idGetter;


    /**
     * Each cursor builds its own converter, so every enum-to-string conversion in put uses this
     * instance.
     */
    private final StatusAvisoAppTecnicoConverter statusConverter = new StatusAvisoAppTecnicoConverter();

    /**
     * These column ids come from the property ids in MensagemInfo, numbered 2 to 7; id 1 is the
     * key.
     */
    private static final int statusColumn = MensagemInfo.statusProperty.id;
    private static final int dataEnvioColumn = MensagemInfo.dataEnvioProperty.id;
    private static final int mensagemColumn = MensagemInfo.mensagemProperty.id;
    private static final int tituloColumn = MensagemInfo.tituloProperty.id;
    private static final int descricaoColumn = MensagemInfo.descricaoProperty.id;
    private static final int idTecnicoColumn = MensagemInfo.idTecnicoProperty.id;

    public MensagemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MensagemInfo.info, boxStore);
    }

    @Override
    public final long getId(Mensagem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Mensagem entity) {
        eStatusLogAvisoApp status = entity.getStatus();
        // A column id of 0 tells the native collect call to skip that slot, which is how a null
        // status is left unwritten instead of being stored as empty.
        int __id1 = status != null ? statusColumn : 0;
        String stringStatus = __id1 != 0 ? statusConverter.convertToDatabaseValue(status) : null;

        String mensagem = entity.getMensagem();
        int __id3 = mensagem != null ? mensagemColumn : 0;
        String titulo = entity.getTitulo();
        int __id4 = titulo != null ? tituloColumn : 0;

        String Descricao = entity.getDescricao();
        int __id5 = Descricao != null ? descricaoColumn : 0;

        // PUT_FLAG_FIRST starts the record and sends the up to four string columns. The slot with
        // column id 0 and a null value is unused.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, stringStatus, __id3, mensagem, __id4, titulo, __id5, Descricao);

        Long IDLogAvisoApp = entity.getIDLogAvisoApp();
        Long dataEnvio = entity.getDataEnvio();
        int __id2 = dataEnvio != null ? dataEnvioColumn : 0;
        Long idTecnico = entity.getIdTecnico();
        int __id7 = idTecnico != null ? idTecnicoColumn : 0;
        // PUT_FLAG_COMPLETE finishes the record started above, so these two calls must stay in
        // this order. For example, an entity with a null key and a dataEnvio of 5 sends key 0 and
        // column 3 = 5, then receives a new key.
        long __assignedId = collect004000(this.cursor, IDLogAvisoApp != null ? IDLogAvisoApp : 0, PUT_FLAG_COMPLETE, __id2, __id2 != 0 ? dataEnvio : 0, __id7, __id7 != 0 ? idTecnico : 0, 0, 0, 0, 0);
        // Storing the returned key keeps the entity and the database in step for later puts and
        // deletes.
        entity.setIDLogAvisoApp(__assignedId);

        return __assignedId;
    }

    /**
     * MensagemInfo.cursorFactory hands out this factory, so ObjectBox can build a MensagemCursor
     * for any transaction.
     */
    static final class MensagemCursorFactory implements CursorFactory<Mensagem> {
        @Override
        public Cursor<Mensagem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MensagemCursor(tx, cursor, boxStore);
        }
    }
}
