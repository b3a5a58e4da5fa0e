/*
 * Describes the stored layout of Material to ObjectBox: six properties, codMaterial as the key, a
 * getter for that key and the cursor factory from MaterialCursor. The store reads all of it
 * through the EntityInfo getters, and MaterialCursor copies the property ids and the id getter
 * from the static fields here. allProperties and primaryProperty are filled in the static block,
 * which runs after the Property fields above it exist.
 */
package br.net.rallazo.Class.Estoque.Material;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MaterialInfo implements EntityInfo<Material> {
    public static final Class<Material> entityClass = Material.class;
    public static final CursorFactory<Material> cursorFactory = new br.net.rallazo.Class.Estoque.Material.MaterialCursor.MaterialCursorFactory();
    static final br.net.rallazo.Class.Estoque.Material.MaterialInfo.MaterialIdGetter idGetter = new br.net.rallazo.Class.Estoque.Material.MaterialInfo.MaterialIdGetter();
    /**
     * Must precede the Property fields, which pass instance as their owner.
     */
    public static final br.net.rallazo.Class.Estoque.Material.MaterialInfo instance = new br.net.rallazo.Class.Estoque.Material.MaterialInfo();
    /**
     * Arguments are owner, ordinal (0 to 5, the position in allProperties), property id (1 to 6),
     * type and name.
     */
    public static final Property<Material> codTecnicoProperty = new Property(instance, 0, 1, Long.class, "codTecnico");
    /**
     * The true flag marks this as the id property, making codMaterial the key.
     */
    public static final Property<Material> codMaterialProperty = new Property(instance, 1, 2, Long.class, "codMaterial", true, "codMaterial");
    public static final Property<Material> nomeMaterialProperty = new Property(instance, 2, 3, String.class, "nomeMaterial");
    /**
     * Boxed Double, so a missing quantity stays null; MaterialCursor then leaves its slot empty
     * rather than storing 0.
     */
    public static final Property<Material> quantidadeMaterialProperty = new Property(instance, 3, 4, Double.class, "quantidadeMaterial");
    public static final Property<Material> itemCodeProperty = new Property(instance, 4, 5, String.class, "itemCode");
    public static final Property<Material> idFilialProperty = new Property(instance, 5, 6, Long.class, "idFilial");
    public static final Property<Material>[] allProperties;
    public static final Property<Material> primaryProperty;

    public MaterialInfo() {
    }

    @Override
    public Class<Material> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Material";
    }

    @Override
    public String getDbName() {
        return "Material";
    }

    @Override
    public int getEntityId() {
        // Id of this entity in the store's model; Equipamento returns 3.
        return 4;
    }

    @Override
    public Property<Material> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public Property<Material>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Material> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Material> getCursorFactory() {
        return cursorFactory;
    }

    static {
        // Order must match the ordinals 0 to 5 given to each Property.
        allProperties = new Property[]{codTecnicoProperty, codMaterialProperty, nomeMaterialProperty, quantidadeMaterialProperty, itemCodeProperty, idFilialProperty};
        primaryProperty = codMaterialProperty;
    }

    static final class MaterialIdGetter implements IdGetter<Material> {
        MaterialIdGetter() {
        }

        public long getId(Material object) {
            Long id = object.getCodMaterial();
            // A null code becomes 0, the same value MaterialCursor.getId reports.
            return id != null ? id : 0L;
        }
    }
}
