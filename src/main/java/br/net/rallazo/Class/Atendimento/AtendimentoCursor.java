/*
 * Writes an Atendimento entity into an ObjectBox store by spreading its properties over a fixed
 * sequence of collect calls on one native cursor handle. The static fields cache each property's
 * numeric id from AtendimentoEntityInfo. put pairs each id with the value read from the entity
 * getter, and swaps the id for 0 when the value is null so that property is left out. Object and
 * list properties go through per-cursor converter instances before they are passed. The nested
 * factory builds this cursor for a transaction, and getId reads the key through the generated id
 * getter. The sequence in put must open with flag 1 and end with flag 2; that last call also
 * returns the stored key, which is written back to the entity.
 */
package br.net.rallazo.Class.Atendimento;

import br.net.rallazo.Class.Converter.Atendimento.CondominioCMConverter;
import br.net.rallazo.Class.Converter.Atendimento.DadosMapeamentoConverter;
import br.net.rallazo.Class.Converter.Atendimento.EnderecoContratoConverter;
import br.net.rallazo.Class.Converter.Atendimento.FornecedorEquipamentoConverter;
import br.net.rallazo.Class.Converter.Atendimento.RegraMovimentacaoConverter;
import br.net.rallazo.Class.Converter.Atendimento.ServicoConverter;
import br.net.rallazo.Class.Converter.Fechamento.FechamentoConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;
import java.util.List;

/**
 * Cursor for entity {@link Atendimento}.
 *
 * @see Atendimento
 */
public final class AtendimentoCursor extends Cursor<Atendimento> {
    /**
     * Builds one AtendimentoCursor per request and binds it to the given transaction, native
     * cursor handle and store. It keeps no state of its own, so one factory instance can serve
     * every request.
     */
    static final class CursorFactory implements io.objectbox.internal.CursorFactory<Atendimento> {
        @Override
        public Cursor<Atendimento> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AtendimentoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Generated key accessor used by getId. It lets the base Cursor read an entity's key without
     * knowing the entity's fields.
     */
    private static final AtendimentoEntityInfo.AtendimentoIdGetter idProperty = AtendimentoEntityInfo.__ID_GETTER;

    /**
     * Each property id is copied once, at class load, from its descriptor in
     * AtendimentoEntityInfo. put passes these ids beside the values to say which property a value
     * belongs to. Because put treats an id of 0 as "no property", a property whose cached id were
     * 0 would silently never be stored.
     */
    private static final int nomeClienteId = AtendimentoEntityInfo.nomeCliente.id;

    private static final int documentoClienteId = AtendimentoEntityInfo.documentoCliente.id;

    private static final int tipoAtendimentoId = AtendimentoEntityInfo.tipoAtendimento.id;

    private static final int numeroProtocoloId = AtendimentoEntityInfo.numeroProtocolo.id;

    private static final int nomePlanoId = AtendimentoEntityInfo.nomePlano.id;

    private static final int statusAtendimentoId = AtendimentoEntityInfo.statusAtendimento.id;

    /**
     * Like every String property here, lacre is stored only when its getter returns non-null.
     */
    private static final int lacreId = AtendimentoEntityInfo.lacre.id;

    private static final int macOnuId = AtendimentoEntityInfo.macOnu.id;

    private static final int codContratoId = AtendimentoEntityInfo.codContrato.id;

    /**
     * dataAbertura and dataAgendamento are read as Long values and sent unchanged in long slots,
     * with no date conversion.
     */
    private static final int dataAberturaId = AtendimentoEntityInfo.dataAbertura.id;

    private static final int dataAgendamentoId = AtendimentoEntityInfo.dataAgendamento.id;

    private static final int corAtendimentoId = AtendimentoEntityInfo.corAtendimento.id;

    private static final int observacaoId = AtendimentoEntityInfo.observacao.id;

    private static final int tecnologiaId = AtendimentoEntityInfo.tecnologia.id;

    private static final int statusContratoId = AtendimentoEntityInfo.statusContrato.id;

    private static final int justificativaReagendamentoId = AtendimentoEntityInfo.justificativaReagendamento.id;

    private static final int idTecnologiaId = AtendimentoEntityInfo.idTecnologia.id;

