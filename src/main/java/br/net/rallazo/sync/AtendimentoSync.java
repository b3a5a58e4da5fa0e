/*
 * Replaces the locally cached data for the logged-in technician with data received from a sync:
 * orders (Atendimento), equipment and materials. The order methods first remove the cached orders,
 * then make sure each received order has a StatusTecnicoAtendimento record. They then insert a
 * placeholder closing type through prepararFechamentos, stamp the technician code and save. The
 * equipment and material methods clear their whole box before saving the new list, with each item
 * stamped with the technician's code.
 */
package br.net.rallazo.sync;

import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Atendimento.Atendimentos;
import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Estoque.Material.MateriaisTecnico;
import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.cache.atendimento.AtendimentoCache;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.dao.estoque.EquipamentoDao;
import br.net.rallazo.dao.estoque.MaterialDao;

import java.util.List;

public class AtendimentoSync {

    /**
     * Rebuilds the cache for one period. The technician's cached orders selected for dataInicio to
     * dataFim, filtered by the login's execution flag, are deleted before the received ones are
     * saved, so orders no longer sent for that period are dropped.
     */
    public static void atualizarAtendimentos(Login login, Long dataInicio, Long dataFim, Atendimentos atendimentos){

        //Exclui os atendimentos da base referente ao periodo.
        List<Atendimento> apagar = AtendimentoCache.listarPorTecnicoPeriodo(login.getCodTecnico(), dataInicio, dataFim, login.isRealizaExecucaoOrdem());
        AtendimentoCache.removeAll(apagar);

        //Cadastra os atendimentos recebidos
        List<Atendimento> temp = atendimentos.getAtendimentos();
        for (int i = 0 ; i < temp.size(); i++){
            // A status record is created only when none exists for the order code, so a status
            // already kept locally for an order survives a resync.
            StatusTecnicoAtendimento status = StatusTecnicoCache.findById(temp.get(i).getCodAtendimento());
            if(status==null||status.getId()==null){
                StatusTecnicoAtendimento statusTecnicoAtendimento = new StatusTecnicoAtendimento(temp.get(i).getCodAtendimento());
                StatusTecnicoCache.save(statusTecnicoAtendimento);
            }

            prepararFechamentos(temp.get(i));
            // Every received order is reset to open and assigned to the logged-in technician
            // before saving.
            temp.get(i).setFechado(false);
            temp.get(i).setCodTecnico(login.getCodTecnico());
        }
        // An empty response still deletes the period's cached orders; only the save is skipped.
        if(temp.size()>0) {
            AtendimentoCache.saveAll(temp);
        }
    }

    /**
     * Replaces one cached order with its copy from the response. The cached order is removed
     * before the search, so when the code is absent from the response the method returns false and
     * the order is gone from the cache.
     */
    public static boolean atualizarAtendimento(Login login, Atendimentos atendimentos, Long codAtendimento){

        Atendimento apagar = AtendimentoCache.findById(codAtendimento); //Exclui o atendimento salvo para substituí-lo.
        AtendimentoCache.remove(apagar);

        //Cadastra os atendimentos recebidos
        List<Atendimento> temp = atendimentos.getAtendimentos();
        Atendimento atendimento = null;
        //Percorre a lista de atendimentos para pegar o objeto com o código informado e popular em "atendimento"
        for(Atendimento aTemp : temp){
            // longValue() compares the numbers, whereas == on two Long objects would compare
            // references.
            if(codAtendimento.longValue()==aTemp.getCodAtendimento().longValue()){
                atendimento = aTemp;
                break;
            }
        }
        if(atendimento!=null) {
            StatusTecnicoAtendimento status = StatusTecnicoCache.findById(atendimento.getCodAtendimento());
            if (status == null || status.getId() == null) {
                StatusTecnicoAtendimento statusTecnicoAtendimento = new StatusTecnicoAtendimento(atendimento.getCodAtendimento());
                StatusTecnicoCache.save(statusTecnicoAtendimento);
            }
            atendimento.setFechado(false);
            atendimento.setCodTecnico(login.getCodTecnico());
            prepararFechamentos(atendimento);
            AtendimentoCache.save(atendimento);
            return true;
        }
        return false;
    }

    /**
     * Puts the "SELECIONE" entry first in the order's closing types, or marks the order in error
     * when it has none.
     */
    private static void prepararFechamentos(Atendimento atendimento){
        // Orders already flagged in error are left unchanged, so they get no placeholder and keep
        // their existing message.
        if(!atendimento.isComErro()){
            if(atendimento.getFechamentos()!= null && !atendimento.getFechamentos().isEmpty()){
                // Example: closing types [A, B] become [SELECIONE (id -100), A, B]. A null or
                // empty list instead marks the order in error.
                atendimento.getFechamentos().add(0, new Fechamento(Long.valueOf(-100),"SELECIONE"));
            }else{
                atendimento.setComErro(true);
                atendimento.setMotivoErro("Não possui nenhum tipo de fechamento cadastrado para esse atendimento.");
            }
        }
    }

    /**
     * Clears the entire equipment box before saving, so after this call only the received items
     * remain. An empty list leaves the box empty.
     */
    public static void atualizarEquipamentos(Login login, PatrimonioTecnico patrimonioTecnico){
        EquipamentoDao.clear();
        List<Equipamento> equipamentos = patrimonioTecnico.getEquipamentos();
        for (int i= 0 ; i<equipamentos.size();i++){
            equipamentos.get(i).setCodTecnico(login.getCodTecnico());
        }
        if(equipamentos.size()>0){
            EquipamentoDao.save(equipamentos);
        }
    }

    /**
     * Same as atualizarEquipamentos, except that a null list leaves the stored equipment untouched
     * instead of clearing it.
     */
    public static void atualizarEquipamentosLista(Login login, List<Equipamento> equipamentos){
        if(equipamentos!=null){
            EquipamentoDao.clear();
            for (int i= 0 ; i<equipamentos.size();i++){
                equipamentos.get(i).setCodTecnico(login.getCodTecnico());
            }
            if(equipamentos.size()>0){
                EquipamentoDao.save(equipamentos);
            }
        }
    }

    /**
     * Clears all stored materials and saves the received ones stamped with this technician's code.
     * With an empty list the box ends up empty.
     */
    public static void atualizarMateriais(Login login, MateriaisTecnico materiaisTecnico) {
        MaterialDao.clear();
        List<Material> materials = materiaisTecnico.getMateriais();
        for (int i = 0 ; i < materials.size(); i++){
            materials.get(i).setCodTecnico(login.getCodTecnico());
        }
        if(materials.size()>0){
            MaterialDao.save(materials);
        }
    }
    /**
     * A null list skips the clear and keeps the current materials.
     */
    public static void atualizarMateriaisLista(Login login, List<Material> materials) {
        if(materials!=null){
            MaterialDao.clear();
            for (int i = 0 ; i < materials.size(); i++){
                materials.get(i).setCodTecnico(login.getCodTecnico());
            }
            if(materials.size()>0){
                MaterialDao.save(materials);
            }
        }
    }
}
