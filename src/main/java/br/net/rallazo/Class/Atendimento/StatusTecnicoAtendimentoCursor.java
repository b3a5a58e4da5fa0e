/*
 * Writes StatusTecnicoAtendimento records into an ObjectBox store by passing their fields to the
 * native cursor in two collect004000 calls inside one put. The static property ids come from
 * StatusTecnicoAtendimentoEntityInfo. The first call carries the four travel and activity values.
 * The second carries the id with the configuration, finish and status values, and the id it
 * returns is written back into the entity. CursorFactory builds one cursor for each transaction
 * handle it is given.
 */
package br.net.rallazo.Class.Atendimento;

import br.net.rallazo.Class.Converter.Atendimento.StatusAtendimentoConverter;
import br.net.rallazo.Enum.AcaoAtendimento;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class StatusTecnicoAtendimentoCursor extends Cursor<StatusTecnicoAtendimento> {
    /**
     * Shared id getter that getId uses to read an entity's key.
     */
    private static final StatusTecnicoAtendimentoEntityInfo.StatusTecnicoAtendimentoIdGetter idProperty = StatusTecnicoAtendimentoEntityInfo.__ID_GETTER;
    private static final int inicioDeslocamentoProperty = StatusTecnicoAtendimentoEntityInfo.inicioDeslocamento.id;
    private static final int fimDeslocamentoProperty = StatusTecnicoAtendimentoEntityInfo.fimDeslocamento.id;

    private static final int inicioAtividadeProperty = StatusTecnicoAtendimentoEntityInfo.inicioAtividade.id;
    private static final int pausarAtividadeProperty = StatusTecnicoAtendimentoEntityInfo.pausarAtividade.id;

    private static final int inicioConfigONUProperty = StatusTecnicoAtendimentoEntityInfo.inicioConfigONU.id;

    private static final int finalizarAtividadeProperty = StatusTecnicoAtendimentoEntityInfo.finalizarAtividade.id;
    private static final int statusAtendimentoProperty = StatusTecnicoAtendimentoEntityInfo.statusAtendimento.id;

    /**
     * Each cursor holds one converter, which turns the AcaoAtendimento status into the integer
     * stored in its column.
     */
    private final StatusAtendimentoConverter statusConverter = new StatusAtendimentoConverter();

    public StatusTecnicoAtendimentoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StatusTecnicoAtendimentoEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StatusTecnicoAtendimento entity) {
        return idProperty.getId(entity);
    }

    @Override
    public final long put(StatusTecnicoAtendimento entity) {
        // A property id of 0 tells the native side to skip a null value
        Long inicioDeslocamento = entity.getInicioDeslocamento();
        int __id1 = inicioDeslocamento != null ? inicioDeslocamentoProperty : 0;
        Long fimDeslocamento = entity.getFimDeslocamento();
        int __id2 = fimDeslocamento != null ? fimDeslocamentoProperty : 0;
        Long inicioAtividade = entity.getInicioAtividade();
        int __id3 = inicioAtividade != null ? inicioAtividadeProperty : 0;
        Long pausarAtividade = entity.getPausarAtividade();
        int __id4 = pausarAtividade != null ? pausarAtividadeProperty : 0;

        // First batch of values (flag 1)
        collect004000(this.cursor, 0L, 1, __id1, __id1 != 0 ? inicioDeslocamento : 0, __id2, __id2 != 0 ? fimDeslocamento : 0, __id3, __id3 != 0 ? inicioAtividade : 0, __id4, __id4 != 0 ? pausarAtividade : 0);

        // A null id is sent as 0 in the final call, and the store then returns the id it assigned.
        Long id = entity.getId();

		Long inicioConfigONU = entity.getInicioConfigONU();
		int __id5 = inicioConfigONU != null ? inicioConfigONUProperty : 0;

        Long finalizarAtividade = entity.getFinalizarAtividade();
        int __id6 = finalizarAtividade != null ? finalizarAtividadeProperty : 0;

        AcaoAtendimento statusAtendimento = entity.getStatusAtendimento();
        // A null status is skipped the same way as the Long fields. Because the constructors set
        // SEM_VALOR, this happens for example after setStatusAtendimento(null).
        int __id7 = statusAtendimento != null ? statusAtendimentoProperty : 0;

        // Final batch of values (flag 2), which returns the stored id
        long __assignedId = collect004000(this.cursor, id != null ? id : 0, 2, __id5, __id5 != 0 ? inicioConfigONU : 0, __id6, __id6 != 0 ? finalizarAtividade : 0, __id7, __id7 != 0 ? statusConverter.convertToDatabaseValue(statusAtendimento) : 0, 0, 0);

        // Writing the returned id back means a record created with a null id is updated, not
        // duplicated, when it is put again.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates a new cursor bound to the given transaction and native handle on each call.
     */
    static final class CursorFactory implements io.objectbox.internal.CursorFactory<StatusTecnicoAtendimento> {
        @Override
        public Cursor<StatusTecnicoAtendimento> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new StatusTecnicoAtendimentoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
