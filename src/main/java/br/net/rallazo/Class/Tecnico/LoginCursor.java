/*
 * Writes Login entities into the ObjectBox store in two native calls. The first sends the four
 * plain strings. The second sends the key, the converted branch list, the revert time, the date
 * and the flags, and returns the id that put copies back onto the entity. Null properties get id 0
 * so the native layer skips them; property ids come from LoginEntityInfo, and LoginCursorFactory
 * builds cursors.
 */
package br.net.rallazo.Class.Tecnico;

import br.net.rallazo.Class.Configuracao.Filial;
import br.net.rallazo.Class.Converter.Tecnico.FiliaisSAPConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox cursor that writes {@link Login} entities.
 */
public final class LoginCursor extends Cursor<Login> {
    private static final LoginEntityInfo.LoginIdGetter idGetter = LoginEntityInfo.idGetter;

    private final static int nomeTecnicoId = LoginEntityInfo.nomeTecnico.id;
    private final static int usuarioId = LoginEntityInfo.usuario.id;
    private final static int senhaId = LoginEntityInfo.senha.id;
    private final static int dataLoginId = LoginEntityInfo.dataLogin.id;
    private final static int integraSapId = LoginEntityInfo.integraSap.id;
    private final static int depositoSAPId = LoginEntityInfo.depositoSAP.id;
    private final static int filiaisSAPId = LoginEntityInfo.filiaisSAP.id;
    private final static int horarioReverterId = LoginEntityInfo.horarioReverter.id;
    private final static int executaOrdemAgendamentoId = LoginEntityInfo.executaOrdemAgendamento.id;
    private final static int realizaExecucaoOrdemId = LoginEntityInfo.realizaExecucaoOrdem.id;

    /**
     * One converter per cursor turns the branch list into its database value.
     */
    private final FiliaisSAPConverter filiaisSAPConverter = new FiliaisSAPConverter();

    public LoginCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LoginEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(Login entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(Login entity) {
        // A property id of 0 tells the native layer to skip a null value
        String nomeTecnico = entity.getNomeTecnico();
        int __id1 = nomeTecnico != null ? nomeTecnicoId : 0;
        String usuario = entity.getUsuario();
        int __id2 = usuario != null ? usuarioId : 0;
        String senha = entity.getSenha();
        int __id3 = senha != null ? senhaId : 0;
        String depositoSAP = entity.getDepositoSAP();
        // getDepositoSAP returns "" for null, so this id is never 0 and an empty string is stored
        // instead of being skipped.
        int __id6 = depositoSAP != null ? depositoSAPId : 0;

        // Its result is not used; only the id returned by the second call is kept.
        collect400000(this.cursor, 0, 1, __id1, nomeTecnico, __id2, usuario, __id3, senha, __id6, depositoSAP);

        Long codTecnico = entity.getCodTecnico();
        List<Filial> filiaisSAP = entity.getFiliaisSAP();
        // The converter runs only when the list is non-null, so it never receives null from here.
        int __id7 = filiaisSAP != null ? filiaisSAPId : 0;
        String horarioReverter = entity.getHorarioReverter();
        int __id8 = horarioReverter != null ? horarioReverterId : 0;
        Long dataLogin = entity.getDataLogin();
        int __id4 = dataLogin != null ? dataLoginId : 0;
        Boolean integraSap = entity.getIntegraSap();
        int __id5 = integraSap != null ? integraSapId : 0;

        // The key is sent as 0 when null; the two primitive flags are written with their ids every
        // time, as 1 or 0, while integraSap is skipped when null.
        long __assignedId = collect313311(this.cursor, codTecnico != null ? codTecnico : 0, 2, __id7, __id7 != 0 ? filiaisSAPConverter.convertToDatabaseValue(filiaisSAP) : null, __id8, horarioReverter, 0, null, 0, null, __id4, __id4 != 0 ? dataLogin : 0, __id5, __id5 != 0 && integraSap ? 1 : 0, executaOrdemAgendamentoId, entity.isExecutaOrdemAgendamento() ? 1 : 0, realizaExecucaoOrdemId, entity.isRealizaExecucaoOrdem() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The store's id replaces codTecnico, so a null key becomes the assigned value.
        entity.setCodTecnico(__assignedId);
        return __assignedId;
    }

    static final class LoginCursorFactory implements CursorFactory<Login> {
        @Override
        public Cursor<Login> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LoginCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
