package br.net.rallazo.Class.Estoque.Material;

import io.objectbox.e_2;
import io.objectbox.j_2;
import io.objectbox.m.b_2;
import io.objectbox.m.c_2;

/**
 * Entity metadata for Material; only these six fields are persisted.
 */
public final class MaterialInfo implements e_2<Material> {
    public static final Class<Material> entityClass = Material.class;
    public static final b_2<Material> cursorFactory = new br.net.rallazo.Class.Estoque.Material.MaterialCursor.MaterialCursorFactory();
    static final br.net.rallazo.Class.Estoque.Material.MaterialInfo.MaterialIdGetter idGetter = new br.net.rallazo.Class.Estoque.Material.MaterialInfo.MaterialIdGetter();
    public static final br.net.rallazo.Class.Estoque.Material.MaterialInfo instance = new br.net.rallazo.Class.Estoque.Material.MaterialInfo();
    public static final j_2<Material> codTecnicoProperty = new j_2(instance, 0, 1, Long.class, "codTecnico");
    /**
     * The true flag marks codMaterial as the id property, matching primaryProperty and
     * MaterialIdGetter.
     */
    public static final j_2<Material> codMaterialProperty = new j_2(instance, 1, 2, Long.class, "codMaterial", true, "codMaterial");
    public static final j_2<Material> nomeMaterialProperty = new j_2(instance, 2, 3, String.class, "nomeMaterial");
    /**
     * Double here, so MaterialCursor passes quantidadeMaterial in the double slot.
     */
    public static final j_2<Material> quantidadeMaterialProperty = new j_2(instance, 3, 4, Double.class, "quantidadeMaterial");
    public static final j_2<Material> itemCodeProperty = new j_2(instance, 4, 5, String.class, "itemCode");
    public static final j_2<Material> idFilialProperty = new j_2(instance, 5, 6, Long.class, "idFilial");
    public static final j_2<Material>[] allProperties;
    public static final j_2<Material> primaryProperty;

    public MaterialInfo() {
    }

    @Override
    public Class<Material> R() {
        return entityClass;
    }

    @Override
    public String n() {
        return "Material";
    }

    @Override
    public j_2<Material>[] L() {
        return allProperties;
    }

    @Override
    public c_2<Material> s() {
        return idGetter;
    }

    @Override
    public b_2<Material> q() {
        return cursorFactory;
    }

    static {
        // Order must follow the first ordinal of each property.
        allProperties = new j_2[]{codTecnicoProperty, codMaterialProperty, nomeMaterialProperty, quantidadeMaterialProperty, itemCodeProperty, idFilialProperty};
        primaryProperty = codMaterialProperty;
    }

    static final class MaterialIdGetter implements c_2<Material> {
        MaterialIdGetter() {
        }

        /**
         * A null id is returned as 0, the value for an unsaved object.
         */
        public long a(Material object) {
            Long id = object.getCodMaterial();
            return id != null ? id : 0L;
        }
    }
}