    private static final int loginRadiusId = AtendimentoEntityInfo.loginRadius.id;

    private static final int senhaRadiusId = AtendimentoEntityInfo.senhaRadius.id;

    private static final int tipoServicoId = AtendimentoEntityInfo.tipoServico.id;

    private static final int idInterfaceId = AtendimentoEntityInfo.idInterface.id;

    private static final int idGatewayId = AtendimentoEntityInfo.idGateway.id;

    private static final int idRepetidoraId = AtendimentoEntityInfo.idRepetidora.id;

    private static final int codContratoAntigoId = AtendimentoEntityInfo.codContratoAntigo.id;

    private static final int codClienteId = AtendimentoEntityInfo.codCliente.id;

    private static final int idFilialSapId = AtendimentoEntityInfo.idFilialSap.id;

    private static final int descricaoId = AtendimentoEntityInfo.descricao.id;

    private static final int senhaEquipamentoId = AtendimentoEntityInfo.senhaEquipamento.id;

    /**
     * fechado is a nullable Boolean in put, stored as 1 or 0 only when it is non-null.
     */
    private static final int fechadoId = AtendimentoEntityInfo.fechado.id;

    private static final int loginPadraoId = AtendimentoEntityInfo.loginPadrao.id;

    private static final int reservaSaidaId = AtendimentoEntityInfo.reservaSaida.id;

    private static final int telefoneClienteId = AtendimentoEntityInfo.telefoneCliente.id;

    /**
     * dadosMapeamento is an object property, so its value goes through dadosMapeamentoConverter
     * before being passed.
     */
    private static final int dadosMapeamentoId = AtendimentoEntityInfo.dadosMapeamento.id;

    private static final int fechamentosId = AtendimentoEntityInfo.fechamentos.id;

    private static final int codTecnicoId = AtendimentoEntityInfo.codTecnico.id;

    private static final int idTipoContratoId = AtendimentoEntityInfo.idTipoContrato.id;

    private static final int idEmpresaId = AtendimentoEntityInfo.idEmpresa.id;

    private static final int dataPrevistaInicioId = AtendimentoEntityInfo.dataPrevistaInicio.id;

    private static final int dataPrevistaFimId = AtendimentoEntityInfo.dataPrevistaFim.id;

    /**
     * The field name is shorter than the property it maps, geraCobrancaVisitaUpgradeDowngrade; put
     * still reads it through getGeraCobrancaVisitaUpgradeDowngrade.
     */
    private static final int geraCobrancaId = AtendimentoEntityInfo.geraCobrancaVisitaUpgradeDowngrade.id;

    private static final int docEntryId = AtendimentoEntityInfo.docEntry.id;

    private static final int dataFimVisitaId = AtendimentoEntityInfo.dataFimVisita.id;

    private static final int filialSapTecnicoId = AtendimentoEntityInfo.filialSapTecnico.id;

    /**
     * Maps movimentaEstoqueAtendimento; put reads the value through getMovimentaEstoqueAtendimento
     * and stores it as 1 or 0 when it is non-null.
     */
    private static final int movimentaEstoqueId = AtendimentoEntityInfo.movimentaEstoqueAtendimento.id;

    private static final int wifiUsuarioId = AtendimentoEntityInfo.wifiUsuario.id;

    private static final int wifiSenhaId = AtendimentoEntityInfo.wifiSenha.id;

    private static final int serialEquipamentoId = AtendimentoEntityInfo.serialEquipamento.id;

    private static final int velocidadePlanoId = AtendimentoEntityInfo.velocidadePlano.id;

    private static final int downloadUploadId = AtendimentoEntityInfo.downloadUpload.id;

    private static final int velocidadePersonalizadaId = AtendimentoEntityInfo.velocidadePersonalizada.id;

    private static final int downloadUploadPersonalizadoId = AtendimentoEntityInfo.downloadUploadPersonalizado.id;

    private static final int condominioCMId = AtendimentoEntityInfo.condominioCM.id;

    private static final int fornecedorEquipamentosId = AtendimentoEntityInfo.fornecedorEquipamentos.id;

    private static final int modeloEquipamentoId = AtendimentoEntityInfo.modeloEquipamento.id;

