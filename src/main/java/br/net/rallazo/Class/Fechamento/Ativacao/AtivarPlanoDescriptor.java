/*
 * Describes the AtivarPlano entity to ObjectBox: its names, its entity id and the five stored
 * properties with their ordinals, ids and converters. It also supplies the id getter and cursor
 * factory the store uses to read ids and to build AtivarPlanoCursor. One shared INSTANCE is passed
 * to every Property.
 */
package br.net.rallazo.Class.Fechamento.Ativacao;

import br.net.rallazo.Class.Converter.Fechamento.DadosAtivacaoConverter;
import br.net.rallazo.Class.Converter.Fechamento.DadosMapeamentoIntegradoConverter;
import br.net.rallazo.Class.Fechamento.DadosMapeamentoIntegrado;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AtivarPlanoDescriptor implements EntityInfo<AtivarPlano> {
  public static final Class<AtivarPlano> entityClass = AtivarPlano.class;

  public static final CursorFactory<AtivarPlano> cursorFactory = new AtivarPlanoCursor.AtivarPlanoCursorFactory();

  static final AtivarPlanoIdGetter idGetter = new AtivarPlanoIdGetter();

  /**
   * Static fields initialize in source order, so INSTANCE must stay above the Property fields that
   * take it, or they would be built with a null descriptor.
   */
  public final static AtivarPlanoDescriptor INSTANCE = new AtivarPlanoDescriptor();

  /**
   * Arguments are ordinal, property id, Java type, name, an is-id flag and the database name; ids
   * 1 to 5 are the ones the cursor reads.
   */
  public static final Property<AtivarPlano> idProperty = new Property<>(INSTANCE, 0, 1, Long.class, "id", true, "id");

  public static final Property<AtivarPlano> usuarioProperty = new Property<>(INSTANCE, 1, 2, String.class, "usuario");

  public static final Property<AtivarPlano> senhaProperty = new Property<>(INSTANCE, 2, 3, String.class, "senha");

  /**
   * Stored as a String column: the converter class turns DadosAtivacao into that string and back,
   * and the mapping data below works the same way.
   */
  public static final Property<AtivarPlano> dadosAtivacaoProperty = new Property<>(INSTANCE, 3, 4, String.class, "dadosAtivacao", false, "dadosAtivacao", DadosAtivacaoConverter.class, DadosAtivacao.class);

  public static final Property<AtivarPlano> dadosMapeamentoIntegradoProperty = new Property<>(INSTANCE, 4, 5, String.class, "dadosMapeamentoIntegrado", false, "dadosMapeamentoIntegrado", DadosMapeamentoIntegradoConverter.class, DadosMapeamentoIntegrado.class);

  /**
   * Listed in ordinal order, 0 to 4, matching each property's first number.
   */
  @SuppressWarnings("unchecked")
  public static final Property<AtivarPlano>[] allProperties = new Property[]{idProperty, usuarioProperty, senhaProperty, dadosAtivacaoProperty, dadosMapeamentoIntegradoProperty};

  public static final Property<AtivarPlano> primaryKey = idProperty;

  @Override
  public Class<AtivarPlano> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getEntityName() {
    return "AtivarPlano";
  }

  @Override
  public String getDbName() {
    return "AtivarPlano";
  }

  @Override
  public int getEntityId() {
    return 5;
  }

  @Override
  public Property<AtivarPlano> getIdProperty() {
    return primaryKey;
  }

  @Override
  public Property<AtivarPlano>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public IdGetter<AtivarPlano> getIdGetter() {
    return idGetter;
  }

  @Override
  public CursorFactory<AtivarPlano> getCursorFactory() {
    return cursorFactory;
  }

  /**
   * Reports a null id as 0, the same value put sends for an entity that has none.
   */
  static final class AtivarPlanoIdGetter implements IdGetter<AtivarPlano> {
    @Override
    public long getId(AtivarPlano object) {
      Long id = object.getId();
      return id != null ? id : 0;
    }
  }
}
