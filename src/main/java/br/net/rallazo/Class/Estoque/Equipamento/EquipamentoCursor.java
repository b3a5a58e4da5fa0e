/*
 * Writes Equipamento entities into ObjectBox's native cursor. The id getter and the property ids
 * come from EquipamentoInfo. put sends the fields in four collect calls: first the strings, then
 * two batches of longs together with the devolvido flag, and last the id with two more longs. That
 * last call returns the id the store used, which is written back to the entity. The nested factory
 * lets the store create this cursor for each transaction.
 */
package br.net.rallazo.Class.Estoque.Equipamento;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EquipamentoCursor extends Cursor<Equipamento> {
    /**
     * Reads codProduto, the entity's id, for getId.
     */
    private static final EquipamentoInfo.EquipamentoIdGetter ID_GETTER = EquipamentoInfo.idGetter;
    /**
     * Property ids are looked up once from EquipamentoInfo. In put, any of them is replaced by 0
     * when its value is null.
     */
    private static final int __ID_codTecnico = EquipamentoInfo.codTecnicoProperty.id;
    private static final int __ID_nomeProduto = EquipamentoInfo.nomeProdutoProperty.id;
    private static final int __ID_mac = EquipamentoInfo.macProperty.id;
    private static final int __ID_numeroPatrimonio = EquipamentoInfo.numeroPatrimonioProperty.id;
    private static final int __ID_itemCode = EquipamentoInfo.itemCodeProperty.id;
    private static final int __ID_docEntry = EquipamentoInfo.docEntryProperty.id;
    private static final int __ID_lineNum = EquipamentoInfo.lineNumProperty.id;
    private static final int __ID_openQty = EquipamentoInfo.openQtyProperty.id;
    private static final int __ID_idFilial = EquipamentoInfo.idFilialProperty.id;
    private static final int __ID_devolvido = EquipamentoInfo.devolvidoProperty.id;
    private static final int __ID_idProduto = EquipamentoInfo.idProdutoProperty.id;
    private static final int __ID_idItemCatalogo = EquipamentoInfo.idItemCatalogoProperty.id;
    private static final int __ID_valorCusto = EquipamentoInfo.valorCustoProperty.id;

    public EquipamentoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds the native cursor handle to this transaction and to the entity's metadata.
        super(tx, cursor, EquipamentoInfo.instance, boxStore);
    }

    @Override
    public final long getId(Equipamento entity) {
        return ID_GETTER.getId(entity);
    }

    // Writes the entity's properties to the native cursor and stores the assigned id back on the entity.
    @Override
    public final long put(Equipamento entity) {
        // Strings go first, four slots in one call. A null value gets property id 0, so its slot
        // is skipped. getMac never returns null, so mac is always written, as "" when unset.
        String nomeProduto = entity.getNomeProduto();
        int __id2 = nomeProduto != null ? __ID_nomeProduto : 0;
        String mac = entity.getMac();
        int __id3 = mac != null ? __ID_mac : 0;
        String itemCode = entity.getItemCode();
        int __id4 = itemCode != null ? __ID_itemCode : 0;
        String valorCusto = entity.getValorCusto();
        int __id5 = valorCusto != null ? __ID_valorCusto : 0;
        // Flag 1 opens the record. The calls after it must add to the same put before the final
        // call completes it.
        collect400000(this.cursor, 0, 1, __id2, nomeProduto, __id3, mac, __id4, itemCode, __id5, valorCusto);
        Long numeroPatrimonio = entity.getNumeroPatrimonio();


        // The technician id is read from the public field, and both it and numeroPatrimonio are
        // checked for null before unboxing.
        Long codTecnico = entity.codTecnico;
        int __id6 = codTecnico != null ? __ID_codTecnico : 0;

        int __id7 = numeroPatrimonio != null ? __ID_numeroPatrimonio : 0;
        Long docEntry = entity.getDocEntry();
        int __id8 = docEntry != null ? __ID_docEntry : 0;
        // Fills the three long slots with codTecnico, numeroPatrimonio and docEntry. devolvido
        // always uses its real property id, stored as 1 or 0, because a primitive cannot be null.
        collect313311(this.cursor, 0, 0, 0, (String) null, 0, (String) null, 0, (String) null, 0, null, __id6,
                __id6 != 0 ? codTecnico.longValue() : 0, __id7, __id7 != 0 ? numeroPatrimonio.longValue() : 0, __id8,
                __id8 != 0 ? docEntry.longValue() : 0, __ID_devolvido, entity.isDevolvido() ? 1 : 0, 0, 0, 0, 0, 0,
                0.0f, 0,
                0.0);
        Long lineNum = entity.getLineNum();
        int __id9 = lineNum != null ? __ID_lineNum : 0;
        Long openQty = entity.getOpenQty();
        int __id10 = openQty != null ? __ID_openQty : 0;
        Long idFilial = entity.getIdFilial();
        int __id11 = idFilial != null ? __ID_idFilial : 0;
        // Second long batch: lineNum, openQty and idFilial. Each is skipped through id 0 when
        // null.
        collect313311(this.cursor, 0, 0, 0, (String) null, 0, (String) null, 0, (String) null, 0, null, __id9,
                __id9 != 0 ? lineNum.longValue() : 0, __id10, __id10 != 0 ? openQty.longValue() : 0, __id11,
                __id11 != 0 ? idFilial.longValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        Long codProduto = entity.getCodProduto();
        Long idProduto = entity.getIdProduto();
        int __id12 = idProduto != null ? __ID_idProduto : 0;
        Long idItemCatalogo = entity.getIdItemCatalogo();
        int __id13 = idItemCatalogo != null ? __ID_idItemCatalogo : 0;
        // A null codProduto is sent as 0, so the store picks the id. Any other value is kept as
        // the entity's own id.
        long __id = codProduto != null ? codProduto.longValue() : 0;
        // Only this call carries the id, with flag 2, and the remaining two longs, idProduto and
        // idItemCatalogo. It must come last, because it finishes the record and returns the stored
        // id.
        long __assignedId = collect004000(this.cursor, __id, 2, __id12,
                (long) (__id12 != 0 ? idProduto.longValue() : 0), __id13,
                (long) (__id13 != 0 ? idItemCatalogo.longValue() : 0), 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates its row instead of
        // adding another.
        entity.setCodProduto(__assignedId);
        return __assignedId;
    }

    /**
     * The store calls this factory to get an EquipamentoCursor for each transaction and native
     * cursor handle.
     */
    static final class EquipamentoCursorFactory implements CursorFactory<Equipamento> {
        @Override
        public Cursor<Equipamento> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EquipamentoCursor(tx, cursor, boxStore);
        }
    }
}
