/*
 * Writes Material objects into ObjectBox with one native call per object. The property ids are
 * copied once from MaterialInfo when the class loads. put pairs each stored field with its id, or
 * with 0 when the value is null, so that slot is left empty. The factory at the end is what
 * MaterialInfo hands to the store, which builds cursors through it.
 */
package br.net.rallazo.Class.Estoque.Material;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MaterialCursor extends Cursor<Material> {
    private static final br.net.rallazo.Class.Estoque.Material.MaterialInfo.MaterialIdGetter idGetter;
    private static final int codTecnicoId;
    private static final int nomeMaterialId;
    private static final int quantidadeMaterialId;
    private static final int itemCodeId;
    private static final int idFilialId;

    public MaterialCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, br.net.rallazo.Class.Estoque.Material.MaterialInfo.instance, boxStore);
    }

    /**
     * Uses the getter shared with MaterialInfo, so a null code counts as 0.
     */
    @Override
    public final long getId(Material entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(Material entity) {
        Long codMaterial = entity.getCodMaterial();
        String nomeMaterial = entity.getNomeMaterial();
        // An id of 0 makes the native call skip that slot, which is how a null field ends up
        // absent; the same pattern repeats for each field below.
        int nomeMaterialOffset = nomeMaterial != null ? nomeMaterialId : 0;
        String itemCode = entity.getItemCode();
        int itemCodeOffset = itemCode != null ? itemCodeId : 0;
        // Read from the public field, not through a getter.
        Long codTecnico = entity.codTecnico;
        int codTecnicoOffset = codTecnico != null ? codTecnicoId : 0;
        Long idFilial = entity.getIdFilial();
        int idFilialOffset = idFilial != null ? idFilialId : 0;
        Double quantidadeMaterial = entity.getQuantidadeMaterial();
        int quantidadeMaterialOffset = quantidadeMaterial != null ? quantidadeMaterialId : 0;
        // The call has fixed slots for three strings, one byte array, three longs, three ints, one
        // float and one double. Material fills two strings, two longs and the double, and every
        // unused slot gets id 0 and a dummy value. The key goes first, as 0 when codMaterial is
        // null. selecionado and quantidadeConsumo are not passed, so they are never stored.
        long assignedId = Cursor.collect313311(this.cursor, codMaterial != null ? codMaterial : 0L, 3, nomeMaterialOffset, nomeMaterial, itemCodeOffset, itemCode, 0, null, 0, null, codTecnicoOffset, codTecnicoOffset != 0 ? codTecnico : 0L, idFilialOffset, idFilialOffset != 0 ? idFilial : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, quantidadeMaterialOffset, quantidadeMaterialOffset != 0 ? quantidadeMaterial : 0.0);
        // Writes the key the store returns back into the object, so the caller's instance carries
        // the stored id.
        entity.setCodMaterial(assignedId);
        return assignedId;
    }

    static {
        // Runs once at class load; reading MaterialInfo first completes its static setup, so these
        // ids are already set.
        idGetter = br.net.rallazo.Class.Estoque.Material.MaterialInfo.idGetter;
        codTecnicoId = br.net.rallazo.Class.Estoque.Material.MaterialInfo.codTecnicoProperty.id;
        nomeMaterialId = br.net.rallazo.Class.Estoque.Material.MaterialInfo.nomeMaterialProperty.id;
        quantidadeMaterialId = br.net.rallazo.Class.Estoque.Material.MaterialInfo.quantidadeMaterialProperty.id;
        itemCodeId = br.net.rallazo.Class.Estoque.Material.MaterialInfo.itemCodeProperty.id;
        idFilialId = br.net.rallazo.Class.Estoque.Material.MaterialInfo.idFilialProperty.id;
    }

    static final class MaterialCursorFactory implements CursorFactory<Material> {
        MaterialCursorFactory() {
        }

        @Override
        public Cursor<Material> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new br.net.rallazo.Class.Estoque.Material.MaterialCursor(tx, cursor, boxStore);
        }
    }
}