    private static final int idFornecedorEquipamentoId = AtendimentoEntityInfo.idFornecedorEquipamento.id;

    private static final int provisionaTelefoniaId = AtendimentoEntityInfo.provisionaTelefonia.id;

    private static final int tipoEquipamentoId = AtendimentoEntityInfo.tipoEquipamento.id;

    private static final int regraMovimentacaoId = AtendimentoEntityInfo.regraMovimentacao.id;

    private static final int enderecoContratoId = AtendimentoEntityInfo.enderecoContrato.id;

    /**
     * comErro is sent on every put with this id and no null check, so it is always present in the
     * stored object.
     */
    private static final int comErroId = AtendimentoEntityInfo.comErro.id;

    private static final int motivoErroId = AtendimentoEntityInfo.motivoErro.id;

    private static final int idTecnologiaSAPId = AtendimentoEntityInfo.idTecnologiaSAP.id;

    private static final int ordemExecucaoId = AtendimentoEntityInfo.ordemExecucao.id;

    private static final int sinalONTId = AtendimentoEntityInfo.sinalONT.id;

    /**
     * Maps emiteCobrancaVisitaImprodutiva. Like comErro, it is written on every put without a null
     * check.
     */
    private static final int emiteCobrancaVisitaId = AtendimentoEntityInfo.emiteCobrancaVisitaImprodutiva.id;

    private static final int servicosId = AtendimentoEntityInfo.servicos.id;

    private static final int numeroContratadoId = AtendimentoEntityInfo.numeroContratado.id;

    /**
     * isPortabilidade is also written on every put, read through getIsPortabilidade.
     */
    private static final int isPortabilidadeId = AtendimentoEntityInfo.isPortabilidade.id;

    /**
     * ultimoProvisionamento is the one Date property here. put stores it as its millisecond count
     * from getTime.
     */
    private static final int ultimoProvisionamentoId = AtendimentoEntityInfo.ultimoProvisionamento.id;

    /**
     * Each converter is created once per cursor and reused for every put on it. Each one's output
     * is passed in a string slot of a collect call, so convertToDatabaseValue must return a
     * String.
     */
    private final DadosMapeamentoConverter dadosMapeamentoConverter = new DadosMapeamentoConverter();

    private final FechamentoConverter fechamentoConverter = new FechamentoConverter();

    private final CondominioCMConverter condominioCMConverter = new CondominioCMConverter();

    private final FornecedorEquipamentoConverter fornecedorEquipamentoConverter = new FornecedorEquipamentoConverter();

    private final RegraMovimentacaoConverter regraMovimentacaoConverter = new RegraMovimentacaoConverter();

    private final EnderecoContratoConverter enderecoContratoConverter = new EnderecoContratoConverter();

    /**
     * Used only for the services list, in the first collect313311 call of put.
     */
    private final ServicoConverter servicoConverter = new ServicoConverter();

