/*
 * ObjectBox cursor that writes Etapas objects, an id plus eleven nullable Boolean flags, to the
 * store. put reads each getter, pairs the value with the property id cached from EtapasEntityInfo,
 * and passes them through two native collect calls; the second returns the id the store used,
 * which is written back into the entity. EtapasCursorFactory is the factory EtapasEntityInfo hands
 * to the store to build this cursor for a transaction.
 */
package br.net.rallazo.Class.Fechamento;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EtapasCursor extends Cursor<Etapas> {
    /**
     * Reuses the single getter from EtapasEntityInfo, so getId and the entity info turn a null id
     * into 0 the same way.
     */
    private final static EtapasEntityInfo.EtapasIdGetter idGetter = EtapasEntityInfo.idGetter;

    /**
     * Model property ids read once at class load; they are ids, not ordinals.
     */
    private final static int ativarPlanoId = EtapasEntityInfo.ativarPlanoProperty.id;
    private final static int dadosMapeamentoId = EtapasEntityInfo.dadosMapeamentoProperty.id;
    private final static int anexarImagemId = EtapasEntityInfo.anexarImagemProperty.id;
    private final static int assinaturaId = EtapasEntityInfo.assinaturaProperty.id;
    private final static int fechamentoId = EtapasEntityInfo.fechamentoProperty.id;
    private final static int fechadoId = EtapasEntityInfo.fechadoProperty.id;
    private final static int osAssinadaId = EtapasEntityInfo.osAssinadaProperty.id;
    private final static int movimentaoEstoqueSapId = EtapasEntityInfo.movimentaoEstoqueSAPProperty.id;
    private final static int devolucaoSapId = EtapasEntityInfo.devolucaoSAPProperty.id;
    private final static int provisionadoId = EtapasEntityInfo.provisionadoProperty.id;
    private final static int naoProvisionadoId = EtapasEntityInfo.naoProvisionadoProperty.id;

    public EtapasCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EtapasEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(Etapas entity) {
        return idGetter.getId(entity);
    }

    // The properties are written in two batches; the second one completes the put and returns the id.
    @Override
    public final long put(Etapas entity) {
        Boolean ativarPlano = entity.getAtivarPlano();
        // A null flag gets property id 0, which makes the native call skip that slot, so the
        // stored value stays null instead of becoming false. Example: getAtivarPlano() returning
        // null gives __id1 = 0 and value 0.
        int __id1 = ativarPlano != null ? ativarPlanoId : 0;
        Boolean dadosMapeamento = entity.getDadosMapeamento();
        int __id2 = dadosMapeamento != null ? dadosMapeamentoId : 0;
        Boolean anexarImagem = entity.getAnexarImagem();
        int __id3 = anexarImagem != null ? anexarImagemId : 0;
        Boolean assinatura = entity.getAssinatura();
        int __id4 = assinatura != null ? assinaturaId : 0;
        Boolean fechamento = entity.getFechamento();
        int __id5 = fechamento != null ? fechamentoId : 0;
        Boolean fechado = entity.getFechado();
        int __id6 = fechado != null ? fechadoId : 0;
        // Key 0 and flag 1 open the put; the four string and byte-array slots are unused (id 0,
        // null), the six flags fill the scalar slots as 1 for true and 0 for false, and the
        // trailing pairs are left empty. Testing __idN != 0 first keeps a null Boolean from being
        // unboxed.
        collect313311(this.cursor, 0, 1, 0, null,
                0, null, 0, null, 0, null,
                __id1, __id1 != 0 && ativarPlano ? 1 : 0, __id2, __id2 != 0 && dadosMapeamento ? 1 : 0,
                __id3, __id3 != 0 && anexarImagem ? 1 : 0, __id4, __id4 != 0 && assinatura ? 1 : 0,
                __id5, __id5 != 0 && fechamento ? 1 : 0, __id6, __id6 != 0 && fechado ? 1 : 0,
                0, 0, 0, 0);

        // A null id is sent as 0, so the store assigns a new id; a non-null id overwrites the
        // object stored under it.
        Long id = entity.getId();
        Boolean osAssinada = entity.getOsAssinada();
        int __id7 = osAssinada != null ? osAssinadaId : 0;
        Boolean movimentaoEstoqueSAP = entity.getMovimentaoEstoqueSAP();
        int __id8 = movimentaoEstoqueSAP != null ? movimentaoEstoqueSapId : 0;
        Boolean devolucaoSAP = entity.getDevolucaoSAP();
        int __id9 = devolucaoSAP != null ? devolucaoSapId : 0;
        Boolean provisionado = entity.getProvisionado();
        int __id10 = provisionado != null ? provisionadoId : 0;
        Boolean naoProvisionado = entity.getNaoProvisionado();
        int __id11 = naoProvisionado != null ? naoProvisionadoId : 0;
        // Flag 2 completes the put with the real key and the remaining five flags, one scalar pair
        // staying empty; the return value is the id actually used.
        long __assignedId = collect313311(this.cursor, id != null ? id : 0, 2, 0, null,
                0, null, 0, null, 0, null,
                __id7, __id7 != 0 && osAssinada ? 1 : 0, __id8, __id8 != 0 && movimentaoEstoqueSAP ? 1 : 0,
                __id9, __id9 != 0 && devolucaoSAP ? 1 : 0, __id10, __id10 != 0 && provisionado ? 1 : 0,
                __id11, __id11 != 0 && naoProvisionado ? 1 : 0, 0, 0,
                0, 0, 0, 0);
        // Writing the assigned id back makes a later put of the same object update it instead of
        // inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class EtapasCursorFactory implements CursorFactory<Etapas> {
        @Override
        public Cursor<Etapas> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new EtapasCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
