/*
 * Reads and writes locally stored Atendimento records through one lazily created ObjectBox box.
 * Each static method goes through getBox(), so the box is looked up from App's BoxStore the first
 * time and reused after that. The two list methods return only records for one technician whose
 * fechado flag is false, in one of two orders. Query errors are printed and turned into an empty
 * list or null, while the write and delete methods let exceptions reach the caller.
 */
package br.net.rallazo.cache.atendimento;

import br.net.rallazo.App;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Atendimento.AtendimentoEntityInfo;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class AtendimentoCache {

    /**
     * Set by the first getBox() call and shared by every method of this class.
     */
    private static Box<Atendimento> box;

    private static Box<Atendimento> getBox() {
        // Only the first call asks App for the BoxStore; later calls return the same box.
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(Atendimento.class);
        }

        return box;
    }

    /**
     * Listar Atendimentos por técnico
     * @param codTecnico Cod Técnico
     * @param ordenaOrdemExecucao Receber tipo de ordenação por ordem de execução ou data agendamento
     * @return Lista de Atendimentos não fechados.
     */
    public static List<Atendimento> listarPorTecnico(Long codTecnico, boolean ordenaOrdemExecucao) {
        try {
            QueryBuilder<Atendimento> query = getBox().query();
            // Chained conditions are combined with AND, so a record must match the technician and
            // still be open.
            query.equal(AtendimentoEntityInfo.codTecnico, codTecnico).equal(AtendimentoEntityInfo.fechado, false);

            if (ordenaOrdemExecucao) {
                query.order(AtendimentoEntityInfo.ordemExecucao);
            } else {
                // The first order call is the primary sort and the second breaks ties, so two
                // visits on the same dataAgendamento are ordered by dataPrevistaInicio.
                query.order(AtendimentoEntityInfo.dataAgendamento).order(AtendimentoEntityInfo.dataPrevistaInicio);
            }

            return query.build().find();
        } catch (Exception e) {
            // Any query failure falls through to an empty list, so callers never get null from
            // this method.
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Listar Atendimentos por técnico de acordo com um período
     * @param codTecnico Cod Técnico
     * @param ordenaOrdemExecucao Receber tipo de ordenação por ordem de execução ou data agendamento
     * @return Lista de Atendimentos não fechados.
     */
    public static List<Atendimento> listarPorTecnicoPeriodo(Long codTecnico, Long dataInicio, Long dataFim, boolean ordenaOrdemExecucao) {
        try {
            QueryBuilder<Atendimento> query = getBox().query();
            // ObjectBox between includes both ends, so a visit scheduled exactly at dataInicio or
            // dataFim is kept.
            query.equal(AtendimentoEntityInfo.codTecnico, codTecnico).equal(AtendimentoEntityInfo.fechado, false)
                    .between(AtendimentoEntityInfo.dataAgendamento, dataInicio, dataFim);

            if (ordenaOrdemExecucao) {
                query.order(AtendimentoEntityInfo.ordemExecucao);
            } else {
                // Unlike listarPorTecnico, the non-execution ordering here sorts by
                // dataPrevistaInicio alone.
                query.order(AtendimentoEntityInfo.dataPrevistaInicio);
            }

            return query.build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public static Atendimento findById(Long codAtendimento) {
        try {
            // findUnique gives null when nothing matches and throws when more than one record
            // matches; the catch turns that case into null too.
            return getBox().query().equal(AtendimentoEntityInfo.codAtendimento, codAtendimento).build().findUnique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveAll(List<Atendimento> atendimentos) {
        // put inserts records with no id yet and overwrites those whose id already exists.
        getBox().put(atendimentos);
    }

    public static void save(Atendimento atendimento) {
        getBox().put(atendimento);
    }

    public static void remove(Atendimento atendimento) {
        getBox().remove(atendimento);
    }

    public static void removeAll(List<Atendimento> atendimentos) {
        getBox().remove(atendimentos);
    }

    public static void clearAll() {
        // Deletes every Atendimento in the box, open or closed.
        getBox().removeAll();
    }
}