    /**
     * Hands the shared entity info instance to the base Cursor so it knows the schema of
     * Atendimento. The transaction and handle come from the factory.
     */
    public AtendimentoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AtendimentoEntityInfo.__INSTANCE, boxStore);
    }

    /**
     * Overrides the base Cursor hook by delegating to the generated getter cached in idProperty.
     */
    @Override
    public final long getId(Atendimento entity) {
        return idProperty.getId(entity);
    }

    /**
     * Reads every property once and sends the values in fifteen collect calls on this.cursor. For
     * each property, the local id starts at 0 and becomes the cached property id only when the
     * value is non-null. An id of 0 tells the native side to ignore the paired value, so null
     * properties are left out instead of being written as empty. The call order is fixed: flag 1
     * first, flag 0 in the middle, flag 2 last. Returns the key produced by the last call, after
     * storing it on the entity.
     */
    @Override
    public final long put(Atendimento entity) {
        // Worked example: if getNomeCliente() returns null, idNomeCliente stays 0 and the pair (0,
        // null) adds nothing. If it returns "Ana", the pair becomes (nomeClienteId, "Ana").
        int idNomeCliente = 0;
        String nomeCliente = entity.getNomeCliente();
        if (nomeCliente != null) {
            idNomeCliente = nomeClienteId;
        }
        int idDocumentoCliente = 0;
        String documentoCliente = entity.getDocumentoCliente();
        if (documentoCliente != null) {
            idDocumentoCliente = documentoClienteId;
        }
        int idTipoAtendimento = 0;
        String tipoAtendimento = entity.getTipoAtendimento();
        if (tipoAtendimento != null) {
            idTipoAtendimento = tipoAtendimentoId;
        }
        int idNumeroProtocolo = 0;
        String numeroProtocolo = entity.getNumeroProtocolo();
        if (numeroProtocolo != null) {
            idNumeroProtocolo = numeroProtocoloId;
        }
        // Flag 1 starts the put; the last call with flag 2 completes it and returns the id.
        Cursor.collect400000(this.cursor, 0, 1,
                idNomeCliente, nomeCliente, idDocumentoCliente, documentoCliente, idTipoAtendimento, tipoAtendimento, idNumeroProtocolo, numeroProtocolo);
        int idNomePlano = 0;
        String nomePlano = entity.getNomePlano();
        if (nomePlano != null) {
            idNomePlano = nomePlanoId;
        }
        int idStatusAtendimento = 0;
        String statusAtendimento = entity.getStatusAtendimento();
        if (statusAtendimento != null) {
            idStatusAtendimento = statusAtendimentoId;
        }
        int idLacre = 0;
        String lacre = entity.getLacre();
        if (lacre != null) {
            idLacre = lacreId;
        }
        int idMacOnu = 0;
        String macOnu = entity.getMac_onu();
        if (macOnu != null) {
            idMacOnu = macOnuId;
        }
        // Middle calls pass key 0 and flag 0, so they only add values to the put opened by the
        // first call. They must stay between the flag-1 call and the flag-2 call to belong to this
        // object.
        Cursor.collect400000(this.cursor, 0, 0,
                idNomePlano, nomePlano, idStatusAtendimento, statusAtendimento, idLacre, lacre, idMacOnu, macOnu);
        int idCorAtendimento = 0;
        String corAtendimento = entity.getCorAtendimento();
        if (corAtendimento != null) {
            idCorAtendimento = corAtendimentoId;
        }
        int idObservacao = 0;
        String observacao = entity.getObservacao();
        if (observacao != null) {
            idObservacao = observacaoId;
        }
        // The local is named idTecnologiaTexto because idIdTecnologia is used later for the
        // separate Long property idTecnologia.
        int idTecnologiaTexto = 0;
        String tecnologia = entity.getTecnologia();
        if (tecnologia != null) {
            idTecnologiaTexto = tecnologiaId;
        }
        int idStatusContrato = 0;
        String statusContrato = entity.getStatusContrato();
        if (statusContrato != null) {
            idStatusContrato = statusContratoId;
        }
        Cursor.collect400000(this.cursor, 0, 0,
                idCorAtendimento, corAtendimento, idObservacao, observacao, idTecnologiaTexto, tecnologia, idStatusContrato, statusContrato);
        int idJustificativaReagendamento = 0;
        String justificativaReagendamento = entity.getJustificativaReagendamento();
        if (justificativaReagendamento != null) {
            idJustificativaReagendamento = justificativaReagendamentoId;
        }
        int idLoginRadius = 0;
        String loginRadius = entity.getLoginRadius();
        if (loginRadius != null) {
            idLoginRadius = loginRadiusId;
        }
        int idSenhaRadius = 0;
        String senhaRadius = entity.getSenhaRadius();
        if (senhaRadius != null) {
            idSenhaRadius = senhaRadiusId;
        }
        int idTipoServico = 0;
        String tipoServico = entity.getTipoServico();
        if (tipoServico != null) {
            idTipoServico = tipoServicoId;
        }
        Cursor.collect400000(this.cursor, 0, 0,
                idJustificativaReagendamento, justificativaReagendamento, idLoginRadius, loginRadius, idSenhaRadius, senhaRadius, idTipoServico, tipoServico);
        int idDescricao = 0;
        String descricao = entity.getDescricao();
        if (descricao != null) {
            idDescricao = descricaoId;
        }
        int idSenhaEquipamento = 0;
        String senhaEquipamento = entity.getSenhaEquipamento();
        if (senhaEquipamento != null) {
            idSenhaEquipamento = senhaEquipamentoId;
        }
        int idTelefoneCliente = 0;
        String telefoneCliente = entity.getTelefoneCliente();
        if (telefoneCliente != null) {
            idTelefoneCliente = telefoneClienteId;
        }
        // dadosMapeamento is an object, so the id decides both whether it is stored and whether it
        // is converted.
        int idDadosMapeamento = 0;
        DadosMapeamento dadosMapeamento = entity.getDadosMapeamento();
        if (dadosMapeamento != null) {
            idDadosMapeamento = dadosMapeamentoId;
        }
        // The converter runs only when idDadosMapeamento is non-zero, so it is never called with
        // null. A null object sends (0, null) and is skipped.
        Cursor.collect400000(this.cursor, 0, 0,
                idDescricao, descricao, idSenhaEquipamento, senhaEquipamento, idTelefoneCliente, telefoneCliente, idDadosMapeamento, idDadosMapeamento != 0 ? dadosMapeamentoConverter.convertToDatabaseValue(dadosMapeamento) : null);
        // The null check is on the list reference. An empty list is non-null, so it gets
        // fechamentosId and is converted and stored, while a null list is omitted.
        int idFechamentos = 0;
        List<Fechamento> fechamentos = entity.getFechamentos();
        if (fechamentos != null) {
            idFechamentos = fechamentosId;
        }
        int idDocEntry = 0;
        String docEntry = entity.getDocEntry();
        if (docEntry != null) {
            idDocEntry = docEntryId;
        }
        int idWifiUsuario = 0;
        String wifiUsuario = entity.getWifiUsuario();
        if (wifiUsuario != null) {
            idWifiUsuario = wifiUsuarioId;
        }
        int idWifiSenha = 0;
        String wifiSenha = entity.getWifiSenha();
        if (wifiSenha != null) {
            idWifiSenha = wifiSenhaId;
        }
        // Closings are converted with fechamentoConverter only when the list reference was
        // non-null, following the same guard as the other object slots.
        Cursor.collect400000(this.cursor, 0, 0,
                idFechamentos, idFechamentos != 0 ? fechamentoConverter.convertToDatabaseValue(fechamentos) : null, idDocEntry, docEntry, idWifiUsuario, wifiUsuario, idWifiSenha, wifiSenha);
        int idSerialEquipamento = 0;
        String serialEquipamento = entity.getSerialEquipamento();
        if (serialEquipamento != null) {
            idSerialEquipamento = serialEquipamentoId;
        }
        int idVelocidadePlano = 0;
        String velocidadePlano = entity.getVelocidadePlano();
        if (velocidadePlano != null) {
            idVelocidadePlano = velocidadePlanoId;
        }
        int idDownloadUpload = 0;
        String downloadUpload = entity.getDownloadUpload();
        if (downloadUpload != null) {
            idDownloadUpload = downloadUploadId;
        }
        int idVelocidadePersonalizada = 0;
        String velocidadePersonalizada = entity.getVelocidadePersonalizada();
        if (velocidadePersonalizada != null) {
            idVelocidadePersonalizada = velocidadePersonalizadaId;
        }
        Cursor.collect400000(this.cursor, 0, 0,
                idSerialEquipamento, serialEquipamento, idVelocidadePlano, velocidadePlano, idDownloadUpload, downloadUpload, idVelocidadePersonalizada, velocidadePersonalizada);
        int idDownloadUploadPersonalizado = 0;
        String downloadUploadPersonalizado = entity.getDownloadUploadPersonalizado();
        if (downloadUploadPersonalizado != null) {
            idDownloadUploadPersonalizado = downloadUploadPersonalizadoId;
        }
        int idCondominioCM = 0;
        CondominioCM condominioCM = entity.getCondominioCM();
        if (condominioCM != null) {
            idCondominioCM = condominioCMId;
        }
        // Like fechamentos, an empty supplier list is stored through its converter, and only a
        // null list is left out.
        int idFornecedorEquipamentos = 0;
        List<FornecedorEquipamento> fornecedorEquipamentos = entity.getFornecedorEquipamentos();
        if (fornecedorEquipamentos != null) {
            idFornecedorEquipamentos = fornecedorEquipamentosId;
        }
        int idModeloEquipamento = 0;
        String modeloEquipamento = entity.getModeloEquipamento();
        if (modeloEquipamento != null) {
            idModeloEquipamento = modeloEquipamentoId;
        }
        // Two converter-backed values share this call with two plain strings. Each conversion is
        // guarded by its own id, so a null condominium does not stop the supplier list from being
        // converted.
        Cursor.collect400000(this.cursor, 0, 0,
                idDownloadUploadPersonalizado, downloadUploadPersonalizado, idCondominioCM, idCondominioCM != 0 ? condominioCMConverter.convertToDatabaseValue(condominioCM) : null, idFornecedorEquipamentos, idFornecedorEquipamentos != 0 ? fornecedorEquipamentoConverter.convertToDatabaseValue(fornecedorEquipamentos) : null, idModeloEquipamento, modeloEquipamento);
        int idTipoEquipamento = 0;
        String tipoEquipamento = entity.getTipoEquipamento();
        if (tipoEquipamento != null) {
            idTipoEquipamento = tipoEquipamentoId;
        }
        int idRegraMovimentacao = 0;
        RegraMovimentacao regraMovimentacao = entity.getRegraMovimentacao();
        if (regraMovimentacao != null) {
            idRegraMovimentacao = regraMovimentacaoId;
        }
        int idEnderecoContrato = 0;
        EnderecoContrato enderecoContrato = entity.getEnderecoContrato();
        if (enderecoContrato != null) {
            idEnderecoContrato = enderecoContratoId;
        }
        int idMotivoErro = 0;
        String motivoErro = entity.getMotivoErro();
        if (motivoErro != null) {
            idMotivoErro = motivoErroId;
        }
        // regraMovimentacao and enderecoContrato are converted only when present. tipoEquipamento
        // and motivoErro pass through as plain strings.
        Cursor.collect400000(this.cursor, 0, 0,
                idTipoEquipamento, tipoEquipamento, idRegraMovimentacao, idRegraMovimentacao != 0 ? regraMovimentacaoConverter.convertToDatabaseValue(regraMovimentacao) : null, idEnderecoContrato, idEnderecoContrato != 0 ? enderecoContratoConverter.convertToDatabaseValue(enderecoContrato) : null, idMotivoErro, motivoErro);
        int idServicos = 0;
        List<Servico> servicos = entity.getServicos();
        if (servicos != null) {
            idServicos = servicosId;
        }
        int idNumeroContratado = 0;
        String numeroContratado = entity.getNumeroContratado();
        if (numeroContratado != null) {
            idNumeroContratado = numeroContratadoId;
        }
        // This local, named id, holds getCodContrato(), not the entity key. The key is read later
        // from getCodAtendimento.
        Long id = entity.getCodContrato();
        int idCodContrato = id != null ? codContratoId : 0;
        Long dataAbertura = entity.getDataAbertura();
        int idDataAbertura = dataAbertura != null ? dataAberturaId : 0;
        Long dataAgendamento = entity.getDataAgendamento();
        int idDataAgendamento = dataAgendamento != null ? dataAgendamentoId : 0;
        // ordemExecucao is an Integer and travels in an int slot of the next call.
        Integer ordemExecucao = entity.getOrdemExecucao();
        int idOrdemExecucao = ordemExecucao != null ? ordemExecucaoId : 0;
        // Boolean properties are sent as int 1 or 0. Example: Boolean.FALSE gives (fechadoId, 0),
        // Boolean.TRUE gives (fechadoId, 1), and null gives (0, 0).
        Boolean fechado = entity.getFechado();
        int idFechado = fechado != null ? fechadoId : 0;
        Boolean loginPadrao = entity.getLoginPadrao();
        int idLoginPadrao = loginPadrao != null ? loginPadraoId : 0;
        Double sinalONT = entity.getSinalONT();
        int idSinalONT = sinalONT != null ? sinalONTId : 0;
        // Mixed layout: four object pairs (only services and numeroContratado are used), then
        // three long pairs (codContrato, dataAbertura, dataAgendamento), three int pairs
        // (ordemExecucao, fechado, loginPadrao), one unused pair, and the double pair for
        // sinalONT. The forms id != 0 ? value : 0 and id != 0 && flag pick the literal or
        // short-circuit when the wrapper is null, so no null is ever unboxed.
        Cursor.collect313311(this.cursor, 0, 0,
                idServicos, idServicos != 0 ? servicoConverter.convertToDatabaseValue(servicos) : null, idNumeroContratado, numeroContratado, 0, null, 0, null, idCodContrato, idCodContrato != 0 ? id : 0, idDataAbertura, idDataAbertura != 0 ? dataAbertura : 0, idDataAgendamento, idDataAgendamento != 0 ? dataAgendamento : 0, idOrdemExecucao, idOrdemExecucao != 0 ? ordemExecucao : 0, idFechado, idFechado != 0 && fechado ? 1 : 0, idLoginPadrao, idLoginPadrao != 0 && loginPadrao ? 1 : 0, 0, 0, idSinalONT, idSinalONT != 0 ? sinalONT : 0);
        Long idTecnologia = entity.getIdTecnologia();
        int idIdTecnologia = idTecnologia != null ? idTecnologiaId : 0;
        Long idInterface = entity.getIdInterface();
        int idIdInterface = idInterface != null ? idInterfaceId : 0;
        Long idGateway = entity.getIdGateway();
        int idIdGateway = idGateway != null ? idGatewayId : 0;
        Boolean reservaSaida = entity.getReservaSaida();
        int idReservaSaida = reservaSaida != null ? reservaSaidaId : 0;
        Boolean geraCobranca = entity.getGeraCobrancaVisitaUpgradeDowngrade();
        int idGeraCobranca = geraCobranca != null ? geraCobrancaId : 0;
        Boolean movimentaEstoque = entity.getMovimentaEstoqueAtendimento();
        int idMovimentaEstoque = movimentaEstoque != null ? movimentaEstoqueId : 0;
        // Same mixed layout with every object slot unused (id 0, null). It carries three Long ids
        // (idTecnologia, idInterface, idGateway) and three nullable Boolean flags as 1 or 0.
        Cursor.collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, idIdTecnologia, idIdTecnologia != 0 ? idTecnologia : 0, idIdInterface, idIdInterface != 0 ? idInterface : 0, idIdGateway, idIdGateway != 0 ? idGateway : 0, idReservaSaida, idReservaSaida != 0 && reservaSaida ? 1 : 0, idGeraCobranca, idGeraCobranca != 0 && geraCobranca ? 1 : 0, idMovimentaEstoque, idMovimentaEstoque != 0 && movimentaEstoque ? 1 : 0, 0, 0, 0, 0);
        Long idRepetidora = entity.getIdRepetidora();
        int idIdRepetidora = idRepetidora != null ? idRepetidoraId : 0;
        Long codContratoAntigo = entity.getCodContratoAntigo();
        int idCodContratoAntigo = codContratoAntigo != null ? codContratoAntigoId : 0;
        Long codCliente = entity.getCodCliente();
        int idCodCliente = codCliente != null ? codClienteId : 0;
        Boolean provisionaTelefonia = entity.getProvisionaTelefonia();
        int idProvisionaTelefonia = provisionaTelefonia != null ? provisionaTelefoniaId : 0;
        // The long slots carry idRepetidora, codContratoAntigo and codCliente. The int slots carry
        // provisionaTelefonia, then comErro and emiteCobrancaVisitaImprodutiva. The last two use
        // their property ids directly, so they are written on every put, 1 for true and 0 for
        // false.
        Cursor.collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, idIdRepetidora, idIdRepetidora != 0 ? idRepetidora : 0, idCodContratoAntigo, idCodContratoAntigo != 0 ? codContratoAntigo : 0, idCodCliente, idCodCliente != 0 ? codCliente : 0, idProvisionaTelefonia, idProvisionaTelefonia != 0 && provisionaTelefonia ? 1 : 0, comErroId, entity.isComErro() ? 1 : 0, emiteCobrancaVisitaId, entity.isEmiteCobrancaVisitaImprodutiva() ? 1 : 0, 0, 0, 0, 0);
        Long idFilialSap = entity.getIdFilialSap();
        int idIdFilialSap = idFilialSap != null ? idFilialSapId : 0;
        Long codTecnico = entity.getCodTecnico();
        int idCodTecnico = codTecnico != null ? codTecnicoId : 0;
        Long idTipoContrato = entity.getIdTipoContrato();
        int idIdTipoContrato = idTipoContrato != null ? idTipoContratoId : 0;
        // Besides three nullable Long values, this call always writes isPortabilidade as 1 or 0,
        // using isPortabilidadeId with no null check.
        Cursor.collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, idIdFilialSap, idIdFilialSap != 0 ? idFilialSap : 0, idCodTecnico, idCodTecnico != 0 ? codTecnico : 0, idIdTipoContrato, idIdTipoContrato != 0 ? idTipoContrato : 0, isPortabilidadeId, entity.getIsPortabilidade() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        Long idEmpresa = entity.getIdEmpresa();
        int idIdEmpresa = idEmpresa != null ? idEmpresaId : 0;
        Long dataPrevistaInicio = entity.getDataPrevistaInicio();
        int idDataPrevistaInicio = dataPrevistaInicio != null ? dataPrevistaInicioId : 0;
        Long dataPrevistaFim = entity.getDataPrevistaFim();
        int idDataPrevistaFim = dataPrevistaFim != null ? dataPrevistaFimId : 0;
        Long dataFimVisita = entity.getDataFimVisita();
        int idDataFimVisita = dataFimVisita != null ? dataFimVisitaId : 0;
        // collect004000 carries four long pairs: idEmpresa and three date-like Long values. These
        // values are sent as is, since they are already numbers.
        Cursor.collect004000(this.cursor, 0, 0,
                idIdEmpresa, idIdEmpresa != 0 ? idEmpresa : 0, idDataPrevistaInicio, idDataPrevistaInicio != 0 ? dataPrevistaInicio : 0, idDataPrevistaFim, idDataPrevistaFim != 0 ? dataPrevistaFim : 0, idDataFimVisita, idDataFimVisita != 0 ? dataFimVisita : 0);
        // A null codAtendimento is sent as key 0 in the final call. In ObjectBox, key 0 marks a
        // new object, and the store assigns a fresh id.
        Long codAtendimento = entity.getCodAtendimento();
        Long filialSapTecnico = entity.getFilialSapTecnico();
        int idFilialSapTecnico = filialSapTecnico != null ? filialSapTecnicoId : 0;
        Long idFornecedorEquipamento = entity.getIdFornecedorEquipamento();
        int idIdFornecedorEquipamento = idFornecedorEquipamento != null ? idFornecedorEquipamentoId : 0;
        Long idTecnologiaSAP = entity.getIdTecnologiaSAP();
        int idIdTecnologiaSAP = idTecnologiaSAP != null ? idTecnologiaSAPId : 0;
        // The Date is reduced to milliseconds since the epoch. For example, a Date of 1500 ms
        // after the epoch is stored as 1500, and a null Date sends (0, 0).
        Date ultimoProvisionamento = entity.getUltimoProvisionamento();
        int idUltimoProvisionamento = ultimoProvisionamento != null ? ultimoProvisionamentoId : 0;
        // Flag 2 completes the put and makes this call return the key, so it must stay last;
        // values sent after it would not belong to this object. Example: a new entity sends key 0,
        // the store assigns a key such as 42, and 42 is returned here.
        long insertedId = Cursor.collect004000(this.cursor, codAtendimento != null ? codAtendimento : 0, 2,
                idFilialSapTecnico, idFilialSapTecnico != 0 ? filialSapTecnico : 0, idIdFornecedorEquipamento, idIdFornecedorEquipamento != 0 ? idFornecedorEquipamento : 0, idIdTecnologiaSAP, idIdTecnologiaSAP != 0 ? idTecnologiaSAP : 0, idUltimoProvisionamento, idUltimoProvisionamento != 0 ? ultimoProvisionamento.getTime() : 0);
        // Writing the key back means a later put of the same entity sends a non-zero key.
        // ObjectBox then replaces the stored object instead of inserting another one.
        entity.setCodAtendimento(insertedId);
        return insertedId;
    }
}
