/*
 * Writes a DadosMapeamentoIntegrado into the object store with two collect calls that build one
 * record. The first call opens the record with PUT_FLAG_FIRST and four strings. The second adds
 * the last two strings, passes the key with PUT_FLAG_COMPLETE and returns the id. Property ids
 * come from DadosMapeamentoIntegradoEntityInfo, and a null string is paired with id 0. The
 * returned id is written back into the entity, and the nested factory lets the store create a
 * cursor for each transaction.
 */
package br.net.rallazo.Class.Fechamento;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DadosMapeamentoIntegrado.
 */
public final class DadosMapeamentoIntegradoCursor extends Cursor<DadosMapeamentoIntegrado> {
    /**
     * Shared getter from the entity info, used by getId.
     */
    private static final DadosMapeamentoIntegradoEntityInfo.DadosMapeamentoIntegradoIdGetter ID_GETTER = DadosMapeamentoIntegradoEntityInfo.idGetter;

    /**
     * Looked up once when the class loads. put sends each id beside its value so the native side
     * knows the target property.
     */
    private final static int __ID_CodigoCaixa = DadosMapeamentoIntegradoEntityInfo.codigoCaixaProperty.id;
    private final static int __ID_DescricaoCaixa = DadosMapeamentoIntegradoEntityInfo.descricaoCaixaProperty.id;
    private final static int __ID_CodigoPorta = DadosMapeamentoIntegradoEntityInfo.codigoPortaProperty.id;
    private final static int __ID_DescricaoPorta = DadosMapeamentoIntegradoEntityInfo.descricaoPortaProperty.id;
    private final static int __ID_NumeroPorta = DadosMapeamentoIntegradoEntityInfo.numeroPortaProperty.id;
    private final static int __ID_Endereco = DadosMapeamentoIntegradoEntityInfo.enderecoProperty.id;

    public DadosMapeamentoIntegradoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DadosMapeamentoIntegradoEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(DadosMapeamentoIntegrado entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DadosMapeamentoIntegrado entity) {
        // Example: a null CodigoCaixa gives __id1 = 0, and null is still passed in its slot so the
        // batch keeps four pairs.
        String CodigoCaixa = entity.getCodigoCaixa();
        int __id1 = CodigoCaixa != null ? __ID_CodigoCaixa : 0;
        String DescricaoCaixa = entity.getDescricaoCaixa();
        int __id2 = DescricaoCaixa != null ? __ID_DescricaoCaixa : 0;
        String CodigoPorta = entity.getCodigoPorta();
        int __id3 = CodigoPorta != null ? __ID_CodigoPorta : 0;
        String DescricaoPorta = entity.getDescricaoPorta();
        int __id4 = DescricaoPorta != null ? __ID_DescricaoPorta : 0;

        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id1, CodigoCaixa, __id2, DescricaoCaixa, __id3, CodigoPorta, __id4, DescricaoPorta
        );

        // CodMapeamentoIntegrado is assignable, so a value such as 57 read from JSON goes in as
        // the key and the record is stored under 57. A null is sent as 0, which leaves the choice
        // of id to the store.
        Long CodMapeamentoIntegrado = entity.getCodMapeamentoIntegrado();
        String NumeroPorta = entity.getNumeroPorta();
        int __id5 = NumeroPorta != null ? __ID_NumeroPorta : 0;
        String Endereco = entity.getEndereco();
        int __id6 = Endereco != null ? __ID_Endereco : 0;
        // Only the first two pairs carry values. Every other slot, including all numeric pairs,
        // gets id 0, because the id travels as the key and not as a property.
        long insertedId = collect313311(
                this.cursor, CodMapeamentoIntegrado != null ? CodMapeamentoIntegrado : 0, PUT_FLAG_COMPLETE,
                __id5, NumeroPorta, __id6, Endereco, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        );
        // Writes the stored id back so the entity matches its record, for example after a null key
        // became an id chosen by the store.
        entity.setCodMapeamentoIntegrado(insertedId);
        return insertedId;
    }

    /**
     * Creates the cursor for a transaction and native handle when the store asks for one. It holds
     * no state.
     */
    static final class DadosMapeamentoIntegradoCursorFactory implements CursorFactory<DadosMapeamentoIntegrado> {
        @Override
        public Cursor<DadosMapeamentoIntegrado> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DadosMapeamentoIntegradoCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
