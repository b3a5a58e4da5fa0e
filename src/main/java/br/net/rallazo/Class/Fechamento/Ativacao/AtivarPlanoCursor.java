/*
 * Writes AtivarPlano objects into the store. put reads each field and pairs it with the property
 * id taken from AtivarPlanoDescriptor. It turns the two nested objects into database values
 * through their converters and hands everything to one native collect call. The id the store
 * returns is copied back into the entity. The nested factory is what the descriptor gives the
 * store to build a cursor per transaction.
 */
package br.net.rallazo.Class.Fechamento.Ativacao;

import br.net.rallazo.Class.Converter.Fechamento.DadosAtivacaoConverter;
import br.net.rallazo.Class.Converter.Fechamento.DadosMapeamentoIntegradoConverter;
import br.net.rallazo.Class.Fechamento.DadosMapeamentoIntegrado;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AtivarPlanoCursor extends Cursor<AtivarPlano> {
  /**
   * Read once from the descriptor at class load, so changing a property id there changes what put
   * writes.
   */
  private static final AtivarPlanoDescriptor.AtivarPlanoIdGetter idGetter = AtivarPlanoDescriptor.idGetter;

  private static final int usuarioId = AtivarPlanoDescriptor.usuarioProperty.id;

  private static final int senhaId = AtivarPlanoDescriptor.senhaProperty.id;

  private static final int dadosAtivacaoId = AtivarPlanoDescriptor.dadosAtivacaoProperty.id;

  private static final int dadosMapeamentoIntegradoId = AtivarPlanoDescriptor.dadosMapeamentoIntegradoProperty.id;

  /**
   * Each cursor owns its own pair of converters, used only inside put.
   */
  private final DadosAtivacaoConverter dadosAtivacaoConverter = new DadosAtivacaoConverter();

  private final DadosMapeamentoIntegradoConverter dadosMapeamentoIntegradoConverter = new DadosMapeamentoIntegradoConverter();

  public AtivarPlanoCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, AtivarPlanoDescriptor.INSTANCE, boxStore);
  }

  @Override
  public final long getId(AtivarPlano entity) {
    return idGetter.getId(entity);
  }

  @Override
  public final long put(AtivarPlano entity) {
    Long id = entity.getId();
    String usuario = entity.getUsuario();
    // For an entity with usuario "u1" and senha null, __id1 is usuarioId and __id2 is 0, so only
    // usuario is written.
    int __id1 = usuario != null ? usuarioId : 0;
    String senha = entity.getSenha();
    int __id2 = senha != null ? senhaId : 0;
    DadosAtivacao dadosAtivacao = entity.getDadosAtivacao();
    // The converters run only when the id is nonzero, so a null object never reaches them.
    int __id3 = dadosAtivacao != null ? dadosAtivacaoId : 0;
    DadosMapeamentoIntegrado dadosMapeamentoIntegrado = entity.getDadosMapeamentoIntegrado();
    int __id4 = dadosMapeamentoIntegrado != null ? dadosMapeamentoIntegradoId : 0;
    // Propriedades nulas vão com id 0 e não são gravadas
    long __assignedId = collect400000(cursor, id != null ? id : 0, 3, __id1, usuario, __id2, senha, __id3, __id3 != 0 ? dadosAtivacaoConverter.convertToDatabaseValue(dadosAtivacao) : null, __id4, __id4 != 0 ? dadosMapeamentoIntegradoConverter.convertToDatabaseValue(dadosMapeamentoIntegrado) : null);
    // A null id goes in as 0; setting the returned id on the entity makes later puts update the
    // same row.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class AtivarPlanoCursorFactory implements CursorFactory<AtivarPlano> {
    @Override
    public Cursor<AtivarPlano> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new AtivarPlanoCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
